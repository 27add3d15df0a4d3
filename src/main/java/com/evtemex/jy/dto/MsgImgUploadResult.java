package com.evtemex.jy.dto;

/**
 * Full and thumbnail URLs of an image uploaded for a message.
 */
public class MsgImgUploadResult {
    public String imgUrl;
    public String thumbUrl;
}
