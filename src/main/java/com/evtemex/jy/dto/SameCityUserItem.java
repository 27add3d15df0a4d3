/*
 * Holds one user's profile, city and time fields for a same-city user list, plus a dist value kept
 * as a double; every field is public and set directly.
 */
package com.evtemex.jy.dto;

public class SameCityUserItem {
    public String userId;
    public String nickname;
    public String headImg;
    public String signText;
    public boolean vip;
    public String verification;
    public String gender;
    public String tags;
    public int bodyHeight;
    public String cityCode;
    public String cityName;
    public String province;

    public long birthday;

    public long logTime;

    public long onlineTime; // 最后登录时间

    public double dist;

    public boolean audioSign; // 是否有个性签名录音
}
