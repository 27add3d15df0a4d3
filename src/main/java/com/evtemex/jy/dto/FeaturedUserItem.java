package com.evtemex.jy.dto;

/**
 * Featured user summary. height and value are boxed Integers and can be null, while the vip,
 * videoAuth and verified booleans default to false.
 */
public class FeaturedUserItem {
    public String userId;
    public String nickname;
    public String gender;
    public long birthday;
    public Integer height;
    public String signText;
    public String tags;
    public String location;
    public String headImg;
    public String headThumbImg;
    public boolean vip;
    public boolean videoAuth;
    public boolean verified;
    public Integer value;
    public long onlineTime;
    public long logTime;
}
