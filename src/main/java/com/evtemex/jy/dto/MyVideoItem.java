package com.evtemex.jy.dto;

/**
 * One uploaded video of a user, with file info, an approvalState string, and play and like counts.
 */
public class MyVideoItem {
    public String id;
    public String userId;
    public String videoThumbUrl;
    public String videoUrl;
    public int videoFileSize;
    public int videoDuration;
    public String fileName;
    public String approvalState;
    public int playCount;
    public int likeCount;
    public long updateTime;
    public long logTime;
}
