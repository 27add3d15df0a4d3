/*
 * Room row keyed by userId and uid, with a type int, nickname, avatar and log time; the unique uid
 * index keeps each uid in one row.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "visitor_item", primaryKeys = {"userId", "uid"}, indices = { @Index(value = {"uid"}, unique = true) })
public class VisitorItemEntity {
    @NonNull
    public String userId;
    @NonNull
    public String uid;
    public int type;
    public String nickname;
    public String avatar;
    public long logTime;
}
