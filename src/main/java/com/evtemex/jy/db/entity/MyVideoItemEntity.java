/*
 * Room entity for t_my_video_item, keyed by videoId and uid, with URLs, duration, size, approval
 * state and counts.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_video_item",
        primaryKeys = {"videoId", "uid"}
)
public class MyVideoItemEntity {

    @NonNull
    public String videoId;
    public String videoUrl;
    public String videoThumbUrl;

    public int videoDuration;
    // An int column, holding values up to 2,147,483,647.
    public int videoFileSize;

    public String approvalState;
    public String filename;

    public int likeCount;
    public int playCount;

    @NonNull
    public String uid;
    @NonNull
    public long updateTime;

    @NonNull
    public long logTime;
}
