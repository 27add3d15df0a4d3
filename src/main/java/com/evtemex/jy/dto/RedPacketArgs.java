package com.evtemex.jy.dto;

/**
 * Inputs for a red packet: a user id, an int value and a text.
 */
public class RedPacketArgs {
    public String userId;
    public int value;
    public String text;
}
