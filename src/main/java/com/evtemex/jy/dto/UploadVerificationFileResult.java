package com.evtemex.jy.dto;

/**
 * Server reply after uploading an identity verification picture: whether it was taken, and the
 * stored file name that the verification form then refers to.
 */
public class UploadVerificationFileResult {
    private boolean result;
    private String filename;

    public boolean isResult() {
        return result;
    }

    public String getFilename() {
        return filename;
    }
}
