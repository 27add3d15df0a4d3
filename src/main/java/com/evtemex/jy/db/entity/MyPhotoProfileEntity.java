/*
 * Room entity for t_my_photo_profile holding one commentCount per uid.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_my_photo_profile",
        primaryKeys = {"uid"}
)
public class MyPhotoProfileEntity {

    @NonNull
    public String uid;

    @NonNull
    public int commentCount;

}
