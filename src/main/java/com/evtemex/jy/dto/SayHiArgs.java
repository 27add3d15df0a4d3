/*
 * Pairs a target user id with the greeting text to send.
 */
package com.evtemex.jy.dto;

public class SayHiArgs {
    public String userId;
    public String text;

    public SayHiArgs(String userId, String text) {
        this.userId = userId;
        this.text = text;
    }
}
