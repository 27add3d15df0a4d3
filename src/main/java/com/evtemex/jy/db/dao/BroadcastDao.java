/*
 * Declares the Room operations on t_broadcast_list: batch insert-or-replace, batch delete by
 * entity, and two reads of every row newest first by logTime. One read returns a list at once, the
 * other a LiveData that refreshes when the table changes.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtemex.jy.db.entity.BroadcastItemEntity;

import java.util.List;

/**
 * Room DAO for the broadcast messages (t_broadcast_list) shown in the marquee; MyIntentService
 * replaces the whole list with the server's after each fetch.
 */
@Dao
public interface BroadcastDao {

    /**
     * REPLACE overwrites any existing row with the same key, so re-saving a list updates those
     * entries instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(BroadcastItemEntity... entities);

    @Delete
    void delete(BroadcastItemEntity... entities);

    /**
     * Blocking read, so it must be called off the main thread.
     */
    @Query("select * from t_broadcast_list order by logTime desc")
    List<BroadcastItemEntity> getBroadcastItemEntityList();

    @Query("select * from t_broadcast_list order by logTime desc")
    LiveData<List<BroadcastItemEntity>> loadBroadcastItemEntityList();
}
