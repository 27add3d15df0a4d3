/*
 * Room row for one recommended video stored under a uid, holding the poster's profile fields, the
 * video links, the duration and the play and like counts.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * Because videoId has its own unique index, each video can appear in only one row, whatever its
 * uid.
 */
@Entity(tableName = "recommend_video_item",
        primaryKeys = {"uid", "videoId"},
        indices = { @Index(value = {"videoId"}, unique = true) })
public class RecommendVideoItemEntity {
    @NonNull
    public String uid;
    @NonNull
    public String videoId;
    public String userId;
    public String nickname;
    public String gender;
    public String headImg;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;
    public int playCount;
    public int likeCount;
    public long logTime;
}
