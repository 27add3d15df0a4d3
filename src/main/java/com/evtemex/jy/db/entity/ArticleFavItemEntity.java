/*
 * Room entity for t_article_fav_item. Its key pairs articleId with userId, so one article can
 * appear once per userId.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_article_fav_item",
        primaryKeys = {"articleId", "userId"}
)
public class ArticleFavItemEntity {

    @NonNull
    public String articleId;

    public String title;
    public String summary;
    public String imgUrl;

    @NonNull
    public String userId;

    @NonNull
    public long logTime;
}
