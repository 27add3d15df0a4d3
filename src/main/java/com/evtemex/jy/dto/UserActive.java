package com.evtemex.jy.dto;

/**
 * Holds one activity entry with text, media, counters, timestamps and its user's profile; it has
 * the same fields as TaActiveItem except thumbUrls and urls.
 */
public class UserActive {
    public String activeId;
    public String userId;
    public String type;
    public String text;
    public String location;
    public String audioUrl;
    public int audioDuration;
    public String imgUrls;
    public String imgThumbUrls;

    public String videoThumbUrl;
    public String videoUrl;
    public int videoDuration;

    public int likeCount;
    public int commentCount;
    public int scanCount;

    public long logTime;
    public long updateTime;

    public String nickname;
    public int bodyHeight;
    public String gender;
    public long birthday;
    public String avatar;
    /**
     * The liked flag is stored as an int, not a boolean.
     */
    public int liked;
}
