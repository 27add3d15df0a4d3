/*
 * Carries the mobile number, SMS code and new password for one password reset.
 */
package com.evtemex.jy.dto;

public class ResetPwdArgs {
    public String mobile;
    public String smsCode;
    public String password;
}
