/*
 * Declares Room access to three gift tables: t_gift_cata read as GiftItemEntity, t_gift_list as
 * MyGiftItemEntity, and t_gift_user_list as UserGiftItemEntity. Each table has a blocking List
 * query and a LiveData twin, both filtered by uid. Each entity type has REPLACE inserts, deletes
 * and an update. The save, delete and update overloads are told apart only by the entity type of
 * their parameter.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.db.entity.UserGiftItemEntity;

import java.util.List;

/**
 * 礼物
 */
@Dao
public interface GiftDao {

    /**
     * Sorted by levelId and then by createTime within each level. For example, rows (level 2, time
     * 5), (level 1, time 9) and (level 1, time 3) come back as (1, 3), (1, 9), (2, 5).
     */
    @Query("select * from t_gift_cata where uid = :uid order by levelId, createTime")
    List<GiftItemEntity> getGiftItemEntityList(String uid);

    /**
     * Same filter and order as the blocking query, but the result is observable and is refreshed
     * when t_gift_cata changes.
     */
    @Query("select * from t_gift_cata where uid = :uid order by levelId, createTime")
    LiveData<List<GiftItemEntity>> loadGiftItemEntityList(String uid);

    /**
     * Ordered by ascending createTime only, with no level key.
     */
    @Query("select * from t_gift_list where uid = :uid order by createTime")
    List<MyGiftItemEntity> getMyGiftItemEntityList(String uid);

    @Query("select * from t_gift_list where uid = :uid order by createTime")
    LiveData<List<MyGiftItemEntity>> loadMyGiftItemEntityList(String uid);

    /**
     * Same ordering as t_gift_list, but read from the per-user gift table.
     */
    @Query("select * from t_gift_user_list where uid = :uid order by createTime")
    List<UserGiftItemEntity> getUserGiftItemEntityList(String uid);

    @Query("select * from t_gift_user_list where uid = :uid order by createTime")
    LiveData<List<UserGiftItemEntity>> loadUserGiftItemEntityList(String uid);

    /**
     * Looks up the single row for the pair of uid and userId.
     */
    @Query("select * from t_gift_user_list where uid = :uid and userId = :userId")
    UserGiftItemEntity getUserGiftItemEntity(String uid, String userId);

    /**
     * REPLACE overwrites a row that clashes on a key instead of failing, so save also acts as an
     * upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(GiftItemEntity giftItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(GiftItemEntity... giftItems);

    @Delete
    void delete(GiftItemEntity giftItem);

    @Delete
    void delete(GiftItemEntity... giftItems);

    /**
     * With REPLACE, an update whose new values clash with another row's unique key removes that
     * other row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(GiftItemEntity giftItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyGiftItemEntity giftItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyGiftItemEntity... giftItems);

    @Delete
    void delete(MyGiftItemEntity giftItem);

    @Delete
    void delete(MyGiftItemEntity... giftItems);

    /**
     * Same REPLACE rule as the GiftItemEntity update, applied to t_gift_list rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(MyGiftItemEntity giftItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserGiftItemEntity giftItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserGiftItemEntity... giftItems);

    @Delete
    void delete(UserGiftItemEntity giftItem);

    @Delete
    void delete(UserGiftItemEntity... giftItems);

    /**
     * Same REPLACE rule, applied to t_gift_user_list rows.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(UserGiftItemEntity giftItem);

}
