package com.evtemex.jy.dto;

/**
 * Public-field record of one attention entry with the user's profile basics.
 */
public class AttentionItem {
    public String userId;
    public String avatar;
    public String nickname;
    public String sign;
    public long logTime;
}
