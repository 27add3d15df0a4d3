/*
 * Room entity for t_my_stat, one row per uid, with three required counts and a giftCount that may
 * be null.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_stat",
        primaryKeys = {"uid"}
)
public class MyStatEntity {
    @NonNull
    public String uid;
    @NonNull
    public int followingCount;
    @NonNull
    public int followerCount;
    @NonNull
    public int visitorCount;

    public Integer giftCount;
}
