package com.evtemex.jy.dto;

/**
 * Result of a qb order: the order id, val and qbCount.
 */
public class QbOrderResult {
    public String orderId;
    public int val;
    public int qbCount;
}
