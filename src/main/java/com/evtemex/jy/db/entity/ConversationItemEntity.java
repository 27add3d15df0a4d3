/*
 * Room entity for t_conversation_item, one row per uid and userId pair, with last-message fields
 * and an unread count.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Date;

@Entity(tableName = "t_conversation_item",
        primaryKeys = {"uid", "userId"}
)
public class ConversationItemEntity {

    @NonNull
    public String uid;

    @NonNull
    public String userId;
    public String msgId;
    public String msgContent;
    public int audioState;          // 0: 未播放, 1: 播放中

    public String avatarThumb;
    @NonNull
    public String nickname;
    // Date is not a SQLite type, so Room needs a type converter to store this column.
    @NonNull
    public Date updateTime;
    @NonNull
    public int unReadCount;

    @NonNull
    public long logTime;
}
