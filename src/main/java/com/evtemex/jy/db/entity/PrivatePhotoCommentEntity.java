/*
 * Room entity for t_private_photo_comment, keyed by commentId and userId. It matches
 * t_photo_comment except that it has no photoType column.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_private_photo_comment",
        primaryKeys = {"commentId", "userId"}
)
public class PrivatePhotoCommentEntity {

    @NonNull
    public String commentId;

    @NonNull
    public String photoId;
    public String nickname;
    public String portrait;
    public String comment;
    public String imgUrl;

    @NonNull
    public String userId;
    public String uid;
    @NonNull
    public long logTime;
}
