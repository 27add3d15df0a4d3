package com.evtemex.jy.dto;

/**
 * One follower's profile summary, with the same fields as FollowingItem. bodyHeight is an Integer
 * and can be null.
 */
public class FollowerItem {
    public String userId;
    public String nickname;
    public String gender;
    public String signText;
    public String tags;
    public Integer bodyHeight;
    public long birthday;
    public String headImg;
    public String location;
    public long logTime;
}
