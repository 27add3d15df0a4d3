package com.evtemex.jy.dto;

/**
 * Pairs a video id with a like value passed as a String, not a boolean.
 */
public class VideoLikeArgs {
    public String videoId;
    public String like;

    public VideoLikeArgs(String videoId, String like) {
        this.videoId = videoId;
        this.like = like;
    }
}
