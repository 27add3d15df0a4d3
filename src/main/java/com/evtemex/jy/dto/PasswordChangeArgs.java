package com.evtemex.jy.dto;

/**
 * Holds the old and new passwords together for a password change.
 */
public class PasswordChangeArgs {
    public String oldPassword;
    public String newPassword;

    public PasswordChangeArgs(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
