/*
 * Describes one file owned by userId with its URLs, size and log time, plus like, play and
 * duration fields; fileType tells the kind of file.
 */
package com.evtemex.jy.dto;

public class UserPhoto {
    public String userId;
    public String fileId;
    public String fileType;
    public String displayName;
    public String description;
    public String url;
    public String thumbUrl;
    public long logTime;
    public long fileLength;
    public boolean liked;
    public int likeCount;
    public int playCount;
    public int duration;
}
