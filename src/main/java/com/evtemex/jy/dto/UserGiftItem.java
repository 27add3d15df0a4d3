/*
 * Holds one gift record for a user: uid, gift id, name, image, count and time.
 */
package com.evtemex.jy.dto;

public class UserGiftItem {
    public String uid;
    public String giftId;
    public String name;
    public String imgUrl;
    public int count;
    public long logTime;
}
