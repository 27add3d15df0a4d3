/*
 * Room entity for t_my_info_detail, one row per uid, holding profile fields, verification video
 * fields, counts and VIP state.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_info_detail",
        primaryKeys = {"uid"})
public class MyInfoDetailEntity {
    @NonNull
    public String uid;

    public String mobile;
    public String nickname;
    public String avatar;
    public String avatarThumb;          // 含水印
    public String background;

    public String gender;
    // Boxed Integer fields such as this one, approve, giftCount and vipLevel become nullable
    // columns, so NULL marks an unset value. Primitive ints and longs store 0 instead.
    public Integer bodyHeight;
    public String tags;
    public String signText;
    public String signAudioUrl;
    public int signAudioDur;

    public String wx;
    public String qq;
    public String verification;

    public long birthday;

    public String location;

    public Integer approve;                 // 审核标记    0: 未审核, 1: 审核通过

    public int authVideoDur;
    public String authVideoUrl;
    public String authVideoThumbUrl;

    @NonNull
    public int followingCount;
    @NonNull
    public int followerCount;
    @NonNull
    public int visitorCount;

    public Integer giftCount;

    public Integer vipLevel;

    @NonNull
    public boolean vip;

    // The only non-key String marked @NonNull, so it must be set before insert.
    @NonNull
    public String roleCode;
}
