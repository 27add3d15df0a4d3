/*
 * Room entity for t_black_list_item, keyed by the pair uid and userId. nickname and avatar may be
 * null.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_black_list_item",
        primaryKeys = {"uid", "userId"}
)
public class BlackListItemEntity {

    @NonNull
    public String uid;
    @NonNull
    public String userId;

    public String nickname;
    public String avatar;

    @NonNull
    public long logTime;
}
