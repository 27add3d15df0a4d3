/*
 * Stores and reads two ranking tables, RankRichEntity and RankCharmEntity, which share the same
 * ten columns keyed by userId. The constructor builds one prepared-statement adapter per table for
 * each of insert, delete and update, and each adapter copies an entity's fields into SQL
 * parameters by position. Every write method runs its adapter inside its own transaction on the
 * shared database handle. The read methods map full-table cursors back into entity lists, either
 * once on the calling thread or as LiveData that re-runs the query whenever its table changes.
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

import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.db.entity.RankRichEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RankDao_Impl implements RankDao {
  // Shared database handle that every adapter, transaction and query in this class goes through.
  private final RoomDatabase __db;

  // Inserts RankRichEntity rows and replaces any row that collides on a unique key.
  private final EntityInsertionAdapter<RankRichEntity> __insertionAdapterOfRankRichEntity;

  // Same as the RankRichEntity insert adapter, but it writes to the RankCharmEntity table.
  private final EntityInsertionAdapter<RankCharmEntity> __insertionAdapterOfRankCharmEntity;

  // Deletes RankRichEntity rows that match on userId alone.
  private final EntityDeletionOrUpdateAdapter<RankRichEntity> __deletionAdapterOfRankRichEntity;

  // Deletes RankCharmEntity rows that match on userId alone.
  private final EntityDeletionOrUpdateAdapter<RankCharmEntity> __deletionAdapterOfRankCharmEntity;

  // Rewrites every column of the RankRichEntity row whose userId matches.
  private final EntityDeletionOrUpdateAdapter<RankRichEntity> __updateAdapterOfRankRichEntity;

  // Rewrites every column of the RankCharmEntity row whose userId matches.
  private final EntityDeletionOrUpdateAdapter<RankCharmEntity> __updateAdapterOfRankCharmEntity;

  public RankDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any row that conflicts on a unique key and then inserts the new
    // one. Saving an entity whose userId already exists therefore overwrites that row instead of
    // failing.
    this.__insertionAdapterOfRankRichEntity = new EntityInsertionAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RankRichEntity` (`userId`,`rankIndex`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`vip`,`upOrDown`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        // Each String field becomes SQL NULL when it is null, because a null cannot be bound with
        // bindString. Parameter indexes are 1-based and must follow the column order in the query
        // above.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        // Integer fields widen to long. They need no null branch, since they are bound directly as
        // long values.
        stmt.bindLong(2, value.rankIndex);
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        // SQLite has no boolean type, so vip is stored as 1 for true and 0 for false. The readers
        // turn any non-zero value back into true.
        final int _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        // The tenth parameter closes the ten-column list. Adding a column means extending both the
        // query and this binding, in the same order.
        stmt.bindLong(10, value.logTime);
      }
    };
    // Uses the same column layout and binding order as the RankRichEntity adapter, but targets the
    // RankCharmEntity table.
    this.__insertionAdapterOfRankCharmEntity = new EntityInsertionAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RankCharmEntity` (`userId`,`rankIndex`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`vip`,`upOrDown`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.rankIndex);
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
      }
    };
    // Only userId is bound. Every other field of the entity passed in is ignored when choosing
    // which row to delete.
    this.__deletionAdapterOfRankRichEntity = new EntityDeletionOrUpdateAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RankRichEntity` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        // A null userId binds NULL. In SQL, `userId = NULL` is never true, so that delete removes
        // no rows.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    this.__deletionAdapterOfRankCharmEntity = new EntityDeletionOrUpdateAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RankCharmEntity` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // The OR REPLACE conflict clause lets an update that collides with a unique key replace the
    // clashing row instead of aborting.
    this.__updateAdapterOfRankRichEntity = new EntityDeletionOrUpdateAdapter<RankRichEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RankRichEntity` SET `userId` = ?,`rankIndex` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`vip` = ?,`upOrDown` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankRichEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.rankIndex);
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
        // The eleventh parameter fills the WHERE clause, using the same userId as the SET list.
        // For example, if userId is "u1", both the first and the eleventh parameters are "u1", so
        // the update cannot change a row's key and only changes its other columns.
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
    // Does the same as the RankRichEntity update, binding eleven parameters against the
    // RankCharmEntity table.
    this.__updateAdapterOfRankCharmEntity = new EntityDeletionOrUpdateAdapter<RankCharmEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `RankCharmEntity` SET `userId` = ?,`rankIndex` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`vip` = ?,`upOrDown` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RankCharmEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        stmt.bindLong(2, value.rankIndex);
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.bodyHeight);
        stmt.bindLong(7, value.birthday);
        final int _tmp = value.vip ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.upOrDown == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.upOrDown);
        }
        stmt.bindLong(10, value.logTime);
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final RankRichEntity item) {
    // The database checks that no coroutine-based transaction is active before this blocking
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    // The write is committed only if setTransactionSuccessful runs. If the insert throws, the
    // finally block ends the transaction without it, and the change is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankRichEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RankRichEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is inserted inside one transaction, so a failure on any item rolls back all of
      // them. An empty array commits an empty transaction.
      __insertionAdapterOfRankRichEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RankCharmEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankCharmEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RankCharmEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRankCharmEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankRichEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it deleted, and this method ignores that count. A
      // missing row is not an error.
      __deletionAdapterOfRankRichEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankRichEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are deleted in one transaction, so a failure part way through keeps none of the
      // deletions.
      __deletionAdapterOfRankRichEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankCharmEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankCharmEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RankCharmEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRankCharmEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RankRichEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's userId, the update matches nothing and no row is changed.
      __updateAdapterOfRankRichEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RankCharmEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRankCharmEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RankRichEntity>> loadRankRichEntityList() {
    // Reads every row with no WHERE clause or ORDER BY, so the row order is whatever SQLite
    // returns.
    final String _sql = "select * from RankRichEntity";
    // The query takes no arguments, hence 0. The statement is kept for the life of the LiveData so
    // the query can run again after later changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the RankRichEntity table and runs the callable again, off
    // the calling thread, each time that table changes while the LiveData is observed. Passing
    // false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RankRichEntity"}, false, new Callable<List<RankRichEntity>>() {
      @Override
      public List<RankRichEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of reading the wrong column.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // getCount sizes the list up front, so an empty table yields an empty list rather than
          // null.
          final List<RankRichEntity> _result = new ArrayList<RankRichEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RankRichEntity _item;
            _item = new RankRichEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            // Any stored value other than 0 becomes true, matching the 1 or 0 that the adapters
            // write.
            _item.vip = _tmp != 0;
            _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next re-run, so
          // it is released in finalize.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage-collected and can no longer run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RankRichEntity> getRankRichEntityList() {
    // Runs the same full-table read as loadRankRichEntityList, but once and on the calling thread,
    // returning a plain list.
    final String _sql = "select * from RankRichEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocks the caller until the query finishes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<RankRichEntity> _result = new ArrayList<RankRichEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RankRichEntity _item;
        _item = new RankRichEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp != 0;
        _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is used only once here, so it is released with the cursor, even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RankCharmEntity>> loadRankCharmEntityList() {
    // Observes the RankCharmEntity table the same way loadRankRichEntityList observes
    // RankRichEntity.
    final String _sql = "select * from RankCharmEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RankCharmEntity"}, false, new Callable<List<RankCharmEntity>>() {
      @Override
      public List<RankCharmEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<RankCharmEntity> _result = new ArrayList<RankCharmEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RankCharmEntity _item;
            _item = new RankCharmEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _item.vip = _tmp != 0;
            _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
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
        _statement.release();
      }
    });
  }

  @Override
  public List<RankCharmEntity> getRankCharmEntityList() {
    // Reads every RankCharmEntity row once on the calling thread, with the same column mapping as
    // the LiveData variant.
    final String _sql = "select * from RankCharmEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRankIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rankIndex");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfUpOrDown = CursorUtil.getColumnIndexOrThrow(_cursor, "upOrDown");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<RankCharmEntity> _result = new ArrayList<RankCharmEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RankCharmEntity _item;
        _item = new RankCharmEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.rankIndex = _cursor.getInt(_cursorIndexOfRankIndex);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp != 0;
        _item.upOrDown = _cursor.getString(_cursorIndexOfUpOrDown);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the one-shot statement, including when an exception escapes
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
