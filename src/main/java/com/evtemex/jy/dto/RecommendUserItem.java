package com.evtemex.jy.dto;

/**
 * Recommended user summary. value is a primitive int and reads 0 when absent, while vipLevel is
 * boxed and can be null.
 */
public class RecommendUserItem {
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
    public int value;
    public long logTime;
}
