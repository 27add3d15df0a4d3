/*
 * Declares Room access to t_blacklist rows, each linking a userId to a blackUserId; Room builds
 * the implementation from these annotations.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.BlackListItemEntity;

import java.util.List;

@Dao
public interface BlackListDao {

    /**
     * REPLACE makes both save overloads upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(BlackListItemEntity ... entitys);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(BlackListItemEntity entity);

    @Update
    void update(BlackListItemEntity entity);

    @Delete
    void delete(BlackListItemEntity entity);

    /**
     * Newest logTime first, refreshed whenever t_blacklist changes.
     */
    @Query("select * from t_blacklist where userId = :userId order by logTime desc")
    LiveData<List<BlackListItemEntity>> loadBlackListItemEntities(String userId);

    /**
     * Returns null when no row holds this pair.
     */
    @Query("select * from t_blacklist where userId = :userId and blackUserId = :blackUserId")
    BlackListItemEntity getBlackListItemEntity(String userId, String blackUserId);

}
