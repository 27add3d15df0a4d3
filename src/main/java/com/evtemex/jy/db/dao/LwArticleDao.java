/*
 * Declares the Room queries and writes for cached article data: summaries per category, one detail
 * per article, sub-categories, and hot and choice summaries. Each read comes in a pair: a plain
 * method that queries once on the calling thread, and a load method returning LiveData that Room
 * re-queries and re-emits whenever the underlying table changes. Saves overwrite rows that clash
 * on primary key, and deletes match rows by primary key.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtemex.jy.db.entity.LwArticleDetailEntity;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwSubCategoryEntity;

import java.util.List;

@Dao
public interface LwArticleDao {
    /**
     * Newest first by record_time; an unknown categoryId yields an empty list rather than null.
     */
    @Query("select * from lw_article_summary where category_id=:categoryId order by record_time desc")
    List<LwArticleSummaryEntity> getLwArticleSummaryEntities(String categoryId);

    @Query("select * from lw_article_summary where category_id=:categoryId order by record_time desc")
    LiveData<List<LwArticleSummaryEntity>> loadLwArticleSummaryEntities(String categoryId);

    /**
     * Returns null when no detail row has this related_id; if several rows match, Room maps only
     * the first one returned.
     */
    @Query("select * from lw_article_detail where related_id=:articleId")
    LwArticleDetailEntity getLwArticleDetailEntity(String articleId);

    @Query("select * from lw_article_detail where related_id=:articleId")
    LiveData<LwArticleDetailEntity> loadLwArticleDetailEntity(String articleId);

    @Query("select * from lw_sub_category order by order_no")
    List<LwSubCategoryEntity> getLwSubCategoryEntities();

    @Query("select * from lw_sub_category order by order_no")
    LiveData<List<LwSubCategoryEntity>> loadLwSubCategoryEntities();

    /**
     * Sorted by id first, so order_no only breaks ties between rows that share an id.
     */
    @Query("select * from lw_hot_article_summary order by id,order_no")
    List<LwHotArticleSummaryEntity> getLwHotArticleSummaryEntities();

    @Query("select * from lw_hot_article_summary order by id,order_no")
    LiveData<List<LwHotArticleSummaryEntity>> loadLwHotArticleSummaryEntities();

    @Query("select * from lw_choice_article_summary order by record_time desc")
    List<LwChoiceArticleSummaryEntity> getLwChoiceArticleSummaryEntities();

    @Query("select * from lw_choice_article_summary order by record_time desc")
    LiveData<List<LwChoiceArticleSummaryEntity>> loadLwChoiceArticleSummaryEntities();

    /**
     * REPLACE deletes any existing row with the same primary key before inserting, so saving
     * fetched data again refreshes it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwArticleSummaryEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwArticleDetailEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwChoiceArticleSummaryEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwSubCategoryEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LwHotArticleSummaryEntity... entities);

    @Delete
    void delete(LwArticleSummaryEntity... entities);

    @Delete
    void delete(LwArticleDetailEntity entity);

    @Delete
    void delete(LwChoiceArticleSummaryEntity... entities);

    @Delete
    void delete(LwSubCategoryEntity... entities);

    @Delete
    void delete(LwHotArticleSummaryEntity... entities);
}
