package com.evtemex.jy.dto;

/**
 * A gift on offer. price and discount are Integers and can be null.
 */
public class GiftItem {
    public String giftId;
    public String name;
    public Integer price;
    public Integer discount;
    public String imgUrl;
    public long logTime;
}
