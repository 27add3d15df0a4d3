/*
 * Room entity for t_lw_article_detail, one row per articleId, with the full content, category
 * codes and access flags.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_lw_article_detail")
public class LwArticleDetailEntity {

    @PrimaryKey
    @NonNull
    public String articleId;

    public String categoryCode;
    public String subCategoryCode;

    public String title;
    public String content;
    public String url;
    public String source;

    public String editUser;
    public String tags;

    /**
     * charge is an int, and requiredVip is a boolean stored as 0 or 1; both default to zero or
     * false.
     */
    public int charge;

    @NonNull
    public boolean requiredVip;

    /**
     * 发布时间
     */
    @NonNull
    public long articleTime;
}
