package com.evtemex.jy.dto;

/**
 * URL of an audio file uploaded for a message.
 */
public class MsgAudioUploadResult {
    public String audioUrl;
}
