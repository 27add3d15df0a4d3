package com.evtemex.jy.dto;

/**
 * One comment on a photo, with the commenter's id, nickname, portrait and image.
 */
public class PhotoCommentItem {
    public String commentId;
    public String photoId;
    public String userId;
    public String nickname;
    public String portrait;
    public String imgUrl;
    public String comment;
    public long logTime;
}
