package com.evtemex.jy.dto;

/**
 * Paths of a video file and its thumbnail, plus the video's duration, all set together at
 * construction.
 */
public class MyVideoUploadArgs {
    public String videoFile;
    public String videoThumbFile;
    public int videoDur;

    public MyVideoUploadArgs(String videoFile, String videoThumbFile, int videoDur) {
        this.videoFile = videoFile;
        this.videoThumbFile = videoThumbFile;
        this.videoDur = videoDur;
    }
}
