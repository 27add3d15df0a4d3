/*
 * Room row for one post in the user_active_item table, keyed by uid and activeId, holding the
 * author fields, text, media links and durations, like, comment and scan counts, and a liked flag.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * The unique activeId index allows a given post in only one row across all uid values.
 */
@Entity(tableName = "user_active_item", primaryKeys = {"uid", "activeId"}, indices = { @Index(value = {"activeId"}, unique = true) })
public class UserActiveItemEntity {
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
    // Primitive int fields become NOT NULL columns, so a value never set on the object is stored
    // as 0.
    public int audioDuration;
    public int videoDuration;
    public int likeCount;
    public int commentCount;
    public int scanCount;
    public boolean liked;
    public long updateTime;
    public long logTime;
}
