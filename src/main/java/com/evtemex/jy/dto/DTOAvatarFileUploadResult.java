package com.evtemex.jy.dto;

/**
 * Holds the full image URL and thumbnail URL returned after an avatar upload.
 */
public class DTOAvatarFileUploadResult {
    public String imgUrl;
    public String thumbUrl;
}
