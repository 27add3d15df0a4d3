/*
 * Room entity for t_chat_item, keyed by uid and msgId. Each row holds a message with optional text
 * and media file fields plus playback, read and red-packet state.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_chat_item",
        primaryKeys = {"uid", "msgId"}
)
public class ChatItemEntity {
    @NonNull
    public String uid;

    @NonNull
    public String msgId;
    @NonNull
    public String userId;
    public String msgContent;
    public String text;
    public String audioFile;
    public String imgFile;
    public String imgThumbFile;       // 会话中展示的缩略图文件
    public String videoFile;
    public String videoThumbFile;

    // itemType is an int column, while msgType is a separate required String.
    @NonNull
    public int itemType;
    @NonNull
    public String msgType;
    @NonNull
    public String direction;              // out: 发送 / in: 接收
    public int status;
    public int readState;

    public int audioState;              // 0: 停止播放, 1: 播放中
    public int progress;                // 进度

    public int showTime;

    public String redPacketId;          // 红包id
    public int redPacketState;          // 红包状态    0：待确认，1：领取完毕，2：已过期

    @NonNull
    public long logTime;

    // An ordinary column, not part of the key, so it need not be unique.
    public int id;
}
