package com.evtemex.jy.dto;

/**
 * One chat message with its direction and content, plus int fields for audio state, time display
 * and read state.
 */
public class ChatItem {
    public String msgId;
    public String direction;
    public String userId;
    public String uid;
    public String msgContent;
    public int audioState;
    public int showTime;
    public int readState;
    public long logTime;
}
