/*
 * Room entity for t_my_photo_item, keyed by fileId and uid, with URLs, description, duration,
 * size, type, and like and play counts.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_photo_item",
        primaryKeys = {"fileId", "uid"}
)
public class MyPhotoItemEntity {

    @NonNull
    public String fileId;
    public String thumbUrl;
    public String url;
    public String displayName;
    public String description;

    public int duration;

    // 照片文件大小
    public long fileLength;
    public String fileType;

    public int likeCount;
    public int playCount;

    @NonNull
    public String uid;
    @NonNull
    public long logTime;
}
