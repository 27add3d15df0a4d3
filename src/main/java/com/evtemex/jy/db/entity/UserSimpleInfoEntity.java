/*
 * Room row with a user's nickname, avatar thumbnail link and gender, keyed by userId, so each user
 * has exactly one row.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "user_simple_item", primaryKeys = {"userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class UserSimpleInfoEntity {
    @NonNull
    public String userId;
    public String nickname;
    public String avatarThumb;
    public String gender;
}
