/*
 * Room row for a user keyed by userId alone, holding an image link, nickname, gender and a log
 * time.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_item", indices = { @Index(value = {"userId"}, unique = true) })
public class UserItemEntity {
    @PrimaryKey
    @NonNull
    public String userId;
    public String imgUrl;
    public String nickname;
    public String gender;
    public long logTime;
}
