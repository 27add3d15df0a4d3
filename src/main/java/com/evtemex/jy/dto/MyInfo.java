package com.evtemex.jy.dto;

/**
 * The account's own profile: contacts, VIP status, counters, sign audio and verification video.
 */
public class MyInfo {
    public String uid;
    public String nickname;
    public String mobile;
    public String qq;
    public String wx;
    public String gender;
    public String location;
    public String signText;
    public String background;
    public String avatar;
    public String avatarThumb;
    /**
     * vip is a plain boolean, but vipLevel, approve, giftCount and bodyHeight are boxed and can be
     * null.
     */
    public boolean vip;
    public Integer vipLevel;
    public String roleCode;
    public int followerCount;
    public int visitorCount;
    /**
     * birthday is a long here, whereas MobileRegisterArgs uses a Date.
     */
    public long birthday;
    public Integer bodyHeight;
    public int signAudioDur;
    public String signAudioUrl;
    public Integer approve;
    public String authVideoUrl;
    public String authVideoThumbUrl;
    public int authVideoDur;
    public String verification;
    public Integer giftCount;
    public String tags;
    public int followingCount;
}
