package com.evtemex.jy.dto;

/**
 * A gift entry linking uid and userId to one gift's details and count. price and discount can be
 * null.
 */
public class MyGiftItem {
    public String itemId;
    public String uid;
    public String userId;
    public String avatar;
    public String nickname;
    public String giftId;
    public String name;
    public Integer price;
    public Integer discount;
    public String imgUrl;
    public int count;
    public long logTime;
}
