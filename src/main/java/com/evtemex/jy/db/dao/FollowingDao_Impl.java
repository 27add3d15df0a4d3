/*
 * Carries out the FollowingDao operations on t_following_list through a RoomDatabase passed to the
 * constructor. Three statement adapters are built once and hold the insert, delete and update SQL;
 * each binds an entity's fields to its placeholders. Each write method wraps one adapter call in
 * its own transaction, so a failure rolls back the whole call. Reads acquire a pooled
 * RoomSQLiteQuery, bind uid and, for the single-entity lookup, userId, then copy each cursor row
 * field by field into a new FollowingItemEntity. The LiveData read keeps its query for later
 * reruns, while the blocking reads release theirs when they finish.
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

import com.evtemex.jy.db.entity.FollowingItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FollowingDao_Impl implements FollowingDao {
  // This database backs every write transaction, every blocking query and the invalidation
  // tracking used by the LiveData read.
  private final RoomDatabase __db;

  // Shared by both save overloads; it holds the INSERT OR REPLACE statement that writes all eleven
  // columns.
  private final EntityInsertionAdapter<FollowingItemEntity> __insertionAdapterOfFollowingItemEntity;

  // Shared by both delete overloads; it matches rows by uid and userId.
  private final EntityDeletionOrUpdateAdapter<FollowingItemEntity> __deletionAdapterOfFollowingItemEntity;

  // Used by update; it rewrites all eleven columns of the row matched by uid and userId.
  private final EntityDeletionOrUpdateAdapter<FollowingItemEntity> __updateAdapterOfFollowingItemEntity;

  public FollowingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingItemEntity = new EntityInsertionAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // On a clash with an existing unique or primary key, the old row is removed and this one
        // is written, so save also serves as an upsert.
        return "INSERT OR REPLACE INTO `t_following_list` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`tags`,`signText`,`location`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingItemEntity value) {
        // Placeholders 1 to 11 follow the column order in the INSERT. Nullable strings bind SQL
        // NULL instead of calling bindString with null.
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        // birthday is bound with bindLong without a null check, so it is a primitive and always
        // writes a number.
        stmt.bindLong(5, value.birthday);
        // bodyHeight is a boxed integer. Without the null check, passing it to bindLong would
        // unbox null and throw a NullPointerException.
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.logTime);
      }
    };
    this.__deletionAdapterOfFollowingItemEntity = new EntityDeletionOrUpdateAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uid and userId identify the row to delete. If either one is null, NULL is bound, `=
        // NULL` never matches in SQL, and nothing is removed.
        return "DELETE FROM `t_following_list` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingItemEntity value) {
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
    this.__updateAdapterOfFollowingItemEntity = new EntityDeletionOrUpdateAdapter<FollowingItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 fill SET and placeholders 12 and 13 fill WHERE, all taken from the
        // same entity. The key columns are therefore rewritten to their own values. If no row has
        // that uid and userId, nothing changes, unlike save, which would insert. OR REPLACE
        // removes any other row that the new values clash with on a unique constraint.
        return "UPDATE OR REPLACE `t_following_list` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`location` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.logTime);
        // The WHERE values repeat uid and userId, so their positions 12 and 13 must stay after the
        // eleven SET placeholders if columns are added or reordered.
        if (value.uid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.userId);
        }
      }
    };
  }

  @Override
  public void save(final FollowingItemEntity followingItem) {
    // The transaction makes the insert all-or-nothing. endTransaction in the finally block rolls
    // back whenever the insert throws before setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingItemEntity.insert(followingItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final FollowingItemEntity... followingItems) {
    // Every element is inserted inside one transaction, so a failure partway through leaves none
    // of the call's rows written. An empty array commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowingItemEntity.insert(followingItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowingItemEntity followingItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is ignored, so a missing row is not
      // reported.
      __deletionAdapterOfFollowingItemEntity.handle(followingItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowingItemEntity... followingItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each element inside this single transaction, so a
      // failure partway through also undoes the earlier deletes.
      __deletionAdapterOfFollowingItemEntity.handleMultiple(followingItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FollowingItemEntity followingItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so updating an entity that has no stored row
      // completes silently without inserting.
      __updateAdapterOfFollowingItemEntity.handle(followingItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FollowingItemEntity>> loadFollowingItemEntityList(final String uid) {
    // The query has no ORDER BY, so row order is whatever SQLite produces and is not guaranteed.
    final String _sql = "select * from t_following_list where uid = ?";
    // The query is bound once and reused on every rerun, so it is released only in the callable's
    // finalize.
    final  RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The LiveData reruns the callable whenever t_following_list is invalidated, for example after
    // save, delete or update. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_list"}, false, new Callable<List<FollowingItemEntity>>() {
      @Override
      public List<FollowingItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if the result lacks any of the eleven columns, which ties the
          // mapping below to the table layout.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized from the cursor's row count before the rows are copied.
          final List<FollowingItemEntity> _result = new ArrayList<FollowingItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowingItemEntity _item;
            _item = new FollowingItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // The isNull check keeps a NULL bodyHeight as null; getInt alone would report a number
            // for it.
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _item.bodyHeight = null;
            } else {
              _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            }
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.signText = _cursor.getString(_cursorIndexOfSignText);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when mapping throws, but the statement
          // stays alive for the next rerun.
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
  public List<FollowingItemEntity> getFollowingItemEntityList(final String uid) {
    final String _sql = "select * from t_following_list where uid = ?";
    final  RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Throws if called from inside a suspending Room transaction; blocking reads like this one
    // must not run there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<FollowingItemEntity> _result = new ArrayList<FollowingItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowingItemEntity _item;
        _item = new FollowingItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _item.bodyHeight = null;
        } else {
          _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. The finally block ensures
      // both happen even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FollowingItemEntity getFollowingItemEntity(final String uid, final String userId) {
    final String _sql = "select * from t_following_list where uid = ? and userId = ?";
    // This pooled query has two argument slots, filled below by uid at position 1 and userId at
    // position 2.
    final  RoomSQLiteQuery _statement =  RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // _argIndex moves to the second placeholder so that userId binds to `userId = ?`, not over
    // uid.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final FollowingItemEntity _result;
      // Only the first row is read, and the result is null when nothing matches. For example, a
      // uid and userId pair with no stored row returns null, and any further matching rows are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new FollowingItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        // As in the list reads, a NULL bodyHeight stays null rather than being turned into a
        // number.
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _result.bodyHeight = null;
        } else {
          _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.signText = _cursor.getString(_cursorIndexOfSignText);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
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
}
