package com.evtemex.jy.dto;

/**
 * Four fixed tiers, each pairing a val field with a price field.
 */
public class QBPriceList {
    public int val1;
    public int price1;
    public int val2;
    public int price2;
    public int val3;
    public int price3;
    public int val4;
    public int price4;
}
