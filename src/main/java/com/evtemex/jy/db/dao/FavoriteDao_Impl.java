/*
 * Stores, removes and observes favorite entries in the t_fav_list table through a RoomDatabase
 * handed in by the caller. The constructor builds one insert adapter and one delete adapter, each
 * once. save and delete reuse them, each inside its own transaction. loadFavItemEntityList returns
 * a LiveData whose query reruns whenever Room reports t_fav_list as changed, so rows written by
 * save or delete show up in its next result.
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

import com.evtemex.jy.db.entity.FavItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDao_Impl implements FavoriteDao {
  /**
   * Every method reads and writes through this database, and the change tracking behind the
   * LiveData also runs through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavItemEntity> __insertionAdapterOfFavItemEntity;

  private final EntityDeletionOrUpdateAdapter<FavItemEntity> __deletionAdapterOfFavItemEntity;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that clashes with an existing row on a unique or primary
    // key replaces that row instead of failing. Saving the same entry twice therefore leaves one
    // row that holds the latest values.
    this.__insertionAdapterOfFavItemEntity = new EntityInsertionAdapter<FavItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_fav_list` (`userId`,`favoriteId`,`contentType`,`content`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItemEntity value) {
        // The nullable text fields bind SQL NULL explicitly, while favoriteId and logTime are
        // primitives bound with bindLong. Placeholder numbers 1 to 5 follow the column order
        // written in the INSERT.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.favoriteId);
        if (value.contentType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contentType);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.logTime);
      }
    };
    this.__deletionAdapterOfFavItemEntity = new EntityDeletionOrUpdateAdapter<FavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on userId and favoriteId only, and the entity's other fields are
        // ignored. A null userId binds NULL, and because `= NULL` is never true in SQL, such a
        // call deletes nothing.
        return "DELETE FROM `t_fav_list` WHERE `userId` = ? AND `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.favoriteId);
      }
    };
  }

  @Override
  public void save(final FavItemEntity... favItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavItemEntity.insert(favItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavItemEntity favItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded, so deleting a row that does
      // not exist is not an error.
      __deletionAdapterOfFavItemEntity.handle(favItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavItemEntity>> loadFavItemEntityList(final String userId) {
    // Rows come back newest first by logTime: stored values 100, 300 and 200 are returned in the
    // order 300, 200, 100.
    final String _sql = "select * from t_fav_list where userId = ? order by logTime desc";
    // This pooled query has one argument slot. It is bound once here and reused on every rerun of
    // the callable, so it cannot be released after the first run.
    final  RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false flag runs the query outside a transaction. t_fav_list is the only table whose
    // invalidation triggers a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_fav_list"}, false, new Callable<List<FavItemEntity>>() {
      @Override
      public List<FavItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result, so the table must
          // keep all five of these columns.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // Sizing the list from the cursor's row count avoids regrowth while the rows are copied.
          final List<FavItemEntity> _result = new ArrayList<FavItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavItemEntity _item;
            _item = new FavItemEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.favoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
            _item.contentType = _cursor.getString(_cursorIndexOfContentType);
            _item.content = _cursor.getString(_cursorIndexOfContent);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to Room's pool only when this callable is garbage collected,
        // because until then the LiveData may rerun it.
        _statement.release();
      }
    });
  }
}
