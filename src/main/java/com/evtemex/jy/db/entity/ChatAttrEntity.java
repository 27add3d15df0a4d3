/*
 * Room entity for t_chat_attr, one row per uid and userId pair, holding an optional background and
 * a buyReminder flag.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_chat_attr",
        primaryKeys = {"uid", "userId"}
)
public class ChatAttrEntity {

    @NonNull
    public String uid;

    @NonNull
    public String userId;
    public String background;
    public boolean buyReminder;
    @NonNull
    public long logTime;
}
