/*
 * Room entity for t_photo_user, keyed by userId and uid, with profile fields and photo counts.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_photo_user",
        primaryKeys = {"userId", "uid"}
)
public class PhotoUserEntity {

    @NonNull
    public String userId;   //图集用户id
    @NonNull
    public String uid;

    public String nickname;
    public String headImgThumb;
    public String photoUrl;
    public String photoThumbUrl;
    public String gender;

    // vip and blackList are int columns rather than booleans.
    public int vip;
    public int blackList;

    // 拥有图集数量、浏览量
    public int photoCount;
    public int accessCount;

    @NonNull
    public long logTime;
}
