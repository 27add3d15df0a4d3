package com.evtemex.jy.dto;

/**
 * A recommended video, with the poster's profile, its description and duration, play and like
 * counts, and a liked flag.
 */
public class RecommendVideoItem {
    public String videoId;
    public String userId;
    public String nickname;
    public String headImg;
    public String gender;
    public String videoThumbUrl;
    public String videoUrl;
    public int videoDur;
    public String videoDesc;
    public int likeCount;
    public boolean liked;
    public int playCount;
    public long logTime;
}
