/*
 * Room-generated implementation of BlackListDao. The constructor builds three statement adapters
 * once: insert-or-replace, delete and update, each binding an entity's fields to its statement.
 * Every write method wraps its adapter in a transaction. Reads either build a LiveData that reruns
 * its query whenever t_black_items changes, or query once on the calling thread and return the
 * first matching row or null.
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

import com.evtemex.jy.db.entity.BlackListItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of BlackListDao over t_black_items, one row per logged-in uid and blocked
 * userId. The queries take the callers' (uid, userId) order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlackListDao_Impl implements BlackListDao {
  // Every adapter and query runs against this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlackListItemEntity> __insertionAdapterOfBlackListItemEntity;

  private final EntityDeletionOrUpdateAdapter<BlackListItemEntity> __deletionAdapterOfBlackListItemEntity;

  private final EntityDeletionOrUpdateAdapter<BlackListItemEntity> __updateAdapterOfBlackListItemEntity;

  public BlackListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that saving an entity whose uid and userId already exist replaces
    // the old row instead of failing.
    this.__insertionAdapterOfBlackListItemEntity = new EntityInsertionAdapter<BlackListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_black_items` (`uid`,`userId`,`nickname`,`avatar`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListItemEntity value) {
        // A null string is bound as SQL NULL with bindNull rather than passed to bindString.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        // logTime is a primitive long, so it is always bound as a number; an unset value is stored
        // as 0.
        stmt.bindLong(5, value.logTime);
      }
    };
    this.__deletionAdapterOfBlackListItemEntity = new EntityDeletionOrUpdateAdapter<BlackListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on uid and userId only, so the nickname, avatar and logTime of the
        // passed entity have no effect on which row is removed.
        return "DELETE FROM `t_black_items` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListItemEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
      }
    };
    this.__updateAdapterOfBlackListItemEntity = new EntityDeletionOrUpdateAdapter<BlackListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes the statement fail, rather than replace, if it collides with another row.
        // A row that does not exist simply leaves nothing updated.
        return "UPDATE OR ABORT `t_black_items` SET `uid` = ?,`userId` = ?,`nickname` = ?,`avatar` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListItemEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        stmt.bindLong(5, value.logTime);
        // Parameters 6 and 7 bind uid and userId again for the WHERE clause, so the update finds
        // the row by the entity's own key and writes that same key back.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final BlackListItemEntity... entitys) {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every row of the batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction; an empty array commits nothing.
      __insertionAdapterOfBlackListItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final BlackListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlackListItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlackListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBlackListItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlackListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a row that does not exist changes nothing and does not throw.
      __deletionAdapterOfBlackListItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BlackListItemEntity>> loadBlackListItemEntities(final String uid) {
    final String _sql = "select * from t_black_items where uid = ? order by logTime desc";
    // The statement comes from Room's pool with one argument slot. It stays bound for the
    // LiveData's whole life, because every rerun reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid = NULL matches no row in SQL, so the list comes back empty.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The false flag means the query does not run inside a transaction. Room runs the Callable on
    // its query executor while the LiveData is active, and again whenever t_black_items is
    // invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_black_items"}, false, new Callable<List<BlackListItemEntity>>() {
      @Override
      public List<BlackListItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is presized to the row count. It is never null, and a uid with no rows yields
          // an empty list.
          final List<BlackListItemEntity> _result = new ArrayList<BlackListItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlackListItemEntity _item;
            _item = new BlackListItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this call so that later
          // reruns can use it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public BlackListItemEntity getBlackListItemEntity(final String uid, final String userId) {
    // moveToFirst below takes only the first row for this uid and userId and ignores any others.
    final String _sql = "select * from t_black_items where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs synchronously on the caller's thread; Room rejects main-thread queries unless the
    // database allows them.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final BlackListItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new BlackListItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        // When no row matches, the method returns null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this one-shot statement goes back to the pool right after use.
      _statement.release();
    }
  }
}
