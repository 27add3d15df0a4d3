/*
 * Room row for one video's detail, keyed by videoId alone, with the poster's fields, followed and
 * liked flags, the video links, duration, and play and like counts.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "user_video_detail", primaryKeys = {"videoId"}, indices = { @Index(value = {"videoId"}, unique = true) })
public class UserVideoDetailEntity {
    @NonNull
    public String videoId;
    public String userId;
    // Unlike the list entities, uid here is a nullable plain column and not part of the key.
    public String uid;
    public String nickname;
    public String gender;
    public String headImg;
    public boolean followed;    // true: 已关注
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;
    public int playCount;
    public int likeCount;
    public boolean liked;
    public long logTime;
}
