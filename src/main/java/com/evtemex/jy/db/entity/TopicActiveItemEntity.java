/*
 * Room row for one post stored under a uid and keyed by activeId, with the author's profile
 * fields, text, image, audio and video links, media durations, counters and a liked flag.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * The unique index on activeId alone means a post can be stored in only one row, whatever its uid.
 */
@Entity(tableName = "topic_active_item", primaryKeys = {"uid", "activeId"}, indices = { @Index(value = {"activeId"}, unique = true) })
public class TopicActiveItemEntity {
    @NonNull
    public String uid;
    @NonNull
    public String activeId;
    public String userId;
    public String avatar;
    public String nickname;
    public String gender;
    public long birthday;
    public String location;
    public int bodyHeight;
    public String text;
    public String type;
    public String imgThumbUrls;                       // 缩略图
    public String imgUrls;                            // 原图
    public String thumbUrls;
    public String urls;
    public String audioUrl;
    public String videoUrl;
    public String videoThumbUrl;
    public int audioDuration;
    public int videoDuration;
    public int likeCount;
    public int commentCount;
    public int scanCount;
    // Room stores this boolean as an integer column holding 0 or 1.
    public boolean liked;
    public long updateTime;
    public long logTime;
}
