/*
 * Implements VipDao over Room. The constructor prepares an insert-or-replace adapter and an
 * update-or-replace adapter for t_vip, and each write runs in its own transaction. Both reads map
 * a cursor row to VipEntity the same way: vip is stored as 1 or 0, and any nonzero value turns
 * back into true. loadVipEntity gives Room a query callable that reruns whenever t_vip changes,
 * while getVipEntity runs once on the calling thread and frees its statement at once.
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

import com.evtemex.jy.db.entity.VipEntity;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VipDao_Impl implements VipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VipEntity> __insertionAdapterOfVipEntity;

  private final EntityDeletionOrUpdateAdapter<VipEntity> __updateAdapterOfVipEntity;

  public VipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Every column is bound, including userId; with OR REPLACE, a row whose key clashes is removed
    // and the new one written in its place. vip is written as 1 for true and 0 for false.
    this.__insertionAdapterOfVipEntity = new EntityInsertionAdapter<VipEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_vip` (`userId`,`startTime`,`endTime`,`updateTime`,`vip`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.updateTime);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.logTime);
      }
    };
    // userId is bound twice, as the new value in SET and as the key in WHERE, so the row keeps its
    // userId. A null userId makes WHERE compare against NULL, which matches no row, so nothing is
    // updated.
    this.__updateAdapterOfVipEntity = new EntityDeletionOrUpdateAdapter<VipEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_vip` SET `userId` = ?,`startTime` = ?,`endTime` = ?,`updateTime` = ?,`vip` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VipEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.updateTime);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.logTime);
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final VipEntity vipEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVipEntity.insert(vipEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VipEntity vipEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once; an entity whose userId has no row changes nothing.
      __updateAdapterOfVipEntity.handle(vipEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VipEntity> loadVipEntity(final String userId) {
    final String _sql = "select * from t_vip where userId = ?";
    // acquire takes a pooled statement with one argument slot. It is bound here once and reused by
    // every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room watches t_vip and calls call() again after each committed change, posting the new
    // result; false means the query itself is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_vip"}, false, new Callable<VipEntity>() {
      @Override
      public VipEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final VipEntity _result;
          // Only the first row is mapped, and an empty cursor yields null, which the LiveData
          // emits as is. For example, a stored vip of 1 reads back as true and 0 as false.
          if(_cursor.moveToFirst()) {
            _result = new VipEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
            _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _result.vip = _tmp != 0;
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement has to outlive every query run, so it is released only when the callable
      // itself is finalized, not after each cursor closes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public VipEntity getVipEntity(final String userId) {
    final String _sql = "select * from t_vip where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Unlike the LiveData path, this query blocks the calling thread until the row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final VipEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new VipEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _result.vip = _tmp != 0;
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when a column lookup
      // throws, which getColumnIndexOrThrow does if t_vip lacks one of the six columns.
      _cursor.close();
      _statement.release();
    }
  }
}
