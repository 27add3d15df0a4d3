package com.evtemex.jy.dto;

/**
 * Record of a broadcast text with its update, validate and log times.
 */
public class BroadcastItem {
    public int id;
    public String text;
    public long updateTime;
    public long validateTime;
    public long logTime;
}
