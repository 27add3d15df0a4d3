/*
 * Room entity for t_following_active_item, one row per activeId. Each row combines text and media
 * fields with profile fields such as nickname, avatar and gender, plus counts and a liked flag.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_following_active_item",
        primaryKeys = {"activeId"}
)
public class FollowingActiveItemEntity {
    @NonNull
    public String activeId;

    public String type;
    public String urls;
    public String thumbUrls;
    public String text;

    public String imgUrls;
    public String imgThumbUrls;

    public String audioUrl;
    public int audioDuration;

    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;

    public String location;

    public String gender;
    public int bodyHeight;
    public String nickname;
    public String avatar;
    public String uid;
    public long birthday;

    public int commentCount;
    public int likeCount;
    public int scanCount;
    public boolean liked;

    public long updateTime;
    // Unlike in t_active_item, userId here is an ordinary nullable column, since only activeId
    // forms the key.
    public String userId;

    @NonNull
    public long logTime;
}
