/*
 * Room entity for t_article_item, one row per articleId. title and userId are required, while
 * summary, image and access URLs may be null.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "t_article_item",
        primaryKeys = {"articleId"}
)
public class ArticleItemEntity {

    @NonNull
    public String articleId;

    @NonNull
    public String title;
    public String summary;
    public String imgUrl;
    public String accessUrl;

    @NonNull
    public String userId;
    @NonNull
    public long logTime;
}
