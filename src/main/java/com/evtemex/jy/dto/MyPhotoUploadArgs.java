package com.evtemex.jy.dto;

/**
 * Upload request for either photos or a video, and the constructor used decides which.
 */
public class MyPhotoUploadArgs {
    public String fileType;
    public String[] photoPaths;
    public String videoPath;
    public String videoThumbPath;
    public int videoDuration;

    /**
     * Photo form: the array reference is kept as given, the video paths stay null and
     * videoDuration stays 0.
     */
    public MyPhotoUploadArgs(String fileType, String[] photoPaths) {
        this.fileType = fileType;
        this.photoPaths = photoPaths;
    }

    /**
     * Video form: photoPaths stays null.
     */
    public MyPhotoUploadArgs(String fileType, String videoPath, String videoThumbPath, int videoDuration) {
        this.fileType = fileType;
        this.videoPath = videoPath;
        this.videoThumbPath = videoThumbPath;
        this.videoDuration = videoDuration;
    }
}
