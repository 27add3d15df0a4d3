/*
 * Declares Room operations on t_fav_list: batch insert-or-replace, single delete, and a LiveData
 * of one userId's favourites, newest first by logTime, that refreshes whenever the table changes.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtemex.jy.db.entity.FavItemEntity;

import java.util.List;

/**
 * Room DAO for the favourites table t_fav_list, keyed by userId and favoriteId.
 */
@Dao
public interface FavoriteDao {

    /**
     * Saving an entity whose key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FavItemEntity... favItem);

    @Delete
    void delete(FavItemEntity favItem);

    @Query("select * from t_fav_list where userId = :userId order by logTime desc")
    LiveData<List<FavItemEntity>> loadFavItemEntityList(String userId);
}
