package com.evtemex.jy.dto;

/**
 * Arguments for loading the chat attributes with a user; time makes each request a new value.
 */
public class LoadChatAttrsArgs {
    private final String userId;
    private final long time;
    private final boolean force;

    public LoadChatAttrsArgs(String userId, long time, boolean force) {
        this.userId = userId;
        this.time = time;
        this.force = force;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isForce() {
        return force;
    }
}
