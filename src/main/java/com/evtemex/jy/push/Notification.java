package com.evtemex.jy.push;

/**
 * The "notification" extra of a push notification, parsed from JSON by Gson: the user it is meant
 * for.
 */
public class Notification {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
