/*
 * Room entity for t_nearby_user_item, keyed by uid and userId, with profile fields and a double
 * dist value.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_nearby_user_item",
        primaryKeys = {"uid", "userId"})
public class NearbyUserItemEntity {

    @NonNull
    public String uid;
    @NonNull
    public String userId;

    public String headImg;
    public String nickname;
    public String signText;
    public String tags;

    public double dist;
}
