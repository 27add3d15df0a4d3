package com.evtemex.jy.dto;

/**
 * Video and thumbnail URLs returned by a message's short-video upload.
 */
public class MsgShortVideoUploadResult {
    public String shortVideoUrl;
    public String shortVideoThumbUrl;
}
