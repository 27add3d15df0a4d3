package com.evtemex.jy.dto;

/**
 * Snapshot of a user's latest active, with the author's profile, text, media URLs and counters.
 */
public class DTOLastActive {
    public String activeId;
    public String userId;
    public String nickname;
    public String avatar;
    public String gender;
    public long birthday;
    public int bodyHeight;
    public String type;
    public long updateTime;
    public String text;
    public String urls;
    public String thumbUrls;
    public String location;
    /**
     * audioDuration, videoDuration and liked are boxed Integers, so they can be null when absent,
     * unlike the int counters, which default to 0.
     */
    public Integer audioDuration;
    public String audioUrl;
    public String imgUrls;
    public String imgThumbUrls;
    public Integer videoDuration;
    public String videoUrl;
    public String videoThumbUrl;
    public int commentCount;
    public int likeCount;
    public Integer liked;
    public int scanCount;
    public long logTime;
}
