/*
 * Room entity for t_broadcast_item.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_broadcast_item")
public class BroadcastItemEntity {

    /**
     * A plain primary key without autoGenerate, so the caller must set it, and two broadcasts with
     * the same id collide.
     */
    @PrimaryKey
    public int id;

    @NonNull
    public String text;

    /**
     * 上线时间
     */
    @NonNull
    public long validateTime;

    /**
     * 更新时间
     */
    @NonNull
    public long updateTime;

    @NonNull
    public long logTime;

}
