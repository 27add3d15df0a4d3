/*
 * Holds one activity post with its text, location, audio, image and video fields, counters and
 * timestamps, followed by flattened profile fields for its user; liked is an int rather than a
 * boolean.
 */
package com.evtemex.jy.dto;

public class TaActiveItem {
    public String activeId;
    public String userId;
    public String type;
    public String text;
    public String location;
    public String audioUrl;
    public int audioDuration;
    /**
     * Image URLs are kept in one String, not a list.
     */
    public String imgUrls;
    public String imgThumbUrls;
    public String thumbUrls;
    public String urls;

    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;

    public int likeCount;
    public int commentCount;
    public int scanCount;

    public long logTime;
    public long updateTime;

    /**
     * Profile fields of the activity's user follow.
     */
    public String nickname;
    public int bodyHeight;
    public String gender;
    public long birthday;
    public String avatar;
    public int liked;
}
