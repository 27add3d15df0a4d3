/*
 * Room row for one user in a list stored under a uid, holding profile text, location, distance,
 * city fields, VIP flag, online time and a blacklist value.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * Because userId also has its own unique index, a user can occupy only one row, even under
 * different uid values.
 */
@Entity(tableName = "same_city_user_item", primaryKeys = {"uid", "userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class SameCityUserItemEntity {
    @NonNull
    public String uid;
    @NonNull
    public String userId;
    public String nickname;
    public String headImg;
    public String gender;
    public int bodyHeight;
    public String tags;
    public String signText;
    public String location;
    public String verification;
    public boolean audioSign;
    public double dist;
    public long birthday;
    public String cityCode;
    public String cityName;
    public String province;
    public boolean vip;
    public long onlineTime;
    public int blackList;
    public long logTime;
}
