/*
 * Room entity for t_fav_item, keyed by favoriteId and userId. favoriteId is an int, while the
 * other key part is a string.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_fav_item",
        primaryKeys = {"favoriteId", "userId"}
)
public class FavItemEntity {

    @NonNull
    public int favoriteId;
    @NonNull
    public String contentType;
    @NonNull
    public String userId;

    public String content;

    @NonNull
    public long logTime;
}
