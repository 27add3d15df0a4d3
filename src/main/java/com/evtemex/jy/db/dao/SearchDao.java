/*
 * Saves search-history entities, overwriting any entity with a conflicting key, and deletes them,
 * taking any number per call.
 */
package com.evtemex.jy.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.evtemex.jy.db.entity.SearchItemEntity;

/**
 * 搜索记录
 */
@Dao
public interface SearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SearchItemEntity... entity);

    @Delete
    void delete(SearchItemEntity... entity);
}
