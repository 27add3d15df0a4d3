/*
 * Room entity for t_active_comment_item; each comment is identified by the pair of activeId and
 * commentId.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_active_comment_item",
        primaryKeys = {"activeId", "commentId"}
)
public class ActiveCommentItemEntity {

    @NonNull
    public String activeId;

    @NonNull
    public String commentId;

    @NonNull
    public String userId;

    @NonNull
    public String nickname;

    @NonNull
    public String imgUrl;

    // The only nullable string column here; every other String is @NonNull.
    public String text;

    @NonNull
    public long logTime;
}
