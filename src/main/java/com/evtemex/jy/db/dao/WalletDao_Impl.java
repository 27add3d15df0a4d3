/*
 * Implements WalletDao over a Room database for the t_wallet table. save and update each wrap one
 * write in a transaction, while loadWalletEntity and getWalletEntity run the same lookup by userId
 * and return null when no row matches. The constructor builds two adapters that hold the insert
 * and update SQL and bind a WalletEntity's six fields to it in column order. loadWalletEntity
 * delivers its result through LiveData that reruns the query each time t_wallet changes.
 * getWalletEntity runs the query once on the calling thread.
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

import com.evtemex.jy.db.entity.WalletEntity;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WalletDao_Impl implements WalletDao {
  // Database that every adapter and query in this class runs against; it is supplied by the caller
  // and never replaced.
  private final RoomDatabase __db;

  // Writes a WalletEntity with INSERT OR REPLACE, so saving a row whose key already exists
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<WalletEntity> __insertionAdapterOfWalletEntity;

  private final EntityDeletionOrUpdateAdapter<WalletEntity> __updateAdapterOfWalletEntity;

  public WalletDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWalletEntity = new EntityInsertionAdapter<WalletEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_wallet` (`userId`,`sysVal`,`val`,`withdrawVal`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletEntity value) {
        // A null userId is bound as SQL NULL. Strings and longs need different bind calls, so the
        // nullable field is checked first.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        // Placeholder indexes are 1-based and follow the column list in the query, so reordering
        // the columns there means reordering these binds.
        stmt.bindLong(2, value.sysVal);
        stmt.bindLong(3, value.val);
        stmt.bindLong(4, value.withdrawVal);
        stmt.bindLong(5, value.updateTime);
        stmt.bindLong(6, value.logTime);
      }
    };
    this.__updateAdapterOfWalletEntity = new EntityDeletionOrUpdateAdapter<WalletEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a clash with a unique key deletes the conflicting row instead of
        // aborting the update.
        return "UPDATE OR REPLACE `t_wallet` SET `userId` = ?,`sysVal` = ?,`val` = ?,`withdrawVal` = ?,`updateTime` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WalletEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.sysVal);
        stmt.bindLong(3, value.val);
        stmt.bindLong(4, value.withdrawVal);
        stmt.bindLong(5, value.updateTime);
        stmt.bindLong(6, value.logTime);
        // Slot 7 is the WHERE key and takes the same userId as slot 1, so an entity updates only
        // its own row. With a null userId, the comparison userId = NULL matches nothing.
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  @Override
  public void save(WalletEntity wallet) {
    // Room's check that this blocking call is not made from a thread running a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    try {
      __insertionAdapterOfWalletEntity.insert(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WalletEntity wallet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity and drops the count of changed rows it returns.
      // A userId with no row therefore changes nothing and raises no error.
      __updateAdapterOfWalletEntity.handle(wallet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<WalletEntity> loadWalletEntity(String mUserId) {
    final String _sql = "select * from t_wallet where userId = ?";
    // Takes a pooled statement with one argument slot; it must be released to return it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUserId);
    }
    // The LiveData watches t_wallet and reruns this Callable whenever that table changes, so the
    // bound statement must stay valid across many runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_wallet"}, false, new Callable<WalletEntity>() {
      @Override
      public WalletEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result lacks a named column, so a renamed column fails here instead of
          // reading the wrong data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSysVal = CursorUtil.getColumnIndexOrThrow(_cursor, "sysVal");
          final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
          final int _cursorIndexOfWithdrawVal = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawVal");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final WalletEntity _result;
          // Only the first row is read. With no row the result is null, so an unknown userId gives
          // observers a null value.
          if(_cursor.moveToFirst()) {
            _result = new WalletEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.sysVal = _cursor.getInt(_cursorIndexOfSysVal);
            _result.val = _cursor.getInt(_cursorIndexOfVal);
            _result.withdrawVal = _cursor.getInt(_cursorIndexOfWithdrawVal);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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
        // The statement is released only when the Callable is garbage-collected, because every
        // rerun reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public WalletEntity getWalletEntity(String mUserId) {
    final String _sql = "select * from t_wallet where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSysVal = CursorUtil.getColumnIndexOrThrow(_cursor, "sysVal");
      final int _cursorIndexOfVal = CursorUtil.getColumnIndexOrThrow(_cursor, "val");
      final int _cursorIndexOfWithdrawVal = CursorUtil.getColumnIndexOrThrow(_cursor, "withdrawVal");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final WalletEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WalletEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.sysVal = _cursor.getInt(_cursorIndexOfSysVal);
        _result.val = _cursor.getInt(_cursorIndexOfVal);
        _result.withdrawVal = _cursor.getInt(_cursorIndexOfWithdrawVal);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because this statement serves a single query; releasing it returns it to the
      // pool for reuse.
      _statement.release();
    }
  }
}
