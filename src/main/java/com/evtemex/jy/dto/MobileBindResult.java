package com.evtemex.jy.dto;

/**
 * Result of a mobile bind: the user id and the bound mobile.
 */
public class MobileBindResult {
    public String userId;
    public String mobile;
}
