package com.evtemex.jy.dto;

/**
 * A user's invCode value paired with a qrCode string.
 */
public class InvCode {
    public String userId;
    public String invCode;
    public String qrCode;
}
