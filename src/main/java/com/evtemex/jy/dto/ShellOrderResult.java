/*
 * Holds an order id, its price as a double and an integer shell count.
 */
package com.evtemex.jy.dto;

public class ShellOrderResult {
    public String orderId;
    public double price;
    public int ShellCount;
}
