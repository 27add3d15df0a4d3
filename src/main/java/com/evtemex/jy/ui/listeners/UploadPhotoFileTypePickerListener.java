/*
 * Callback that reports the chosen upload file type, coded as IMAGE (1) or VIDEO (2).
 */
package com.evtemex.jy.ui.listeners;

public interface UploadPhotoFileTypePickerListener {
    int IMAGE = 1;
    int VIDEO = 2;

    void onUploadPhotoFileTypeSelected(int fileType);
}
