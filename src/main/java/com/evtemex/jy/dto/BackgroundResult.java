package com.evtemex.jy.dto;

/**
 * Holds the single image URL returned for a background.
 */
public class BackgroundResult {
    public String imgUrl;
}
