package com.evtemex.jy.dto;

/**
 * Arguments for logging in with a WeChat authorization code.
 */
public class LoginWxArgs {
    private final String code;

    public LoginWxArgs(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
