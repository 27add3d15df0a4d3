package com.evtemex.jy.dto;

/**
 * Entry in a hi group with a type, an int sort value and a user's basic profile.
 */
public class HiGroupItem {
    public String type;
    public int sort;
    public String userId;
    public String nickname;
    public String gender;
    public String avatar;
    public long birthday;
    public int bodyHeight;
}
