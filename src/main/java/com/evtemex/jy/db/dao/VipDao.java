/*
 * Room data access for t_vip: it writes one VipEntity with REPLACE on conflict and reads a user's
 * row either as LiveData that follows table changes or directly on the calling thread.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.VipEntity;

@Dao
public interface VipDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(VipEntity vipEntity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(VipEntity vipEntity);


    @Query("select * from t_vip where userId = :userId")
    LiveData<VipEntity> loadVipEntity(String userId);

    @Query("select * from t_vip where userId = :userId")
    VipEntity getVipEntity(String userId);


}
