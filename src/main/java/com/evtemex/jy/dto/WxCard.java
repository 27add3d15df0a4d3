package com.evtemex.jy.dto;

/**
 * Holds a user's card image URL, card value string and log time.
 */
public class WxCard {
    public String userId;
    public String imgUrl;
    public String cardValue;
    public long logTime;
}
