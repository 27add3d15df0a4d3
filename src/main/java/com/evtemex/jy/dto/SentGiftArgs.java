/*
 * Bundles the target user id, gift id, display name, image URL and quantity for sending a gift;
 * the only constructor takes all five, so every caller supplies each value.
 */
package com.evtemex.jy.dto;

public class SentGiftArgs {
    public String userId;
    public String giftId;
    public String name;
    public String imgUrl;
    public int count;

    public SentGiftArgs(String userId, String giftId, String name, String imgUrl, int count) {
        this.userId = userId;
        this.giftId = giftId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.count = count;
    }
}
