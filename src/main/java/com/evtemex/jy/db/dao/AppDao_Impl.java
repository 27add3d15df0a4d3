/*
 * Stores seven kinds of records in seven SQLite tables through Room: upserts, keyed deletes, keyed
 * full-row updates, and reads that either return a value at once or return a LiveData that re-runs
 * its query when its table changes. The constructor builds one statement adapter per entity and
 * operation. Each adapter pairs a fixed SQL string with a bind method that copies entity fields
 * into numbered placeholders. Each write method runs its adapter call inside a transaction on the
 * shared database, so a batch commits as a whole or rolls back. Read methods take a pooled query,
 * bind its key, map cursor columns by name onto new entity objects, and give the query back to the
 * pool when it is no longer needed.
 */
package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.LastVersionEntity;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.db.entity.PickerFolderItemEntity;
import com.evtemex.jy.db.entity.PickerImageItemEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AppDao. Holds one final adapter per entity and operation, all created in
 * the constructor and reused on every call, so only the read queries are built per request.
 */
public final class AppDao_Impl implements AppDao {
  /**
   * The database that every adapter and query is bound to. It also supplies the transaction calls
   * and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters issue INSERT OR REPLACE. Saving an entity whose key is already stored
   * overwrites that row instead of failing. Each adapter reuses a shared compiled statement
   * between calls.
   */
  private final EntityInsertionAdapter<LastVersionEntity> __insertionAdapterOfLastVersionEntity;

  private final EntityInsertionAdapter<AppUpgradeInfoEntity> __insertionAdapterOfAppUpgradeInfoEntity;

  private final EntityInsertionAdapter<LocationInfoEntity> __insertionAdapterOfLocationInfoEntity;

  private final EntityInsertionAdapter<PickerFolderItemEntity> __insertionAdapterOfPickerFolderItemEntity;

  private final EntityInsertionAdapter<PickerImageItemEntity> __insertionAdapterOfPickerImageItemEntity;

  private final EntityInsertionAdapter<PickerVideoItemEntity> __insertionAdapterOfPickerVideoItemEntity;

  private final EntityInsertionAdapter<ClientParamItemEntity> __insertionAdapterOfClientParamItemEntity;

  /**
   * Deletion adapters bind only the key column. Every other field of the entity passed in is
   * ignored when the row is matched.
   */
  private final EntityDeletionOrUpdateAdapter<AppUpgradeInfoEntity> __deletionAdapterOfAppUpgradeInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PickerFolderItemEntity> __deletionAdapterOfPickerFolderItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerImageItemEntity> __deletionAdapterOfPickerImageItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __deletionAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<ClientParamItemEntity> __deletionAdapterOfClientParamItemEntity;

  /**
   * Update adapters rewrite every column of the row whose key equals the entity's current key. The
   * key is bound twice, once in the SET list and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<LastVersionEntity> __updateAdapterOfLastVersionEntity;

  private final EntityDeletionOrUpdateAdapter<AppUpgradeInfoEntity> __updateAdapterOfAppUpgradeInfoEntity;

  private final EntityDeletionOrUpdateAdapter<LocationInfoEntity> __updateAdapterOfLocationInfoEntity;

  private final EntityDeletionOrUpdateAdapter<PickerFolderItemEntity> __updateAdapterOfPickerFolderItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerImageItemEntity> __updateAdapterOfPickerImageItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __updateAdapterOfPickerVideoItemEntity;

  private final EntityDeletionOrUpdateAdapter<ClientParamItemEntity> __updateAdapterOfClientParamItemEntity;

  /**
   * Builds all adapters up front. No SQL runs here, because each adapter prepares its statement
   * only when it is first used.
   */
  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Upsert into t_last_version with eight columns. packageName is the first column, and the
    // update statement for this table also matches on it.
    this.__insertionAdapterOfLastVersionEntity = new EntityInsertionAdapter<LastVersionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE tells SQLite to delete an existing row that clashes on a unique or primary
        // key and then insert this one. Saving twice with the same key therefore leaves a single
        // row holding the later values.
        return "INSERT OR REPLACE INTO `t_last_version` (`packageName`,`versionCode`,`versionName`,`versionDesc`,`updateDesc`,`downloadUrl`,`minVerCode`,`logTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the order of the column list in the query above. Moving or
      // adding a column means renumbering every bind below; otherwise values land in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, LastVersionEntity value) {
        // bindLong takes a primitive, so a null boxed value would throw while unboxing. Every
        // nullable field is therefore tested first and written as SQL NULL, and the string fields
        // follow the same pattern.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          // The boxed Integer is unboxed and widened to long, so a versionCode of 42 is stored as
          // the integer 42.
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.versionDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.versionDesc);
        }
        if (value.updateDesc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateDesc);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.downloadUrl);
        }
        if (value.minVerCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.minVerCode);
        }
        // logTime is bound with no null check, so it must always hold a value when the entity is
        // saved.
        stmt.bindLong(8, value.logTime);
      }
    };
    // Upsert into t_app_upgrade_info with ten columns, again led by packageName, which the delete
    // and update statements for this table match on.
    this.__insertionAdapterOfAppUpgradeInfoEntity = new EntityInsertionAdapter<AppUpgradeInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders, which the ten binds in the method below must fill in
        // the same order.
        return "INSERT OR REPLACE INTO `t_app_upgrade_info` (`packageName`,`versionCode`,`versionName`,`versionDesc`,`downloadUrl`,`apkUrl`,`fileLength`,`minVersionCode`,`forceUpdate`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpgradeInfoEntity value) {
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.versionDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.versionDesc);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadUrl);
        }
        if (value.apkUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.apkUrl);
        }
        if (value.fileLength == null) {
          stmt.bindNull(7);
        } else {
          // fileLength is a String field, so it is bound as text. The readers take it back with
          // getString rather than as a number.
          stmt.bindString(7, value.fileLength);
        }
        if (value.minVersionCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.minVersionCode);
        }
        if (value.forceUpdate == null) {
          stmt.bindNull(9);
        } else {
          // forceUpdate is also a String and is bound as text, unlike isSelect in the picker
          // tables, which is turned into 1 or 0.
          stmt.bindString(9, value.forceUpdate);
        }
        stmt.bindLong(10, value.logTime);
      }
    };
    // Upsert into t_location with eighteen columns. deviceToken is the value the update statement
    // and the location reads match on.
    this.__insertionAdapterOfLocationInfoEntity = new EntityInsertionAdapter<LocationInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_location` (`deviceToken`,`provider`,`countryCode`,`country`,`province`,`cityCode`,`city`,`district`,`street`,`streetNo`,`addrStr`,`latitude`,`longitude`,`altitude`,`locType`,`locWhere`,`locDescribe`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationInfoEntity value) {
        if (value.deviceToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceToken);
        }
        if (value.provider == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.provider);
        }
        if (value.countryCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.countryCode);
        }
        if (value.country == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.country);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.cityCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityCode);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        if (value.district == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.district);
        }
        if (value.street == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.street);
        }
        if (value.streetNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.streetNo);
        }
        if (value.addrStr == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.addrStr);
        }
        if (value.latitude == null) {
          stmt.bindNull(12);
        } else {
          // Coordinates are bound as doubles. A null latitude, longitude or altitude becomes SQL
          // NULL, and the location readers turn it back into null rather than 0.0.
          stmt.bindDouble(12, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.longitude);
        }
        if (value.altitude == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.altitude);
        }
        if (value.locType == null) {
          stmt.bindNull(15);
        } else {
          // locType and locWhere are boxed integers. The null check keeps a missing value apart
          // from a stored 0.
          stmt.bindLong(15, value.locType);
        }
        if (value.locWhere == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.locWhere);
        }
        if (value.locDescribe == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.locDescribe);
        }
        stmt.bindLong(18, value.logTime);
      }
    };
    // Upsert into t_photo_picker_folders with three text columns. path is the value the folder
    // delete and update statements match on.
    this.__insertionAdapterOfPickerFolderItemEntity = new EntityInsertionAdapter<PickerFolderItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_photo_picker_folders` (`path`,`name`,`albumPath`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.albumPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.albumPath);
        }
      }
    };
    // Upsert into t_photo_picker_images with nine columns. The numeric id is what the image delete
    // and update statements match on.
    this.__insertionAdapterOfPickerImageItemEntity = new EntityInsertionAdapter<PickerImageItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_photo_picker_images` (`id`,`path`,`thumbPath`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
        // id is bound directly with no null branch, unlike the text fields that follow it.
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        final int _tmp;
        // SQLite has no boolean type, so isSelect is stored as 1 for true and 0 for false. The
        // readers treat any non-zero value as true.
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.uri);
        }
        // date is written as a plain integer. The observed image list sorts on this column in
        // descending order, so a row with date 200 appears before one with date 100.
        stmt.bindLong(9, value.date);
      }
    };
    // Upsert into t_picker_video_items. It has the image layout plus thumbUri and duration, for
    // eleven columns matched on id.
    this.__insertionAdapterOfPickerVideoItemEntity = new EntityInsertionAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_picker_video_items` (`id`,`path`,`thumbPath`,`thumbUri`,`duration`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        if (value.thumbUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbUri);
        }
        // duration is bound with no null check and is read back with getLong.
        stmt.bindLong(5, value.duration);
        final int _tmp;
        _tmp = value.isSelect ? 1 : 0;
        // Uses the same 1/0 encoding of isSelect as images, but at position 6, because thumbUri
        // and duration come before it here.
        stmt.bindLong(6, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uri);
        }
        stmt.bindLong(11, value.date);
      }
    };
    // Upsert into t_client_params, a two-column name and value table. Deletes and updates for this
    // table match on varName.
    this.__insertionAdapterOfClientParamItemEntity = new EntityInsertionAdapter<ClientParamItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_client_params` (`varName`,`varValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
        if (value.varName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.varName);
        }
        if (value.varValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.varValue);
        }
      }
    };
    // Deletes one upgrade record, matching only on packageName.
    this.__deletionAdapterOfAppUpgradeInfoEntity = new EntityDeletionOrUpdateAdapter<AppUpgradeInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_app_upgrade_info` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpgradeInfoEntity value) {
        // A null packageName binds NULL. Because NULL = NULL is never true in SQL, the delete then
        // removes nothing.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
      }
    };
    // Deletes folders by path. The name and albumPath of the passed entity are not compared.
    this.__deletionAdapterOfPickerFolderItemEntity = new EntityDeletionOrUpdateAdapter<PickerFolderItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_photo_picker_folders` WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
      }
    };
    // Deletes images by id alone. An entity whose other fields differ from the stored row still
    // removes that row.
    this.__deletionAdapterOfPickerImageItemEntity = new EntityDeletionOrUpdateAdapter<PickerImageItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_photo_picker_images` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
        // id is a value that is bound directly, so no null branch is needed.
        stmt.bindLong(1, value.id);
      }
    };
    // Deletes videos matched on id, the same way images are deleted.
    this.__deletionAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_picker_video_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Deletes client parameters by varName. varValue is not consulted, so the row goes regardless
    // of its stored value.
    this.__deletionAdapterOfClientParamItemEntity = new EntityDeletionOrUpdateAdapter<ClientParamItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_client_params` WHERE `varName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
        if (value.varName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.varName);
        }
      }
    };
    // Rewrites the t_last_version row whose packageName equals the entity's. If no such row
    // exists, nothing changes and no row is inserted, unlike save.
    this.__updateAdapterOfLastVersionEntity = new EntityDeletionOrUpdateAdapter<LastVersionEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values would clash with another row's unique key, SQLite
        // deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `t_last_version` SET `packageName` = ?,`versionCode` = ?,`versionName` = ?,`versionDesc` = ?,`updateDesc` = ?,`downloadUrl` = ?,`minVerCode` = ?,`logTime` = ? WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastVersionEntity value) {
        // Positions 1 to 8 fill the SET list, and position 9 is the WHERE key.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.versionDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.versionDesc);
        }
        if (value.updateDesc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updateDesc);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.downloadUrl);
        }
        if (value.minVerCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.minVerCode);
        }
        stmt.bindLong(8, value.logTime);
        // The key is bound a second time for the WHERE clause. It is the same packageName as
        // position 1, so this statement never moves a row to a new key, and a null key matches no
        // row.
        if (value.packageName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.packageName);
        }
      }
    };
    // Full-row update for t_app_upgrade_info, matched on packageName. It has eleven placeholders,
    // and the last one is the key.
    this.__updateAdapterOfAppUpgradeInfoEntity = new EntityDeletionOrUpdateAdapter<AppUpgradeInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_app_upgrade_info` SET `packageName` = ?,`versionCode` = ?,`versionName` = ?,`versionDesc` = ?,`downloadUrl` = ?,`apkUrl` = ?,`fileLength` = ?,`minVersionCode` = ?,`forceUpdate` = ?,`logTime` = ? WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUpgradeInfoEntity value) {
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.versionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.versionName);
        }
        if (value.versionDesc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.versionDesc);
        }
        if (value.downloadUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.downloadUrl);
        }
        if (value.apkUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.apkUrl);
        }
        if (value.fileLength == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fileLength);
        }
        if (value.minVersionCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.minVersionCode);
        }
        if (value.forceUpdate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.forceUpdate);
        }
        stmt.bindLong(10, value.logTime);
        // Position 11 repeats packageName for the WHERE clause. SQLite treats an unbound
        // placeholder as NULL, so without this bind the update would match nothing.
        if (value.packageName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.packageName);
        }
      }
    };
    // Full-row update for t_location, matched on deviceToken, with nineteen placeholders.
    this.__updateAdapterOfLocationInfoEntity = new EntityDeletionOrUpdateAdapter<LocationInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_location` SET `deviceToken` = ?,`provider` = ?,`countryCode` = ?,`country` = ?,`province` = ?,`cityCode` = ?,`city` = ?,`district` = ?,`street` = ?,`streetNo` = ?,`addrStr` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`locType` = ?,`locWhere` = ?,`locDescribe` = ?,`logTime` = ? WHERE `deviceToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationInfoEntity value) {
        if (value.deviceToken == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceToken);
        }
        if (value.provider == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.provider);
        }
        if (value.countryCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.countryCode);
        }
        if (value.country == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.country);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.cityCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cityCode);
        }
        if (value.city == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.city);
        }
        if (value.district == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.district);
        }
        if (value.street == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.street);
        }
        if (value.streetNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.streetNo);
        }
        if (value.addrStr == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.addrStr);
        }
        if (value.latitude == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.longitude);
        }
        if (value.altitude == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.altitude);
        }
        if (value.locType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.locType);
        }
        if (value.locWhere == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.locWhere);
        }
        if (value.locDescribe == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.locDescribe);
        }
        stmt.bindLong(18, value.logTime);
        // deviceToken is bound again at position 19 as the WHERE key. Every other column of the
        // matched row is overwritten with the entity's values, including nulls.
        if (value.deviceToken == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.deviceToken);
        }
      }
    };
    // Folder update, where path appears both in the SET list and in the WHERE clause.
    this.__updateAdapterOfPickerFolderItemEntity = new EntityDeletionOrUpdateAdapter<PickerFolderItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_photo_picker_folders` SET `path` = ?,`name` = ?,`albumPath` = ? WHERE `path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerFolderItemEntity value) {
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.albumPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.albumPath);
        }
        // Position 4 repeats the entity's current path. An entity whose path was edited therefore
        // looks up the row by the new path, not the old one.
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
      }
    };
    // Image update matched on id, with ten placeholders.
    this.__updateAdapterOfPickerImageItemEntity = new EntityDeletionOrUpdateAdapter<PickerImageItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_photo_picker_images` SET `id` = ?,`path` = ?,`thumbPath` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerImageItemEntity value) {
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        final int _tmp;
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.uri);
        }
        stmt.bindLong(9, value.date);
        // Position 10 repeats id for the WHERE clause, so the SET of id at position 1 always
        // writes the value it already has.
        stmt.bindLong(10, value.id);
      }
    };
    // Video update matched on id, with twelve placeholders; the last one is the key.
    this.__updateAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_picker_video_items` SET `id` = ?,`path` = ?,`thumbPath` = ?,`thumbUri` = ?,`duration` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        if (value.thumbUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbUri);
        }
        stmt.bindLong(5, value.duration);
        final int _tmp;
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uri);
        }
        stmt.bindLong(11, value.date);
        stmt.bindLong(12, value.id);
      }
    };
    // Client parameter update matched on varName. In effect it replaces varValue for that name.
    this.__updateAdapterOfClientParamItemEntity = new EntityDeletionOrUpdateAdapter<ClientParamItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_client_params` SET `varName` = ?,`varValue` = ? WHERE `varName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientParamItemEntity value) {
        if (value.varName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.varName);
        }
        if (value.varValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.varValue);
        }
        // Position 3 repeats varName for the WHERE clause, so a null varName updates nothing.
        if (value.varName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.varName);
        }
      }
    };
  }

  /**
   * Saves through the insert adapter inside a transaction: assert, begin, insert, mark successful,
   * end. If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
   * change back before the exception propagates.
   */
  @Override
  public void save(LastVersionEntity lastVersion) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before beginTransaction, so nothing is left open when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastVersionEntity.insert(lastVersion);
      // Must come after the insert and before endTransaction. Without it the transaction would end
      // in a rollback, and the save would be lost with no error.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed on every path. Ending the outermost
      // transaction is also where Room looks for changed tables, which wakes the LiveData reads on
      // t_last_version.
      __db.endTransaction();
    }
  }

  /**
   * Upserts one upgrade record inside its own transaction. A second save for a stored key replaces
   * that row.
   */
  @Override
  public void save(AppUpgradeInfoEntity appUpdateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppUpgradeInfoEntity.insert(appUpdateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts one location record. logTime is written as given, so the logTime-filtered observed
   * read sees this row only if its logTime is greater than the filter.
   */
  @Override
  public void save(LocationInfoEntity locationInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationInfoEntity.insert(locationInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts a single folder in its own transaction.
   */
  @Override
  public void save(PickerFolderItemEntity folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerFolderItemEntity.insert(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch folder upsert. The adapter inserts each element in array order inside one transaction,
   * so either every folder is written or, on any failure, none is. An empty array commits an empty
   * transaction.
   */
  @Override
  public void save(PickerFolderItemEntity... pickerFolderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerFolderItemEntity.insert(pickerFolderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts a single image. A stored row with the same id is replaced, including its isSelect
   * flag.
   */
  @Override
  public void save(PickerImageItemEntity image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerImageItemEntity.insert(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch image upsert, all or nothing within one transaction. If two elements share an id, the
   * later one wins because of OR REPLACE.
   */
  @Override
  public void save(PickerImageItemEntity... pickerImageItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerImageItemEntity.insert(pickerImageItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts a single video in its own transaction.
   */
  @Override
  public void save(PickerVideoItemEntity videoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch video upsert, all or nothing. Elements are written in array order, so a duplicate id
   * keeps the last element's values.
   */
  @Override
  public void save(PickerVideoItemEntity... pickerVideoItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(pickerVideoItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch client parameter upsert, all or nothing. Repeating a varName in the array keeps the last
   * value given for it.
   */
  @Override
  public void save(ClientParamItemEntity... paramItemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientParamItemEntity.insert(paramItemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one upgrade record. handle returns the number of rows removed, and this method
   * discards it, so callers cannot tell whether a row existed.
   */
  @Override
  public void delete(AppUpgradeInfoEntity appUpdateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppUpgradeInfoEntity.handle(appUpdateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several folders in one transaction, so a failure part-way restores all of them.
   */
  @Override
  public void delete(PickerFolderItemEntity... pickerFolderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and sums the row counts. The sum is
      // discarded.
      __deletionAdapterOfPickerFolderItemEntity.handleMultiple(pickerFolderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several images by id in one transaction. Ids that match no row are simply skipped, and
   * no error is raised.
   */
  @Override
  public void delete(PickerImageItemEntity... pickerImageItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickerImageItemEntity.handleMultiple(pickerImageItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several videos by id in one transaction.
   */
  @Override
  public void delete(PickerVideoItemEntity... pickerVideoItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickerVideoItemEntity.handleMultiple(pickerVideoItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several client parameters by name in one transaction.
   */
  @Override
  public void delete(ClientParamItemEntity... paramItemEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClientParamItemEntity.handleMultiple(paramItemEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the stored last-version row. A missing row is not created, so code that wants
   * create-or-overwrite has to call save.
   */
  @Override
  public void update(LastVersionEntity lastVersion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLastVersionEntity.handle(lastVersion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates an upgrade record in place. The row count returned by handle is discarded, so an
   * update that matched nothing goes unnoticed.
   */
  @Override
  public void update(AppUpgradeInfoEntity appUpdateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppUpgradeInfoEntity.handle(appUpdateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the location row for the entity's deviceToken, overwriting all eighteen columns.
   */
  @Override
  public void update(LocationInfoEntity locationInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationInfoEntity.handle(locationInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one folder, found by its current path.
   */
  @Override
  public void update(PickerFolderItemEntity folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerFolderItemEntity.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one image, found by id. This is the way to persist a changed isSelect flag without
   * touching other rows.
   */
  @Override
  public void update(PickerImageItemEntity image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerImageItemEntity.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one video, found by id.
   */
  @Override
  public void update(PickerVideoItemEntity videoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerVideoItemEntity.handle(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one client parameter, found by varName.
   */
  @Override
  public void update(ClientParamItemEntity paramItemEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfClientParamItemEntity.handle(paramItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observed single-row read. It returns a LiveData at once, runs the query on Room's executor
   * when the LiveData becomes active, and runs it again after each committed change to
   * t_last_version.
   */
  @Override
  public LiveData<LastVersionEntity> loadLastVersionEntity(String packageName) {
    final String _sql = "select * from t_last_version where packageName = ?";
    // Takes a pooled statement sized for one argument. It stays bound for as long as the LiveData
    // lives, because every re-run of call() reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null package name binds NULL, which matches no row, so the LiveData then emits null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // The table array tells the invalidation tracker which tables should trigger a re-query, so a
    // write to any other table does not refresh this value. false means the query itself is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_last_version"}, false, new Callable<LastVersionEntity>() {
      @Override
      public LastVersionEntity call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so the returned cursor is read
        // directly and the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because select * returns them in table order. A missing
          // column throws IllegalArgumentException rather than reading the wrong field.
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "versionDesc");
          final int _cursorIndexOfUpdateDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDesc");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfMinVerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVerCode");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final LastVersionEntity _result;
          // Only the first row is mapped, and with no match the result is null. If several rows
          // shared the package name, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new LastVersionEntity();
            _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
            // getInt returns 0 for a NULL column, so isNull is checked first. That keeps a missing
            // versionCode as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _result.versionCode = null;
            } else {
              _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            }
            _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
            _result.versionDesc = _cursor.getString(_cursorIndexOfVersionDesc);
            _result.updateDesc = _cursor.getString(_cursorIndexOfUpdateDesc);
            _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            if (_cursor.isNull(_cursorIndexOfMinVerCode)) {
              _result.minVerCode = null;
            } else {
              _result.minVerCode = _cursor.getInt(_cursorIndexOfMinVerCode);
            }
            // logTime has no NULL check, so a NULL stored there would read as 0.
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed on every path, including a mapping exception. The statement is not released
          // here, because the next refresh needs it.
          _cursor.close();
        }
      }

      // Gives the pooled statement back only when this callback is finalized, after the LiveData
      // holding it has become unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observed read of one upgrade record by packageName. It emits null while no row matches and a
   * fresh entity after each committed change to t_app_upgrade_info.
   */
  @Override
  public LiveData<AppUpgradeInfoEntity> loadAppUpdateInfoEntity(String packageName) {
    final String _sql = "select * from t_app_upgrade_info where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Watches only t_app_upgrade_info. Saving a last-version or location record does not make this
    // LiveData emit again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_app_upgrade_info"}, false, new Callable<AppUpgradeInfoEntity>() {
      @Override
      public AppUpgradeInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "versionDesc");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
          final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersionCode");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final AppUpgradeInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new AppUpgradeInfoEntity();
            _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _result.versionCode = null;
            } else {
              _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            }
            _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
            _result.versionDesc = _cursor.getString(_cursorIndexOfVersionDesc);
            _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            _result.apkUrl = _cursor.getString(_cursorIndexOfApkUrl);
            // fileLength, like forceUpdate further down, comes back as a String, matching how both
            // were bound.
            _result.fileLength = _cursor.getString(_cursorIndexOfFileLength);
            if (_cursor.isNull(_cursorIndexOfMinVersionCode)) {
              _result.minVersionCode = null;
            } else {
              _result.minVersionCode = _cursor.getInt(_cursorIndexOfMinVersionCode);
            }
            _result.forceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of loadAppUpdateInfoEntity. It runs the same query on the calling thread
   * and returns the entity or null, and it releases the statement as soon as the cursor is done.
   */
  @Override
  public AppUpgradeInfoEntity getAppUpdateInfoEntity(String packageName) {
    final String _sql = "select * from t_app_upgrade_info where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Checked after binding and before querying, so misuse fails without touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread. Unlike the LiveData reads, this is a one-time
    // snapshot that later writes do not refresh.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "versionDesc");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersionCode");
      final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final AppUpgradeInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new AppUpgradeInfoEntity();
        _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _result.versionCode = null;
        } else {
          _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        }
        _result.versionName = _cursor.getString(_cursorIndexOfVersionName);
        _result.versionDesc = _cursor.getString(_cursorIndexOfVersionDesc);
        _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.apkUrl = _cursor.getString(_cursorIndexOfApkUrl);
        _result.fileLength = _cursor.getString(_cursorIndexOfFileLength);
        if (_cursor.isNull(_cursorIndexOfMinVersionCode)) {
          _result.minVersionCode = null;
        } else {
          _result.minVersionCode = _cursor.getInt(_cursorIndexOfMinVersionCode);
        }
        _result.forceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of the location row for a device token. It returns null when the token is null
   * or matches no row.
   */
  @Override
  public LocationInfoEntity getLocationInfoEntity(String deviceToken) {
    final String _sql = "select * from t_location where deviceToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
      final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNo");
      final int _cursorIndexOfAddrStr = CursorUtil.getColumnIndexOrThrow(_cursor, "addrStr");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locType");
      final int _cursorIndexOfLocWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "locWhere");
      final int _cursorIndexOfLocDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "locDescribe");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final LocationInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new LocationInfoEntity();
        _result.deviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        _result.provider = _cursor.getString(_cursorIndexOfProvider);
        _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _result.country = _cursor.getString(_cursorIndexOfCountry);
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.district = _cursor.getString(_cursorIndexOfDistrict);
        _result.street = _cursor.getString(_cursorIndexOfStreet);
        _result.streetNo = _cursor.getString(_cursorIndexOfStreetNo);
        _result.addrStr = _cursor.getString(_cursorIndexOfAddrStr);
        // Latitude, longitude and altitude keep SQL NULL as null, so a record without altitude
        // stays distinct from one whose altitude is 0.0.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _result.altitude = null;
        } else {
          _result.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        // locType and locWhere are read the same way: isNull first, then getInt, so a stored 0 and
        // a missing value stay distinct.
        if (_cursor.isNull(_cursorIndexOfLocType)) {
          _result.locType = null;
        } else {
          _result.locType = _cursor.getInt(_cursorIndexOfLocType);
        }
        if (_cursor.isNull(_cursorIndexOfLocWhere)) {
          _result.locWhere = null;
        } else {
          _result.locWhere = _cursor.getInt(_cursorIndexOfLocWhere);
        }
        _result.locDescribe = _cursor.getString(_cursorIndexOfLocDescribe);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observed form of getLocationInfoEntity. It re-queries after every committed write to
   * t_location, including writes for other device tokens, so it can emit the same row more than
   * once.
   */
  @Override
  public LiveData<LocationInfoEntity> loadLocationInfoEntity(String deviceToken) {
    final String _sql = "select * from t_location where deviceToken = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<LocationInfoEntity>() {
      @Override
      public LocationInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNo");
          final int _cursorIndexOfAddrStr = CursorUtil.getColumnIndexOrThrow(_cursor, "addrStr");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locType");
          final int _cursorIndexOfLocWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "locWhere");
          final int _cursorIndexOfLocDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "locDescribe");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final LocationInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationInfoEntity();
            _result.deviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            _result.provider = _cursor.getString(_cursorIndexOfProvider);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.country = _cursor.getString(_cursorIndexOfCountry);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.district = _cursor.getString(_cursorIndexOfDistrict);
            _result.street = _cursor.getString(_cursorIndexOfStreet);
            _result.streetNo = _cursor.getString(_cursorIndexOfStreetNo);
            _result.addrStr = _cursor.getString(_cursorIndexOfAddrStr);
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _result.latitude = null;
            } else {
              _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _result.longitude = null;
            } else {
              _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _result.altitude = null;
            } else {
              _result.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            if (_cursor.isNull(_cursorIndexOfLocType)) {
              _result.locType = null;
            } else {
              _result.locType = _cursor.getInt(_cursorIndexOfLocType);
            }
            if (_cursor.isNull(_cursorIndexOfLocWhere)) {
              _result.locWhere = null;
            } else {
              _result.locWhere = _cursor.getInt(_cursorIndexOfLocWhere);
            }
            _result.locDescribe = _cursor.getString(_cursorIndexOfLocDescribe);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observed read that yields the location row only when its logTime is strictly greater than the
   * value passed. Otherwise it emits null.
   */
  @Override
  public LiveData<LocationInfoEntity> loadLocationInfoEntity(String deviceToken, long logTime) {
    // Example: with a stored logTime of 5000, passing 5000 emits null and passing 4999 emits the
    // row. Once a newer record is saved, the tracker re-runs the query and the value turns from
    // null to the entity.
    final String _sql = "select * from t_location where deviceToken = ? and logTime > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceToken);
    }
    // The second placeholder takes logTime. It needs no null branch, since the parameter is a
    // primitive long.
    _argIndex = 2;
    _statement.bindLong(_argIndex, logTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_location"}, false, new Callable<LocationInfoEntity>() {
      @Override
      public LocationInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetNo");
          final int _cursorIndexOfAddrStr = CursorUtil.getColumnIndexOrThrow(_cursor, "addrStr");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfLocType = CursorUtil.getColumnIndexOrThrow(_cursor, "locType");
          final int _cursorIndexOfLocWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "locWhere");
          final int _cursorIndexOfLocDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "locDescribe");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final LocationInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new LocationInfoEntity();
            _result.deviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            _result.provider = _cursor.getString(_cursorIndexOfProvider);
            _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode);
            _result.country = _cursor.getString(_cursorIndexOfCountry);
            _result.province = _cursor.getString(_cursorIndexOfProvince);
            _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
            _result.city = _cursor.getString(_cursorIndexOfCity);
            _result.district = _cursor.getString(_cursorIndexOfDistrict);
            _result.street = _cursor.getString(_cursorIndexOfStreet);
            _result.streetNo = _cursor.getString(_cursorIndexOfStreetNo);
            _result.addrStr = _cursor.getString(_cursorIndexOfAddrStr);
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _result.latitude = null;
            } else {
              _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _result.longitude = null;
            } else {
              _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            if (_cursor.isNull(_cursorIndexOfAltitude)) {
              _result.altitude = null;
            } else {
              _result.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            }
            if (_cursor.isNull(_cursorIndexOfLocType)) {
              _result.locType = null;
            } else {
              _result.locType = _cursor.getInt(_cursorIndexOfLocType);
            }
            if (_cursor.isNull(_cursorIndexOfLocWhere)) {
              _result.locWhere = null;
            } else {
              _result.locWhere = _cursor.getInt(_cursorIndexOfLocWhere);
            }
            _result.locDescribe = _cursor.getString(_cursorIndexOfLocDescribe);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observed list of all picker images, newest date first. An empty table yields an empty list,
   * not null.
   */
  @Override
  public LiveData<List<PickerImageItemEntity>> loadPickerImageItemEntities() {
    final String _sql = "select * from t_photo_picker_images order by date desc";
    // No arguments, so the statement is acquired with zero bind slots and never bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_picker_images"}, false, new Callable<List<PickerImageItemEntity>>() {
      @Override
      public List<PickerImageItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Sized to the row count so the list does not grow while it is filled.
          final List<PickerImageItemEntity> _result = new ArrayList<PickerImageItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and does not
          // run at all on an empty result.
          while(_cursor.moveToNext()) {
            final PickerImageItemEntity _item;
            // A new entity is built for every row on every run, so two emissions never share item
            // objects.
            _item = new PickerImageItemEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // Any non-zero stored value reads as selected, and 0 reads as not selected.
            _item.isSelect = _tmp != 0;
            _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
            _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.uri = _cursor.getString(_cursorIndexOfUri);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every image row. With no ORDER BY, rows come in whatever order SQLite
   * returns, unlike the observed list, which sorts by date.
   */
  @Override
  public List<PickerImageItemEntity> getPickerImageItemEntities() {
    final String _sql = "select * from t_photo_picker_images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<PickerImageItemEntity> _result = new ArrayList<PickerImageItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickerImageItemEntity _item;
        _item = new PickerImageItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp != 0;
        _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observed video list, newest date first, refreshed after each committed write to
   * t_picker_video_items.
   */
  @Override
  public LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList() {
    final String _sql = "select * from t_picker_video_items order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_picker_video_items"}, false, new Callable<List<PickerVideoItemEntity>>() {
      @Override
      public List<PickerVideoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
          final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUri");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PickerVideoItemEntity _item;
            _item = new PickerVideoItemEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            _item.thumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            // duration and date are read as longs with no NULL check, so a NULL in either would
            // read as 0.
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            _item.isSelect = _tmp != 0;
            _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
            _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.uri = _cursor.getString(_cursorIndexOfUri);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of all videos, unsorted. The statement is released in finally once the cursor is
   * closed.
   */
  @Override
  public List<PickerVideoItemEntity> getPickerVideoItemEntityList() {
    final String _sql = "select * from t_picker_video_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUri");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickerVideoItemEntity _item;
        _item = new PickerVideoItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        _item.thumbUri = _cursor.getString(_cursorIndexOfThumbUri);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp != 0;
        _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observed list of all client parameters, in no set order. It emits again after each committed
   * change to t_client_params.
   */
  @Override
  public LiveData<List<ClientParamItemEntity>> loadClientParamItemEntityList() {
    final String _sql = "select * from t_client_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_client_params"}, false, new Callable<List<ClientParamItemEntity>>() {
      @Override
      public List<ClientParamItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
          final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
          final List<ClientParamItemEntity> _result = new ArrayList<ClientParamItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClientParamItemEntity _item;
            _item = new ClientParamItemEntity();
            _item.varName = _cursor.getString(_cursorIndexOfVarName);
            _item.varValue = _cursor.getString(_cursorIndexOfVarValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of all client parameters, using the same mapping as the observed version. An
   * empty table gives an empty list.
   */
  @Override
  public List<ClientParamItemEntity> getClientParamItemEntityList() {
    final String _sql = "select * from t_client_params";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
      final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
      final List<ClientParamItemEntity> _result = new ArrayList<ClientParamItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClientParamItemEntity _item;
        _item = new ClientParamItemEntity();
        _item.varName = _cursor.getString(_cursorIndexOfVarName);
        _item.varValue = _cursor.getString(_cursorIndexOfVarValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observed lookup of one parameter by name. It emits null until a row with that varName exists,
   * and again if that row is deleted.
   */
  @Override
  public LiveData<ClientParamItemEntity> loadClientParamItemEntity(String varName) {
    final String _sql = "select * from t_client_params where varName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (varName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, varName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_client_params"}, false, new Callable<ClientParamItemEntity>() {
      @Override
      public ClientParamItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "varName");
          final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "varValue");
          final ClientParamItemEntity _result;
          // Only the first matching row is mapped. varValue may be null if it was saved as null.
          if(_cursor.moveToFirst()) {
            _result = new ClientParamItemEntity();
            _result.varName = _cursor.getString(_cursorIndexOfVarName);
            _result.varValue = _cursor.getString(_cursorIndexOfVarValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
