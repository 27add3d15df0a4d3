package com.evtemex.jy.dto;

/**
 * One dynamic entry by a user, with its text and an int type.
 */
public class DynamicItem {
    public int id;
    public String userId;
    public String avatar;
    public String nickname;
    public String text;
    public int type;
    public long logTime;
}
