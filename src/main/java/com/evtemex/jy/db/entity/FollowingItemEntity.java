/*
 * Room entity for t_following_item, keyed by uid and userId. Apart from the key, every String and
 * the boxed bodyHeight may be null.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_following_item",
        primaryKeys = {"uid", "userId"}
)
public class FollowingItemEntity {

    @NonNull
    public String uid;
    @NonNull
    public String userId;

    public String headImg;
    public String nickname;

    public String gender;
    public Integer bodyHeight;
    public String signText;
    public String location;
    public String tags;

    public long birthday;

    @NonNull
    public long logTime;
}
