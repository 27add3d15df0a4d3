package com.evtemex.jy.dto;

/**
 * Full profile of a user, with distance, follow state, counters and media.
 */
public class DTOUserDetail {
    public String userId;
    public String gender;
    public String nickname;
    public String signText;
    public int age;
    public double dist;
    public String role;
    public int bodyHeight;
    public String location;
    public String avatar;
    public String avatarThumb;
    public boolean isVip;
    public boolean isFollowing;
    public String tags;
    public String wx;
    public String qq;
    public int followerCount;
    public int hiCount;
    public int likedCount;
    public int photoCount;
    public int activeCount;
    /**
     * The gift list, photo list and last active arrive as unparsed JSON strings rather than typed
     * objects, so they must be decoded separately.
     */
    public String giftListJson;
    public String photoListJson;
    public String lastActiveJson;
    public String signAudioUrl;
    public int signAudioDur;
    public long lastLoginTime;
}
