/*
 * Room entity for t_rank_rich, with the same columns as t_rank_charm and one row per userId.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_rank_rich",
        primaryKeys = {"userId"}
)
public class RankRichEntity {

    @NonNull
    public String userId;

    public String nickname;
    public String avatar;
    public String gender;
    public int bodyHeight;
    public long birthday;
    public String upOrDown;
    public int rankIndex;

    public boolean vip;

    @NonNull
    public long logTime;
}
