package com.evtemex.jy.dto;

/**
 * Holds one image URL as the result type for a card.
 */
public class WxCardResult {
    public String imgUrl;
}
