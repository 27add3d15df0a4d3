package com.evtemex.jy.dto;

import java.io.File;

/**
 * Pairs a user id with a local java.io.File holding the chat background to upload.
 */
public class UploadChatBackgroundArgs {
    public String userId;
    public File background;

    public UploadChatBackgroundArgs(String userId, File background) {
        this.userId = userId;
        this.background = background;
    }
}
