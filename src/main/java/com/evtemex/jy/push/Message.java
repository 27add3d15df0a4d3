package com.evtemex.jy.push;

/**
 * A push custom message, parsed from JSON by Gson: the user it is meant for and its action.
 */
public class Message {
    private String userId;
    private String action;

    public String getUserId() {
        return userId;
    }

    public String getAction() {
        return action;
    }
}
