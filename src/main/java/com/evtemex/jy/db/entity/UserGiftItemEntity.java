/*
 * Room row for one gift a user holds, keyed by userId and giftId, with an image link, a name and a
 * count; giftId is also unique across all users.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "gift_item", primaryKeys = {"userId", "giftId"}, indices = { @Index(value = {"giftId"}, unique = true) })
public class UserGiftItemEntity {
    @NonNull
    public String userId;
    @NonNull
    public String giftId;
    public String imgUrl;
    public String name;
    public int count;
    public long logTime;
}
