/*
 * Room entity for t_hi_group_item, keyed by uid and userId, with profile fields plus a type string
 * and an int sort value.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_hi_group_item",
        primaryKeys = {"uid", "userId"}
)
public class HiGroupItemEntity {

    @NonNull
    public String uid;
    @NonNull
    public String userId;

    public String headImg;
    public String nickname;

    public String gender;
    public Integer bodyHeight;
    public String type;
    public int sort;

    public long birthday;

    @NonNull
    public long logTime;
}
