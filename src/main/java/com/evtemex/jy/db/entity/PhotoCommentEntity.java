/*
 * Room entity for t_photo_comment, keyed by commentId and userId. photoType marks whether photoId
 * points at a public or a private item.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_photo_comment",
        primaryKeys = {"commentId", "userId"}
)
public class PhotoCommentEntity {

    @NonNull
    public String commentId;

    @NonNull
    public String photoId;      // 公开相册对应照片或私密照片对应视频id
    @NonNull
    public String photoType;    //"public": 公开相册, "private": 私密照片集
    public String nickname;
    public String portrait;
    public String comment;
    public String imgUrl;

    @NonNull
    public String userId;
    // Not part of the key, and it may be null.
    public String uid;
    @NonNull
    public long logTime;
}
