/*
 * Carries the inputs for submitting an active: text, images, a short video with its thumbnail and
 * duration, an audio file with its duration, and a location. Each constructor fills only its own
 * subset and leaves the other fields null or 0.
 */
package com.evtemex.jy.dto;

public class ActiveSubmitArgs {
    public String text;
    public String[] images;
    public String shortVideo;
    public String shortVideoThumb;
    public int videoDur;
    public String audioFile;
    public int audioDur;
    public String location;

    // The leading type argument is not stored.
    public ActiveSubmitArgs(String type, String text, String location, String audioFile, int audioDur) {
        this.text = text;
        this.location = location;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
    }

    /**
     * Image form: the images array reference is stored as given, so later changes to the caller's
     * array show through here.
     */
    public ActiveSubmitArgs(String type, String text, String[] images, String location, String audioFile, int audioDur) {
        this.text = text;
        this.images = images;
        this.location = location;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
    }

    /**
     * Video form: images stays null.
     */
    public ActiveSubmitArgs(String type, String text, String shortVideo, String shortVideoThumb, int videoDur,
                            String location, String audioFile, int audioDur) {
        this.text = text;
        this.shortVideo = shortVideo;
        this.shortVideoThumb = shortVideoThumb;
        this.videoDur = videoDur;
        this.location = location;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
    }

    /**
     * Fills every field and takes no type argument. Audio comes before location here, the opposite
     * of the other constructors, so positional calls must follow this order.
     */
    public ActiveSubmitArgs(String text, String[] images, String shortVideo, String shortVideoThumb, int videoDur,
                            String audioFile, int audioDur, String location) {
        this.text = text;
        this.images = images;
        this.shortVideo = shortVideo;
        this.shortVideoThumb = shortVideoThumb;
        this.videoDur = videoDur;
        this.audioFile = audioFile;
        this.audioDur = audioDur;
        this.location = location;
    }

    /**
     * Text, images, video and location only; audioFile stays null and audioDur stays 0.
     */
    public ActiveSubmitArgs(String text, String[] images, String shortVideo, String shortVideoThumb, int videoDur,
                            String location) {
        this.text = text;
        this.images = images;
        this.shortVideo = shortVideo;
        this.shortVideoThumb = shortVideoThumb;
        this.videoDur = videoDur;
        this.location = location;
    }
}
