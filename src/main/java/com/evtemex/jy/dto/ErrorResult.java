package com.evtemex.jy.dto;

/**
 * Error payload holding a boolean result flag and a message.
 */
public class ErrorResult {
    public boolean result;
    public String msg;
}
