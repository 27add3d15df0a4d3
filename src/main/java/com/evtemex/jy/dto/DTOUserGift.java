package com.evtemex.jy.dto;

/**
 * One gift a user holds, with its name, image and count.
 */
public class DTOUserGift {
    public String giftId;
    public String name;
    public String imgUrl;
    public int count;
}
