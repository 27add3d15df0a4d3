/*
 * Room DAO for cached article lists and a user's article favourites. Lists are grouped by a key
 * column and favourites by userId, and both read back newest timestamp first. Saves replace rows
 * with the same primary key, so re-saving a row with an existing key overwrites it.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtemex.jy.db.entity.ArticleFavItemEntity;
import com.evtemex.jy.db.entity.ArticleItemEntity;

import java.util.List;

@Dao
public interface ArticleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ArticleFavItemEntity... favItemEntity);

    @Delete
    void delete(ArticleFavItemEntity favItemEntity);

    @Delete
    void delete(ArticleFavItemEntity... favItemEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ArticleItemEntity... itemEntity);

    @Delete
    void delete(ArticleItemEntity... itemEntity);

    @Query("SELECT * FROM ArticleFavItemEntity WHERE userId = :userId ORDER BY timestamp desc")
    List<ArticleFavItemEntity> getArticleFavItemEntities(String userId);

    @Query("SELECT * FROM ArticleFavItemEntity WHERE userId = :userId ORDER BY timestamp desc")
    LiveData<List<ArticleFavItemEntity>> loadArticleFavItemEntities(String userId);

    /**
     * Returns null when no favourite row exists for that user and article pair.
     */
    @Query("SELECT * FROM ArticleFavItemEntity WHERE userId = :userId AND articleId = :articleId")
    ArticleFavItemEntity getArticleFavItemEntity(String userId, String articleId);

    /**
     * The column is quoted with backticks because KEY is an SQLite keyword.
     */
    @Query("SELECT * FROM ArticleItemEntity WHERE `key` = :key ORDER BY timestamp desc")
    List<ArticleItemEntity> getArticleItemEntities(String key);

    @Query("SELECT * FROM ArticleItemEntity WHERE `key` = :key ORDER BY timestamp desc")
    LiveData<List<ArticleItemEntity>> loadArticleItemEntities(String key);

}
