package com.evtemex.jy.dto;

/**
 * A hi from a user, with its text. vip is a Boolean and can be null.
 */
public class HiItem {
    public String userId;
    public String nickname;
    public String gender;
    public String headImg;
    public Boolean vip;
    public String text;
    public long logTime;
}
