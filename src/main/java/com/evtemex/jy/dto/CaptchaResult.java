package com.evtemex.jy.dto;

/**
 * Holds the image URL returned for a captcha request.
 */
public class CaptchaResult {
    public String imgUrl;
}
