/*
 * Persists and removes SearchItemEntity rows in t_search_items. The constructor builds two
 * statement adapters on one RoomDatabase: an insert-or-replace adapter that binds all eight
 * columns, and a delete adapter that binds only the id. save and delete each wrap their adapter
 * call in a transaction, so a batch of entities is written or removed as a whole.
 */
package com.evtemex.jy.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.jy.db.entity.SearchItemEntity;

@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchItemEntity> __insertionAdapterOfSearchItemEntity;

  private final EntityDeletionOrUpdateAdapter<SearchItemEntity> __deletionAdapterOfSearchItemEntity;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 gets a key from the
    // database instead of writing row 0. Any other id replaces the row that holds it. Each String
    // field that is null is stored as SQL NULL.
    this.__insertionAdapterOfSearchItemEntity = new EntityInsertionAdapter<SearchItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_search_items` (`id`,`type`,`userId`,`nickname`,`gender`,`headImg`,`signText`,`tags`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemEntity value) {
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.signText == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.signText);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
      }
    };
    // Rows are matched by id alone, and an entity whose id has no row is skipped without error.
    this.__deletionAdapterOfSearchItemEntity = new EntityDeletionOrUpdateAdapter<SearchItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_search_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItemEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void save(final SearchItemEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any insert throws, setTransactionSuccessful is never reached, and endTransaction rolls
    // back every row of the batch.
    try {
      __insertionAdapterOfSearchItemEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchItemEntity... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchItemEntity.handleMultiple(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
