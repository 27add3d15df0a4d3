/*
 * Room entity mapped to t_rec_user_item, one row per uid and userId pair, holding profile fields
 * of a listed user.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_rec_user_item",
        primaryKeys = {"uid", "userId"})
public class FeaturedUserItemEntity {
    @NonNull
    public String uid;
    @NonNull
    public String userId;

    public String headImg;
    public String headThumbImg;
    public String nickname;

    @NonNull
    public String gender;

    public String signText;
    public int height;

    @NonNull
    public String location;

    @NonNull
    public int value;

    public long onlineTime;
    // An int column, not a boolean.
    public int blackList;

    @NonNull
    public long birthday;

    @NonNull
    public String tags;

    // Room stores the boolean fields vip, verified and videoAuth as integer columns holding 0 or
    // 1.
    @NonNull
    public boolean vip;

    @NonNull
    public boolean verified;

    public boolean videoAuth;

    @NonNull
    public long logTime;
}
