package com.evtemex.jy.dto;

/**
 * A pushed message, with its channel, channel id, content and log time.
 */
public class PushMsgItem {
    public int itemId;
    public String channel;
    public String channelId;
    public String msgContent;
    public long logTime;
}
