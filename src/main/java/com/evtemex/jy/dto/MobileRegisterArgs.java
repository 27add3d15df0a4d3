package com.evtemex.jy.dto;

import java.util.Date;

/**
 * Sign-up inputs for a mobile account. birthday is a java.util.Date, unlike the long timestamps in
 * the other records.
 */
public class MobileRegisterArgs {
    public String mobile;
    public String smsCode;
    public String password;
    public String nickname;
    public String gender;
    public Date birthday;
    public String avatarFile;
    public int bodyHeight;
    public String invCode;
}
