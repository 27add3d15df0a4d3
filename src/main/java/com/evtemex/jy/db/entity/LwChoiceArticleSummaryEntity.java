/*
 * Room entity for t_lw_choice_article_summary: the same fields as LwArticleSummaryEntity plus an
 * int sort column, one row per articleId.
 */
package com.evtemex.jy.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_lw_choice_article_summary")
public class LwChoiceArticleSummaryEntity {

    @PrimaryKey
    @NonNull
    public String articleId;

    public String imgUrl;
    public String title;
    public String summary;

    public String categoryCode;
    public String subCategoryCode;
    public String tags;

    public int charge;

    @NonNull
    public boolean requiredVip;

    /**
     * A plain int that defaults to 0 and need not be unique.
     */
    public int sort;

    /**
     * 发布时间
     */
    @NonNull
    public long articleTime;
}
