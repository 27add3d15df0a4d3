/*
 * Room entity for t_kf_user_item, one row per userId; nickname, gender and imgUrl may be null.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_kf_user_item",
        primaryKeys = {"userId"}
)
public class KFUserItemEntity {

    @NonNull
    public String userId;
    public String nickname;
    public String gender;
    public String imgUrl;

    @NonNull
    public long logTime;
}
