/*
 * Room entity for t_rec_user_item, keyed by uid and userId, with profile fields plus verification,
 * audioSign and vip flags.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_rec_user_item",
        primaryKeys = {"uid", "userId"})
public class RecommendUserItemEntity {
    @NonNull
    public String uid;
    @NonNull
    public String userId;

    public String headImg;
    public String nickname;

    @NonNull
    public String gender;

    public String signText;
    public int bodyHeight;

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
    @NonNull
    public String verification;

    // Booleans are stored as INTEGER columns holding 0 or 1.
    @NonNull
    public boolean audioSign;

    @NonNull
    public boolean vip;

    @NonNull
    public long logTime;
}
