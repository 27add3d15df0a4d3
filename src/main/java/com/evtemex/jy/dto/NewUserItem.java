package com.evtemex.jy.dto;

/**
 * The same fields as RecommendUserItem, except that a long sortValue takes the place of its int
 * value. vipLevel can be null.
 */
public class NewUserItem {
    public String userId;
    public String nickname;
    public String gender;
    public long birthday;
    public int bodyHeight;
    public String signText;
    public boolean audioSign;
    public String tags;
    public String location;
    public String verification;
    public String headImg;
    public boolean vip;
    public Integer vipLevel;
    public long onlineTime;
    public long sortValue;
    public long logTime;
}
