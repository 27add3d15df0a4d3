package com.evtemex.jy.dto;

/**
 * Metadata for one stored photo or video file: URLs, duration, play and like counts, size and
 * owning uid.
 */
public class DTOPhoto {
    public String fileId;
    public String fileName;
    public String fileType;
    public String displayName;
    public String description;
    public String url;
    public String thumbUrl;
    public int duration;
    public int playCount;
    public int likeCount;
    public long fileLength;
    public String uid;
    public long logTime;
}
