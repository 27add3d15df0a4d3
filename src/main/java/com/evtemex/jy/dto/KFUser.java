package com.evtemex.jy.dto;

/**
 * Basic profile fields for one KFUser entry, with a log time.
 */
public class KFUser {
    public String userId;
    public String nickname;
    public String gender;
    public String imgUrl;
    public long logTime;
}
