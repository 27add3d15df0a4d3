package com.evtemex.jy.dto;

/**
 * Arguments for logging in with account and password.
 */
public class LoginPasswordArgs {
    private final String account;
    private final String password;

    public LoginPasswordArgs(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
