package com.evtemex.jy.dto;

/**
 * Holds an order id with an integer val and a month count.
 */
public class VipOrderResult {
    public String orderId;
    public int val;
    public int vipMonths;

}
