/*
 * Stores and reads three gift tables (t_gift_list, t_my_gift_list and t_user_gift_list) in a
 * Room-managed SQLite database. The constructor builds one insert, one delete and one update
 * adapter per entity type, and each save, delete and update overload sends its argument through
 * the matching adapter inside its own transaction. The adapters hold fixed SQL text and copy
 * entity fields into 1-based statement slots, writing SQL NULL for null strings. The query methods
 * do the reverse: they read columns by name from a cursor into new entity objects. The load…
 * readers return LiveData that reruns the query whenever its table changes, while the get… readers
 * run once on the calling thread; the shared RoomDatabase is the only state all of them touch.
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

import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.db.entity.UserGiftItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GiftDao over a single RoomDatabase. All nine adapters are created once and reused on
 * every call, so the SQL each method runs stays fixed for the life of the object.
 */
@SuppressWarnings("unchecked")
public final class GiftDao_Impl implements GiftDao {
  /**
   * The database that every adapter and query runs against. It also provides the transaction calls
   * used by the writers and the invalidation tracker behind the LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapters use INSERT OR REPLACE. Saving an entity whose row collides with an existing
   * key or unique constraint therefore overwrites the old row instead of throwing.
   */
  private final EntityInsertionAdapter<GiftItemEntity> __insertionAdapterOfGiftItemEntity;

  private final EntityInsertionAdapter<MyGiftItemEntity> __insertionAdapterOfMyGiftItemEntity;

  private final EntityInsertionAdapter<UserGiftItemEntity> __insertionAdapterOfUserGiftItemEntity;

  /**
   * Delete adapters match on one key column only: giftId for t_gift_list and t_user_gift_list,
   * itemId for t_my_gift_list. Every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<GiftItemEntity> __deletionAdapterOfGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyGiftItemEntity> __deletionAdapterOfMyGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserGiftItemEntity> __deletionAdapterOfUserGiftItemEntity;

  /**
   * Update adapters rewrite every column of the matched row. They bind the key twice: once as a
   * SET value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<GiftItemEntity> __updateAdapterOfGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyGiftItemEntity> __updateAdapterOfMyGiftItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserGiftItemEntity> __updateAdapterOfUserGiftItemEntity;

  /**
   * Only wires up the adapters; no SQL runs here. Each adapter keeps a reference to __db, so the
   * database passed in must be the one that owns the three tables.
   */
  public GiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiftItemEntity = new EntityInsertionAdapter<GiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind slots below: giftId=1, uid=2, name=3, imgUrl=4,
        // discount=5, price=6, logTime=7. Adding or reordering a column means changing both this
        // string and bind.
        return "INSERT OR REPLACE INTO `t_gift_list` (`giftId`,`uid`,`name`,`imgUrl`,`discount`,`price`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        // Each string field gets a null check because bindString does not accept null. A null
        // field is written as SQL NULL instead.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        // Numeric fields are bound with bindLong and have no null check, so these three columns
        // are always written as numbers.
        stmt.bindLong(5, value.discount);
        stmt.bindLong(6, value.price);
        stmt.bindLong(7, value.logTime);
      }
    };
    this.__insertionAdapterOfMyGiftItemEntity = new EntityInsertionAdapter<MyGiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns map to slots 1–12 in this order. Bind must follow exactly the same
        // sequence or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `t_my_gift_list` (`itemId`,`uid`,`userId`,`nickname`,`avatar`,`giftId`,`name`,`imgUrl`,`count`,`discount`,`price`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.giftId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.giftId);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrl);
        }
        // Slots 9–12 carry the numeric fields count, discount, price and logTime, bound without
        // null checks.
        stmt.bindLong(9, value.count);
        stmt.bindLong(10, value.discount);
        stmt.bindLong(11, value.price);
        stmt.bindLong(12, value.logTime);
      }
    };
    this.__insertionAdapterOfUserGiftItemEntity = new EntityInsertionAdapter<UserGiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns, slots 1–6. Unlike t_gift_list, this table has userId and count and no uid,
        // discount or price.
        return "INSERT OR REPLACE INTO `t_user_gift_list` (`giftId`,`userId`,`name`,`imgUrl`,`count`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        // count and logTime fill the last two slots, bound as numbers with no null path.
        stmt.bindLong(5, value.count);
        stmt.bindLong(6, value.logTime);
      }
    };
    this.__deletionAdapterOfGiftItemEntity = new EntityDeletionOrUpdateAdapter<GiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the t_gift_list row whose giftId equals the entity's giftId, whatever its other
        // fields hold.
        return "DELETE FROM `t_gift_list` WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        // A null giftId binds NULL. Since `giftId = NULL` is never true in SQL, such an entity
        // deletes nothing.
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
      }
    };
    this.__deletionAdapterOfMyGiftItemEntity = new EntityDeletionOrUpdateAdapter<MyGiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // t_my_gift_list rows are deleted by itemId, not giftId, so several rows sharing a giftId
        // are removed one at a time by their itemIds.
        return "DELETE FROM `t_my_gift_list` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
      }
    };
    this.__deletionAdapterOfUserGiftItemEntity = new EntityDeletionOrUpdateAdapter<UserGiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes from t_user_gift_list by giftId alone; the entity's userId takes no part in the
        // match.
        return "DELETE FROM `t_user_gift_list` WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
      }
    };
    this.__updateAdapterOfGiftItemEntity = new EntityDeletionOrUpdateAdapter<GiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Example: an entity with giftId "g1" and price 300 binds "g1" into slots 1 and 8. The row
        // g1 then gets price 300 and every other column taken from the object. OR REPLACE means a
        // constraint clash during the update removes the clashing row rather than failing.
        return "UPDATE OR REPLACE `t_gift_list` SET `giftId` = ?,`uid` = ?,`name` = ?,`imgUrl` = ?,`discount` = ?,`price` = ?,`logTime` = ? WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftItemEntity value) {
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.discount);
        stmt.bindLong(6, value.price);
        stmt.bindLong(7, value.logTime);
        // Slot 8 is the WHERE key. It reuses the entity's current giftId, so the row updated is
        // the one already stored under that same id.
        if (value.giftId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.giftId);
        }
      }
    };
    this.__updateAdapterOfMyGiftItemEntity = new EntityDeletionOrUpdateAdapter<MyGiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirteen slots: twelve SET values followed by itemId again as the WHERE key in slot 13.
        return "UPDATE OR REPLACE `t_my_gift_list` SET `itemId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`avatar` = ?,`giftId` = ?,`name` = ?,`imgUrl` = ?,`count` = ?,`discount` = ?,`price` = ?,`logTime` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGiftItemEntity value) {
        if (value.itemId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.itemId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        if (value.giftId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.giftId);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrl);
        }
        stmt.bindLong(9, value.count);
        stmt.bindLong(10, value.discount);
        stmt.bindLong(11, value.price);
        stmt.bindLong(12, value.logTime);
        // Slot 13 repeats itemId for the WHERE clause, so the matched row is the one stored under
        // the object's current itemId.
        if (value.itemId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.itemId);
        }
      }
    };
    this.__updateAdapterOfUserGiftItemEntity = new EntityDeletionOrUpdateAdapter<UserGiftItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven slots: six SET values, then giftId again in slot 7 for the WHERE clause. The match
        // ignores userId.
        return "UPDATE OR REPLACE `t_user_gift_list` SET `giftId` = ?,`userId` = ?,`name` = ?,`imgUrl` = ?,`count` = ?,`logTime` = ? WHERE `giftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserGiftItemEntity value) {
        if (value.giftId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.giftId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.count);
        stmt.bindLong(6, value.logTime);
        // The WHERE key in slot 7 is the same giftId bound in slot 1, so the update cannot move a
        // row to a different giftId.
        if (value.giftId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.giftId);
        }
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if insert returns normally. endTransaction therefore
   * commits on success and rolls back when insert throws. If the caller already holds a
   * transaction, this one nests inside it and commits with the outer one.
   */
  @Override
  public void save(final GiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftItemEntity.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are inserted inside one transaction. An exception on the third of five entities
   * also rolls back the first two. An empty array runs no insert and commits an empty transaction.
   */
  @Override
  public void save(final GiftItemEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftItemEntity.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for t_my_gift_list. A replaced row takes every column from args, so
   * no old value survives a save.
   */
  @Override
  public void save(final MyGiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGiftItemEntity.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form for t_my_gift_list inserts all or none of the entities, as in the
   * GiftItemEntity version.
   */
  @Override
  public void save(final MyGiftItemEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGiftItemEntity.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one row to t_user_gift_list through the same commit-or-rollback pattern.
   */
  @Override
  public void save(final UserGiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGiftItemEntity.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every UserGiftItemEntity passed is inserted in one transaction, so a failure on any element
   * leaves the table unchanged.
   */
  @Override
  public void save(final UserGiftItemEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserGiftItemEntity.insert(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows affected, and that count is dropped here. Deleting a row
   * that does not exist is therefore silent.
   */
  @Override
  public void delete(final GiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGiftItemEntity.handle(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element, all inside this one transaction, so either
   * every listed row goes or none does.
   */
  @Override
  public void delete(final GiftItemEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGiftItemEntity.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by itemId; the affected count is discarded, as in the other delete overloads.
   */
  @Override
  public void delete(final MyGiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyGiftItemEntity.handle(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The batch delete for t_my_gift_list is all-or-nothing because of the surrounding transaction.
   */
  @Override
  public void delete(final MyGiftItemEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyGiftItemEntity.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes from t_user_gift_list by giftId only, so rows with that giftId are removed whatever
   * their userId.
   */
  @Override
  public void delete(final UserGiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserGiftItemEntity.handle(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each element's giftId is deleted in turn within the single transaction.
   */
  @Override
  public void delete(final UserGiftItemEntity... args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserGiftItemEntity.handleMultiple(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count is discarded. An entity with no matching row changes nothing and raises
   * no error. Each update overload takes a single entity only.
   */
  @Override
  public void update(final GiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGiftItemEntity.handle(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the t_my_gift_list row whose itemId matches, inside its own transaction.
   */
  @Override
  public void update(final MyGiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyGiftItemEntity.handle(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the t_user_gift_list row whose giftId matches, regardless of which userId the stored
   * row has.
   */
  @Override
  public void update(final UserGiftItemEntity args) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserGiftItemEntity.handle(args);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is bound once here and shared by every rerun of the callable. While the LiveData
   * is observed, any write to t_gift_list triggers call() again and emits a fresh list. The false
   * flag means each run is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<GiftItemEntity>> loadGiftItemEntityList(String uid) {
    final String _sql = "select * from t_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL. Since `uid = NULL` matches no row, the result is an empty list, not
    // the rows whose uid is null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_gift_list"}, false, new Callable<List<GiftItemEntity>>() {
      @Override
      public List<GiftItemEntity> call() throws Exception {
        // Each run opens its own cursor and closes it in finally, so repeated reruns do not leak
        // cursors. The statement is kept, because later reruns still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the table's physical column order does not
          // matter. A missing column throws instead of returning partial data.
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // getCount only presizes the list. With zero matching rows, the result is an empty list,
          // never null.
          final List<GiftItemEntity> _result = new ArrayList<GiftItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GiftItemEntity _item;
            _item = new GiftItemEntity();
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this callable is garbage-collected,
      // because the LiveData may rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs once, synchronously, on the caller's thread. Unlike the LiveData variant, the statement
   * is released right after the read and cannot be reused.
   */
  @Override
  public List<GiftItemEntity> getGiftItemEntityList(String uid) {
    final String _sql = "select * from t_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The assertion stops this blocking read from running inside a suspending transaction on the
    // same thread. Binding happens first because it does not touch the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<GiftItemEntity> _result = new ArrayList<GiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftItemEntity _item;
        _item = new GiftItemEntity();
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Watches t_my_gift_list and filters on uid rather than userId. A null uid therefore gives an
   * empty list.
   */
  @Override
  public LiveData<List<MyGiftItemEntity>> loadMyGiftItemEntityList(String uid) {
    final String _sql = "select * from t_my_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_gift_list"}, false, new Callable<List<MyGiftItemEntity>>() {
      @Override
      public List<MyGiftItemEntity> call() throws Exception {
        // Same cursor lifecycle as the t_gift_list reader: one cursor per run, closed every time,
        // with the statement kept alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<MyGiftItemEntity> _result = new ArrayList<MyGiftItemEntity>(_cursor.getCount());
          // Each row becomes a new MyGiftItemEntity, so emitted lists never share objects with
          // earlier emissions.
          while(_cursor.moveToNext()) {
            final MyGiftItemEntity _item;
            _item = new MyGiftItemEntity();
            _item.itemId = _cursor.getString(_cursorIndexOfItemId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.count = _cursor.getInt(_cursorIndexOfCount);
            _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
            _item.price = _cursor.getInt(_cursorIndexOfPrice);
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

  /**
   * A one-shot read of t_my_gift_list by uid, with no ordering clause, so the row order is
   * whatever SQLite returns.
   */
  @Override
  public List<MyGiftItemEntity> getMyGiftItemEntityList(String uid) {
    final String _sql = "select * from t_my_gift_list where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guards against a blocking read inside a suspending transaction before any query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<MyGiftItemEntity> _result = new ArrayList<MyGiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyGiftItemEntity _item;
        _item = new MyGiftItemEntity();
        _item.itemId = _cursor.getString(_cursorIndexOfItemId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.discount = _cursor.getInt(_cursorIndexOfDiscount);
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled statement returned even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by userId, sorts by logTime from newest to oldest and keeps at most 5 rows. Example:
   * rows with logTime 10, 20, …, 70 emit 70, 60, 50, 40, 30.
   */
  @Override
  public LiveData<List<UserGiftItemEntity>> loadUserGiftItemEntityList(String userId) {
    final String _sql = "select * from t_user_gift_list where userId = ? order by logTime desc limit 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only t_user_gift_list is watched, so a write to another table does not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_gift_list"}, false, new Callable<List<UserGiftItemEntity>>() {
      @Override
      public List<UserGiftItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<UserGiftItemEntity> _result = new ArrayList<UserGiftItemEntity>(_cursor.getCount());
          // With the limit, the loop builds at most five entities per run.
          while(_cursor.moveToNext()) {
            final UserGiftItemEntity _item;
            _item = new UserGiftItemEntity();
            _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.count = _cursor.getInt(_cursorIndexOfCount);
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

  /**
   * Unlike the LiveData reader above, this query has no order or limit. It returns every row for
   * userId in SQLite's unspecified order.
   */
  @Override
  public List<UserGiftItemEntity> getUserGiftItemEntityList(String userId) {
    final String _sql = "select * from t_user_gift_list where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The synchronous readers all run this check before opening a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<UserGiftItemEntity> _result = new ArrayList<UserGiftItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserGiftItemEntity _item;
        _item = new UserGiftItemEntity();
        _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.count = _cursor.getInt(_cursorIndexOfCount);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the row for one user and gift pair. The two placeholders are filled in order, userId
   * in slot 1 and giftId in slot 2.
   */
  @Override
  public UserGiftItemEntity getUserGiftItemEntity(String userId, String giftId) {
    final String _sql = "select * from t_user_gift_list where userId = ? and giftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The index is set explicitly to 2 so the second value cannot land in slot 1. If either
    // argument is null, nothing matches.
    _argIndex = 2;
    if (giftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserGiftItemEntity _result;
      // moveToFirst reads only the first matching row. With no match, the method returns null, so
      // callers must check the result before using it.
      if(_cursor.moveToFirst()) {
        _result = new UserGiftItemEntity();
        _result.giftId = _cursor.getString(_cursorIndexOfGiftId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.count = _cursor.getInt(_cursorIndexOfCount);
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
