package com.evtemex.jy.dto;

/**
 * An active posted by a followed user, with the author's profile, text, media URLs and counters.
 */
public class FollowingActiveItem {
    public String activeId;
    public String userId;
    public String nickname;
    public String avatar;
    public String gender;
    public long birthday;
    public int bodyHeight;
    public String type;
    public String text;
    public String location;
    public String imgUrls;        // 可能为空
    public String imgThumbUrls;   // 可能为空
    /**
     * Durations are primitive ints, so a missing audio or video reads as 0 rather than null.
     */
    public int audioDuration;
    public String audioUrl;       // 可能为空
    public int videoDuration;
    public String videoUrl;       // 可能为空
    public String videoThumbUrl;  // 可能为空
    public int likeCount;
    public int commentCount;
    public int scanCount;
    /**
     * liked is a plain int here, whereas DTOLastActive holds it as a nullable Integer.
     */
    public int liked;
    public long updateTime;
    public String urls;           // 可能为空
    public String thumbUrls;      // 可能为空
    public long logTime;
}
