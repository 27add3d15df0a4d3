package com.evtemex.jy.dto;

/**
 * Carries the local video path, cover image path and duration for one verification video upload;
 * both paths are Strings, not File objects.
 */
public class VideoAuthUploadArgs {
    public String videoFile; // 本地视频文件
    public String videoThumbFile; // 视频封面图片
    public int videoDur; // 时长

    public VideoAuthUploadArgs(String videoFile, String videoThumbFile, int videoDur) {
        this.videoFile = videoFile;
        this.videoThumbFile = videoThumbFile;
        this.videoDur = videoDur;
    }
}
