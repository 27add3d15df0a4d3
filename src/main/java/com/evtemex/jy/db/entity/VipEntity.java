/*
 * Room row for each userId, holding a vip flag with start, end, update and log times.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "vip", primaryKeys = {"userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class VipEntity {
    @NonNull
    public String userId;
    public boolean vip;
    public long startTime;
    public long endTime;
    public long updateTime;
    public long logTime;
}
