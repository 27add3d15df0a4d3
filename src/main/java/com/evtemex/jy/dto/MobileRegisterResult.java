package com.evtemex.jy.dto;

/**
 * Result of mobile registration: the user id and its mobile.
 */
public class MobileRegisterResult {
    public String userId;
    public String mobile;
}
