package com.evtemex.jy.dto;

/**
 * Arguments for adding a comment to the photo named by photoId.
 */
public class PhotoCommentAddArgs {
    public String photoId;
    public String comment;

    public PhotoCommentAddArgs(String photoId, String comment) {
        this.photoId = photoId;
        this.comment = comment;
    }
}
