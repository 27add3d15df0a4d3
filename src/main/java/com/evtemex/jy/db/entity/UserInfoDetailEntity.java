/*
 * Room row for one user's detail page stored under a uid, with profile and contact fields,
 * signature audio, counters, distance and last login time, plus photo, gift and last-post lists
 * kept as JSON strings.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * The extra unique index on userId means each user has at most one detail row, even across
 * different uid values.
 */
@Entity(tableName = "user_detail", primaryKeys = {"uid", "userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class UserInfoDetailEntity {
    @NonNull
    public String uid;
    @NonNull
    public String userId;
    public String nickname;
    public String avatar;
    public String avatarThumb;
    public String gender;
    public int age;
    public int bodyHeight;
    public String tags;
    public String qq;
    public String wx;
    public String location;
    public String role;
    public String signText;
    public String signAudioUrl;
    // These three columns are plain text to Room; this class does no parsing of the JSON.
    public String photoListJson;
    public String giftListJson;
    public String lastActiveJson;
    public int signAudioDur;
    public boolean isVip;               // VIP 用户
    public boolean isFollowing;         // 关注用户
    public int followerCount;
    public int likedCount;
    public int photoCount;
    public int activeCount;
    public int hiCount;
    public double dist;
    public long lastLoginTime;
}
