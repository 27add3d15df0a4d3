/*
 * Room-generated code behind BroadcastDao. The constructor builds an insert-or-replace adapter and
 * a delete-by-id adapter, and save and delete run them over whole arrays inside one transaction.
 * getBroadcastItemEntityList queries once on the caller's thread and releases its statement.
 * loadBroadcastItemEntityList gives Room a Callable that reruns the same query whenever
 * t_broadcast_list is invalidated and keeps its statement until finalization.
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

import com.evtemex.jy.db.entity.BroadcastItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of BroadcastDao over t_broadcast_list; writes run in their own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BroadcastDao_Impl implements BroadcastDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BroadcastItemEntity> __insertionAdapterOfBroadcastItemEntity;

  private final EntityDeletionOrUpdateAdapter<BroadcastItemEntity> __deletionAdapterOfBroadcastItemEntity;

  public BroadcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBroadcastItemEntity = new EntityInsertionAdapter<BroadcastItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound explicitly, so an entity with an existing id replaces that row.
        return "INSERT OR REPLACE INTO `t_broadcast_list` (`id`,`text`,`validateTime`,`updateTime`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastItemEntity value) {
        // id is a primitive and is always bound, so an entity whose id was never set is stored
        // under id 0.
        stmt.bindLong(1, value.id);
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        // The three time fields are primitives bound as numbers and are never NULL.
        stmt.bindLong(3, value.validateTime);
        stmt.bindLong(4, value.updateTime);
        stmt.bindLong(5, value.logTime);
      }
    };
    this.__deletionAdapterOfBroadcastItemEntity = new EntityDeletionOrUpdateAdapter<BroadcastItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id alone, and the other fields of the passed entity are ignored.
        return "DELETE FROM `t_broadcast_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastItemEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void save(final BroadcastItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any element skips setTransactionSuccessful, so endTransaction rolls back the
      // whole batch.
      __insertionAdapterOfBroadcastItemEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BroadcastItemEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once for each entity in the array.
      __deletionAdapterOfBroadcastItemEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BroadcastItemEntity> getBroadcastItemEntityList() {
    final String _sql = "select * from t_broadcast_list order by logTime desc";
    // There is nothing to bind, so the statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread, which Room only allows off the main thread by
    // default.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfValidateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validateTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // The list is presized to the row count and is never null; an empty table gives an empty
      // list.
      final List<BroadcastItemEntity> _result = new ArrayList<BroadcastItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BroadcastItemEntity _item;
        _item = new BroadcastItemEntity();
        // id is read with getInt to match the entity's int field.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.validateTime = _cursor.getLong(_cursorIndexOfValidateTime);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The one-shot statement goes back to the pool straight after the read.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BroadcastItemEntity>> loadBroadcastItemEntityList() {
    final String _sql = "select * from t_broadcast_list order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the Callable on its query executor while the LiveData is active and whenever the
    // table is invalidated, for example after save or delete through this DAO.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_broadcast_list"}, false, new Callable<List<BroadcastItemEntity>>() {
      @Override
      public List<BroadcastItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfValidateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "validateTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<BroadcastItemEntity> _result = new ArrayList<BroadcastItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BroadcastItemEntity _item;
            _item = new BroadcastItemEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.validateTime = _cursor.getLong(_cursorIndexOfValidateTime);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the statement is reused on every rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to Room's pool only when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
