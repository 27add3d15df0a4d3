/*
 * Room entity for t_my_status holding one set of int status values per uid.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_status",
        primaryKeys = {"uid"})
public class MyStatusEntity {
    @NonNull
    public String uid;

    // 用户当前动态
    public int myActiveStatus;

    // 关注用户当前动态
    public int userActiveStatus;

    // 活动
    public int activityStatus;

    // 访客
    public int visitorStatus;

    // 收到礼物
    public int giftStatus;

    // 文章收藏
    public int articleStatus;

    // 版本
    public int versionStatus;

    // Like the other status fields, a primitive int that defaults to 0 in a new object and is
    // stored as NOT NULL.
    public int hiStatus;

    // 公开照片评论
    public int photoCommentStatus;

    // 私密照片评论
    public int privatePhotoCommentStatus;
}
