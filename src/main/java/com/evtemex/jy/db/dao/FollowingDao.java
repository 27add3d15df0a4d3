/*
 * Declares the Room operations on t_following_list for FollowingItemEntity rows. These are REPLACE
 * inserts and updates, deletes matched by entity, and reads filtered by uid. The reads return an
 * observable LiveData, a direct List, or a single entity. The two list queries share one SQL text
 * and differ only in their return type.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.FollowingItemEntity;

import java.util.List;

@Dao
public interface FollowingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowingItemEntity followingItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowingItemEntity... followingItems);

    @Delete
    void delete(FollowingItemEntity followingItem);
        
    @Delete
    void delete(FollowingItemEntity... followingItem);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FollowingItemEntity followingItem);

    @Query("select * from t_following_list where uid = :uid")
    LiveData<List<FollowingItemEntity>> loadFollowingItemEntityList(String uid);

    @Query("select * from t_following_list where uid = :uid")
    List<FollowingItemEntity> getFollowingItemEntityList(String uid);

    /**
     * Finds the single row for the pair of uid and userId.
     */
    @Query("select * from t_following_list where uid = :uid and userId = :userId")
    FollowingItemEntity getFollowingItemEntity(String uid, String userId);
}
