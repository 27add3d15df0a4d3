package com.evtemex.jy.dto;

/**
 * A user in a photo listing, with photo count, one photo URL and its thumbnail, a vip flag and
 * accessCount.
 */
public class PhotoUser {
    public String userId;
    public String nickname;
    public String gender;
    public String headImgThumb;
    public int photoCount;
    public String photoUrl;
    public String photoThumbUrl;
    public boolean vip;
    public int accessCount;
    public long logTime;
}
