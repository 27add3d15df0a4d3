/*
 * Room row holding only a comment count for a userId under a uid; the unique userId index allows
 * one row per user.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "user_photo_profile", primaryKeys = {"uid", "userId"}, indices = { @Index(value = {"userId"}, unique = true) })
public class UserPhotoProfileEntity {
    @NonNull
    public String uid;
    @NonNull
    public String userId;
    public int commentCount;
}
