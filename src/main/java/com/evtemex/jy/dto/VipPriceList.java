package com.evtemex.jy.dto;

/**
 * Holds three val and price pairs as numbered integer fields.
 */
public class VipPriceList {
    public int val1;
    public int price1;

    public int val2;
    public int price2;

    public int val3;
    public int price3;
}
