package com.evtemex.jy.dto;

/**
 * Session credentials after login: the account uid and its token.
 */
public class LoginInfo {
    public String uid;
    public String token;
}
