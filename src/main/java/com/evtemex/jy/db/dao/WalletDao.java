/*
 * Room data access for t_wallet: save and update replace on conflict, and a user's wallet row is
 * read by userId either as LiveData that re-emits on table changes or directly, with null when
 * absent.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.WalletEntity;

@Dao
public interface WalletDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(WalletEntity wallet);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(WalletEntity wallet);

    @Query("select * from t_wallet where userId = :userId")
    LiveData<WalletEntity> loadWalletEntity(String userId);

    @Query("select * from t_wallet where userId = :userId")
    WalletEntity getWalletEntity(String userId);

}
