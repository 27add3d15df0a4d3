/*
 * Room DAO for the cached activity feeds, where topic, per-user, own, comment and following rows
 * each live in their own table. Writes go through save, update and delete overloads, and save
 * inserts or replaces by primary key. Reads mostly come in pairs: a LiveData variant that Room
 * re-queries and re-emits whenever the tables it reads change, and a plain variant that runs once
 * on the calling thread. Following rows resolve only through a join on UserActiveItemEntity, so
 * the referenced user activity must be saved before the following row is returned.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.db.entity.UserActiveItemEntity;

import java.util.List;

@Dao
public interface ActiveDao {

    /**
     * REPLACE deletes any existing row that clashes on the primary key or a unique index and
     * inserts this one, so saving a refreshed item overwrites the cached copy instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TopicActiveItemEntity item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(TopicActiveItemEntity... item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserActiveItemEntity item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserActiveItemEntity... item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ActiveItemEntity... item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ActiveCommentItemEntity item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ActiveCommentItemEntity... item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowingActiveItemEntity item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FollowingActiveItemEntity... item);

    /**
     * Update matches rows by primary key and changes only rows that exist, so an item never saved
     * is silently skipped. REPLACE here governs only unique-index clashes raised by the new
     * values.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(TopicActiveItemEntity item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(UserActiveItemEntity item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ActiveItemEntity item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ActiveCommentItemEntity item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(FollowingActiveItemEntity item);

    /**
     * Deletes by primary key and ignores the other field values; an item with no matching row
     * deletes nothing.
     */
    @Delete
    void delete(TopicActiveItemEntity item);

    @Delete
    void delete(TopicActiveItemEntity... item);

    @Delete
    void delete(UserActiveItemEntity item);

    @Delete
    void delete(UserActiveItemEntity... item);

    @Delete
    void delete(ActiveItemEntity item);

    @Delete
    void delete(ActiveItemEntity... item);

    @Delete
    void delete(ActiveCommentItemEntity item);

    @Delete
    void delete(ActiveCommentItemEntity... item);

    @Delete
    void delete(FollowingActiveItemEntity... item);

    /**
     * The single-row LiveData emits null while no row has this id, and emits again after any write
     * to the table.
     */
    @Query("SELECT * FROM UserActiveItemEntity c WHERE c.id = :id")
    LiveData<UserActiveItemEntity> loadUserActiveItemEntity(String id);

    /**
     * Returns null when no row matches, and must be called off the main thread because the
     * database builder does not allow main-thread queries.
     */
    @Query("SELECT * FROM UserActiveItemEntity c WHERE c.id = :id")
    UserActiveItemEntity getUserActiveItemEntity(String id);

    @Query("SELECT * FROM UserActiveItemEntity c WHERE c.userId = :userId")
    LiveData<List<UserActiveItemEntity>> loadUserActiveItemEntities(String userId);

    /**
     * Returns an empty list, not null, when the author has no cached rows.
     */
    @Query("SELECT * FROM UserActiveItemEntity c WHERE c.userId = :userId")
    List<UserActiveItemEntity> getUserActiveItemEntities(String userId);

    /**
     * The newest row by logTime that the account userId cached for the author taId.
     */
    @Query("SELECT * FROM UserActiveItemEntity c WHERE c.uid = :userId AND c.userId = :taId ORDER BY c.logTime DESC LIMIT 1 OFFSET 0")
    LiveData<UserActiveItemEntity> loadUserLastActiveItemEntity(String userId, String taId);

    @Query("SELECT * FROM TopicActiveItemEntity c WHERE c.id = :id")
    LiveData<TopicActiveItemEntity> loadTaActiveItemEntity(String id);

    @Query("SELECT * FROM TopicActiveItemEntity c WHERE c.id = :id")
    TopicActiveItemEntity getTaActiveItemEntity(String id);

    /**
     * Returns rows whose nameId equals id, highest timestamp first.
     */
    @Query("SELECT * FROM TopicActiveItemEntity WHERE nameId = :id ORDER BY timestamp DESC")
    LiveData<List<TopicActiveItemEntity>> loadTaActiveItemEntityList(String userId, String id);

    @Query("SELECT * FROM TopicActiveItemEntity WHERE nameId = :id ORDER BY timestamp DESC")
    List<TopicActiveItemEntity> getTaActiveItemEntityList(String userId, String id);

    /**
     * Keyed on id yet typed as a list, so callers get an empty list rather than null when nothing
     * matches.
     */
    @Query("SELECT * FROM ActiveItemEntity c WHERE c.id = :id")
    LiveData<List<ActiveItemEntity>> loadMyActiveItemEntities(String id);

    @Query("SELECT * FROM ActiveItemEntity c WHERE c.id = :id")
    List<ActiveItemEntity> getMyActiveItemEntities(String id);

    @Query("SELECT * FROM ActiveItemEntity c WHERE c.id = :id")
    ActiveItemEntity getMyActiveItemEntity(String id);

    @Query("SELECT * FROM ActiveItemEntity c WHERE authorId = :id ORDER BY timestamp LIMIT 1 OFFSET 0")
    ActiveItemEntity getLastMyActiveItemEntity(String id);

    @Query("SELECT * FROM ActiveCommentItemEntity c WHERE c.id = :id")
    LiveData<List<ActiveCommentItemEntity>> loadActiveCommentItemEntityList(String id);

    @Query("SELECT * FROM ActiveCommentItemEntity c WHERE c.id = :id")
    ActiveCommentItemEntity getActiveCommentItemEntity(String id);

    /**
     * Returns all comments cached under one activity, in no guaranteed order since the query has
     * no ORDER BY.
     */
    @Query("SELECT * FROM ActiveCommentItemEntity c WHERE c.activeId = :activeId")
    List<ActiveCommentItemEntity> getActiveCommentItemEntityList(String activeId);

    /**
     * The join drops following rows whose activeId has no matching UserActiveItemEntity. Only
     * the following table's columns are selected, so Room maps them to
     * FollowingActiveItemEntity fields.
     */
    @Query("SELECT c.* FROM FollowingActiveItemEntity c INNER JOIN UserActiveItemEntity d ON c.activeId = d.id WHERE c.id = :id")
    LiveData<FollowingActiveItemEntity> loadFollowingActiveItemEntity(String id);

    @Query("SELECT c.* FROM FollowingActiveItemEntity c INNER JOIN UserActiveItemEntity d ON c.activeId = d.id WHERE c.id = :id")
    FollowingActiveItemEntity getFollowingActiveItemEntity(String id);

    /**
     * The sort key comes from the joined UserActiveItemEntity row, so changing that row's
     * timestamp reorders this list and re-triggers the LiveData.
     */
    @Query("SELECT c.* FROM FollowingActiveItemEntity c INNER JOIN UserActiveItemEntity d ON c.activeId = d.id WHERE c.loginId = :loginId ORDER BY d.timestamp DESC")
    LiveData<List<FollowingActiveItemEntity>> loadFollowingActiveItemEntityList(String loginId);

    @Query("SELECT c.* FROM FollowingActiveItemEntity c INNER JOIN UserActiveItemEntity d ON c.activeId = d.id WHERE c.loginId = :loginId ORDER BY d.timestamp DESC")
    List<FollowingActiveItemEntity> getFollowingActiveItemEntityList(String loginId);

}
