package com.evtemex.jy.dto;

/**
 * Per-chat settings linking userId and uid, with a background and a buyReminder flag.
 */
public class ChatAttributes {
    public String userId;
    public String uid;
    public String background;
    public boolean buyReminder;
    public long logTime;
}
