/*
 * Room DAO for app-level caches not tied to social content: media-picker folders, images and
 * videos, version and upgrade records, location fixes and client parameters. Each table gets
 * insert-or-replace saves, primary-key updates and deletes. Reads come as observable LiveData or
 * as one-shot results that must run off the main thread. Picker lists return sorted by their sort
 * column and client parameters by id, so display order depends on those columns.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.LastVersionEntity;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.db.entity.PickerFolderItemEntity;
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;

import java.util.List;

@Dao
public interface AppDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerFolderItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerFolderItemEntity... entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PickerFolderItemEntity entity);

    @Delete
    void delete(PickerFolderItemEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerImageItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerImageItemEntity... entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PickerImageItemEntity entity);

    @Delete
    void delete(PickerImageItemEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerVideoItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerVideoItemEntity... entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(PickerVideoItemEntity entity);

    @Delete
    void delete(PickerVideoItemEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LastVersionEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(LastVersionEntity entity);

    /**
     * Looks up the version record for one osType; the LiveData emits null until such a row is
     * saved.
     */
    @Query("SELECT * FROM LastVersionEntity WHERE osType = :osType")
    LiveData<LastVersionEntity> loadLastVersionEntity(String osType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AppUpgradeInfoEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(AppUpgradeInfoEntity entity);

    @Delete
    void delete(AppUpgradeInfoEntity entity);

    /**
     * Keyed by version string; the plain variant returns null when no upgrade info is cached for
     * that version.
     */
    @Query("SELECT * FROM AppUpgradeInfoEntity WHERE version = :version")
    LiveData<AppUpgradeInfoEntity> loadAppUpdateInfoEntity(String version);

    @Query("SELECT * FROM AppUpgradeInfoEntity WHERE version = :version")
    AppUpgradeInfoEntity getAppUpdateInfoEntity(String version);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(LocationInfoEntity entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(LocationInfoEntity entity);

    @Query("SELECT * FROM LocationInfoEntity WHERE id = :id")
    LiveData<LocationInfoEntity> loadLocationInfoEntity(String id);

    @Query("SELECT * FROM LocationInfoEntity WHERE id = :id")
    LocationInfoEntity getLocationInfoEntity(String id);

    /**
     * Yields the row only while it has not expired. With expiryTime 1000, passing time 999 or 1000
     * emits the row, while 1001 emits null, so passing the current time skips stale locations. The
     * time is fixed when the query is built, and the LiveData re-runs only on table writes, not as
     * time passes.
     */
    @Query("SELECT * FROM LocationInfoEntity WHERE id = :id AND expiryTime >= :time")
    LiveData<LocationInfoEntity> loadLocationInfoEntity(String id, long time);

    /**
     * Ascending by sort, so the values written into sort when saving decide the order the picker
     * shows.
     */
    @Query("SELECT * FROM PickerImageItemEntity ORDER BY sort")
    List<PickerImageItemEntity> getPickerImageItemEntities();

    @Query("SELECT * FROM PickerImageItemEntity ORDER BY sort")
    LiveData<List<PickerImageItemEntity>> loadPickerImageItemEntities();

    @Query("SELECT * FROM PickerVideoItemEntity ORDER BY sort")
    LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList();

    @Query("SELECT * FROM PickerVideoItemEntity ORDER BY sort")
    List<PickerVideoItemEntity> getPickerVideoItemEntityList();

    /**
     * Saving a refreshed parameter set replaces entries with matching primary keys but leaves any
     * others in place; delete the obsolete ones explicitly to remove them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ClientParamItemEntity... entity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ClientParamItemEntity entity);

    @Delete
    void delete(ClientParamItemEntity... entity);

    @Query("SELECT * FROM ClientParamItemEntity ORDER BY id")
    LiveData<List<ClientParamItemEntity>> loadClientParamItemEntityList();

    @Query("SELECT * FROM ClientParamItemEntity ORDER BY id")
    List<ClientParamItemEntity> getClientParamItemEntityList();

    /**
     * Emits null when no parameter with this id is cached.
     */
    @Query("SELECT * FROM ClientParamItemEntity WHERE id = :id LIMIT 1")
    LiveData<ClientParamItemEntity> loadClientParamItemEntity(String id);

}
