package com.evtemex.jy.dto;

/**
 * Inputs for binding a mobile number: the mobile, the SMS code and a password.
 */
public class MobileBindArgs {
    public String mobile;
    public String smsCode;
    public String password;
}
