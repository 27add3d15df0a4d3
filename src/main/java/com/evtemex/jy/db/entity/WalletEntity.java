/*
 * Room row for each userId, holding three int amounts (val, sysVal and withdrawVal) plus update
 * and log times.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "wallet", primaryKeys = {"userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class WalletEntity {
    @NonNull
    public String userId;
    public int val;
    public int sysVal;
    public int withdrawVal;
    public long updateTime;
    public long logTime;
}
