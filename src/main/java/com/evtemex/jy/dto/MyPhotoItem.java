package com.evtemex.jy.dto;

/**
 * One own photo or video entry, with the same fields as DTOPhoto except fileName.
 */
public class MyPhotoItem {
    public String fileId;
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
