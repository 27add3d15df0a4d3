package com.evtemex.jy.dto;

/**
 * One of the account's own actives. It holds text, media URLs, durations and counters, but only
 * userId and gender for the author, unlike FollowingActiveItem.
 */
public class MyActiveItem {
    public String activeId;
    public String userId;
    public String gender;
    public String type;
    public long updateTime;
    public String text;
    public String urls;
    public String thumbUrls;
    public String location;
    /**
     * Durations are ints, so absent media reads as 0.
     */
    public int audioDuration;
    public String audioUrl;
    public String imgUrls;
    public String imgThumbUrls;
    public int videoDuration;
    public String videoUrl;
    public String videoThumbUrl;
    public int commentCount;
    public int likeCount;
    public int scanCount;
    public long logTime;
}
