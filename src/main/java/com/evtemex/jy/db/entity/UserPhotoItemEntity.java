/*
 * Room row for one media file of a user, keyed by userId and fileId, with links, file type, name,
 * length, description, duration, play and like counts and a liked flag.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * The unique fileId index lets each file appear in only one row across all users.
 */
@Entity(tableName = "user_photo_item", primaryKeys = {"userId", "fileId"}, indices = { @Index(value = {"fileId"}, unique = true) })
public class UserPhotoItemEntity {
    @NonNull
    public String userId;
    @NonNull
    public String fileId;
    public String thumbUrl;
    public String fileType;
    public String displayName;
    public long fileLength;
    public String description;
    public String url;
    public int duration;
    public int playCount;
    public int likeCount;
    public boolean liked;
    public long logTime;
}
