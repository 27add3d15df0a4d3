/*
 * Stores and reads five kinds of article data in SQLite through Room: sub-categories, choice
 * summaries, hot summaries, summaries filtered by sub-category, and full article details. The
 * constructor builds, over the shared RoomDatabase, one insertion adapter per table that writes
 * with INSERT OR REPLACE and one deletion adapter per table keyed on id or articleId. The save and
 * delete methods wrap those adapters in one transaction per call. Each read has two forms: a
 * blocking get method that runs its query once and releases the pooled statement at once, and a
 * load method returning LiveData that re-runs the same query whenever its table is written. Rows
 * become entities by first resolving column indices by name and then copying fields row by row,
 * with requiredVip kept as 0 or 1.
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

import com.evtemex.jy.db.entity.LwArticleDetailEntity;
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.db.entity.LwSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LwArticleDao over one RoomDatabase. Every field is final and set in the constructor,
 * and each query method acquires its own statement per call, so concurrent callers never share
 * bound arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LwArticleDao_Impl implements LwArticleDao {
  // The database that every adapter and query runs against; the transactions opened on it by the
  // save and delete methods cover all adapter writes made in the same call.
  private final RoomDatabase __db;

  // Insertion adapters, one per table: each pairs a fixed INSERT OR REPLACE string from
  // createQuery with a bind method that fills the statement for each entity handed to insert.
  private final EntityInsertionAdapter<LwSubCategoryEntity> __insertionAdapterOfLwSubCategoryEntity;

  private final EntityInsertionAdapter<LwChoiceArticleSummaryEntity> __insertionAdapterOfLwChoiceArticleSummaryEntity;

  private final EntityInsertionAdapter<LwHotArticleSummaryEntity> __insertionAdapterOfLwHotArticleSummaryEntity;

  private final EntityInsertionAdapter<LwArticleSummaryEntity> __insertionAdapterOfLwArticleSummaryEntity;

  private final EntityInsertionAdapter<LwArticleDetailEntity> __insertionAdapterOfLwArticleDetailEntity;

  // Deletion adapters, one per table, keyed on id for sub-categories and on articleId for the
  // other four; fields other than the key are never bound, so an entity with only its key set is
  // enough to remove a row.
  private final EntityDeletionOrUpdateAdapter<LwSubCategoryEntity> __deletionAdapterOfLwSubCategoryEntity;

  private final EntityDeletionOrUpdateAdapter<LwChoiceArticleSummaryEntity> __deletionAdapterOfLwChoiceArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwHotArticleSummaryEntity> __deletionAdapterOfLwHotArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwArticleSummaryEntity> __deletionAdapterOfLwArticleSummaryEntity;

  private final EntityDeletionOrUpdateAdapter<LwArticleDetailEntity> __deletionAdapterOfLwArticleDetailEntity;

  public LwArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter's column list in createQuery and the 1-based parameter indices used in its bind
    // must stay in the same order; adding or moving a column means changing both, or values land
    // in the wrong columns.
    this.__insertionAdapterOfLwSubCategoryEntity = new EntityInsertionAdapter<LwSubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes save an upsert: when a new row conflicts with an existing one on a
        // unique key, the old row is removed and this one written whole, so re-saving with a null
        // name leaves the stored name NULL rather than keeping the old value.
        return "INSERT OR REPLACE INTO `lw_sub_category` (`id`,`code`,`name`,`categoryCode`,`sort`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwSubCategoryEntity value) {
        // id and sort are primitives and are bound as numbers with no check; only the String
        // fields are tested, so a null string is stored as SQL NULL instead of being passed to
        // bindString.
        stmt.bindLong(1, value.id);
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.categoryCode);
        }
        stmt.bindLong(5, value.sort);
      }
    };
    this.__insertionAdapterOfLwChoiceArticleSummaryEntity = new EntityInsertionAdapter<LwChoiceArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders in the same order as the eleven listed columns; slot 1 is articleId
        // and slot 11 is sort, which only the choice and hot tables carry.
        return "INSERT OR REPLACE INTO `lw_choice_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwChoiceArticleSummaryEntity value) {
        // A null articleId is bound as NULL into the key column rather than rejected here; what
        // the table does with it depends on its schema.
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        // articleTime is a primitive long, so it is bound with no null check and reads back intact
        // through getLong.
        stmt.bindLong(5, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.subCategoryCode);
        }
        // SQLite has no boolean type, so requiredVip is stored as 1 for true and 0 for false;
        // every reader below turns any nonzero stored value back into true.
        final int _tmp;
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // charge and sort fill slots 10 and 11, matching the last two names in the column list
        // above.
        stmt.bindLong(10, value.charge);
        stmt.bindLong(11, value.sort);
      }
    };
    this.__insertionAdapterOfLwHotArticleSummaryEntity = new EntityInsertionAdapter<LwHotArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column set as the choice table, but a separate table: saving a summary here does
        // not add it to or replace it in lw_choice_article_summary.
        return "INSERT OR REPLACE INTO `lw_hot_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same eleven slots in the same order as the choice adapter; the two bind methods
      // are independent, so a change to one table's columns needs its own edit here.
      @Override
      public void bind(SupportSQLiteStatement stmt, LwHotArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.subCategoryCode);
        }
        // Same 1/0 encoding of requiredVip as the other tables, so any of them can be read back
        // with a nonzero test.
        final int _tmp;
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.charge);
        stmt.bindLong(11, value.sort);
      }
    };
    this.__insertionAdapterOfLwArticleSummaryEntity = new EntityInsertionAdapter<LwArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns with no sort column; rows of this table are ordered by articleTime when
        // read, not by a stored position.
        return "INSERT OR REPLACE INTO `lw_article_summary` (`articleId`,`title`,`summary`,`imgUrl`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        stmt.bindLong(5, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.subCategoryCode);
        }
        // requiredVip goes into slot 9 as 1 or 0.
        final int _tmp;
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // charge fills the tenth and last slot.
        stmt.bindLong(10, value.charge);
      }
    };
    this.__insertionAdapterOfLwArticleDetailEntity = new EntityInsertionAdapter<LwArticleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns: the detail table has content, url, source and editUser in place of
        // summary and imgUrl, and no sort.
        return "INSERT OR REPLACE INTO `lw_article_detail` (`articleId`,`title`,`content`,`url`,`source`,`editUser`,`articleTime`,`tags`,`categoryCode`,`subCategoryCode`,`requiredVip`,`charge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleDetailEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.source == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.source);
        }
        if (value.editUser == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.editUser);
        }
        // articleTime in slot 7, bound as a long with no null check.
        stmt.bindLong(7, value.articleTime);
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.categoryCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.categoryCode);
        }
        if (value.subCategoryCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subCategoryCode);
        }
        // requiredVip in slot 11, as 1 or 0.
        final int _tmp;
        _tmp = value.requiredVip ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.charge);
      }
    };
    this.__deletionAdapterOfLwSubCategoryEntity = new EntityDeletionOrUpdateAdapter<LwSubCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; an entity whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `lw_sub_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwSubCategoryEntity value) {
        // id is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfLwChoiceArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwChoiceArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by articleId; when it is null the bound NULL never satisfies `=` in SQL, so no
        // row is removed.
        return "DELETE FROM `lw_choice_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwChoiceArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
    // Removes the article only from the hot table; the same articleId in the choice, summary or
    // detail tables stays.
    this.__deletionAdapterOfLwHotArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwHotArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lw_hot_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwHotArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
    // Deletes from lw_article_summary by articleId, leaving rows with the same articleId in the
    // other tables.
    this.__deletionAdapterOfLwArticleSummaryEntity = new EntityDeletionOrUpdateAdapter<LwArticleSummaryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lw_article_summary` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleSummaryEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
    // Deletes the detail row for one articleId; summaries for that article are untouched.
    this.__deletionAdapterOfLwArticleDetailEntity = new EntityDeletionOrUpdateAdapter<LwArticleDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lw_article_detail` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LwArticleDetailEntity value) {
        if (value.articleId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.articleId);
        }
      }
    };
  }

  // Writes all given sub-categories in one transaction: if any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole call, so a failure
  // on the third of five leaves none of the five stored. An empty call commits an empty
  // transaction.
  @Override
  public void save(LwSubCategoryEntity... entities) {
    // Room's check that this blocking transaction is not being opened while a suspending
    // transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwSubCategoryEntity.insert(entities);
      // Marks success only after every insert has returned; endTransaction in finally then
      // commits, and if an insert threw it rolls back. Running it in finally keeps the transaction
      // from staying open on failure.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts run in array order within the transaction, so two entities in one call that conflict
  // on the same key leave only the later one stored.
  @Override
  public void save(LwChoiceArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwChoiceArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes only to the hot table; on commit lw_hot_article_summary is marked changed, which is
  // what wakes the LiveData returned by loadLwHotArticleSummaryEntities.
  @Override
  public void save(LwHotArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwHotArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves summaries of any sub-category in one batch; each row's own subCategoryCode decides which
  // filtered list it appears in when read.
  @Override
  public void save(LwArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwArticleSummaryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a single entity rather than varargs, yet still opens a transaction so the write commits
  // or rolls back the same way as the batch saves.
  @Override
  public void save(LwArticleDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLwArticleDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the DELETE once per entity inside this transaction and returns the total
  // rows affected, but the count is dropped here, so a caller cannot tell whether any row matched.
  @Override
  public void delete(LwSubCategoryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwSubCategoryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deleting several choice summaries either removes all of them or, if one delete throws, none of
  // them.
  @Override
  public void delete(LwChoiceArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwChoiceArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes hot summaries by articleId in one transaction; duplicates in the argument list are
  // harmless, since the second delete matches nothing.
  @Override
  public void delete(LwHotArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwHotArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes summaries by articleId regardless of which sub-category they belong to.
  @Override
  public void delete(LwArticleSummaryEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwArticleSummaryEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle deletes just this one entity; the surrounding transaction gives it the same commit and
  // rollback path as the batch deletes.
  @Override
  public void delete(LwArticleDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLwArticleDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData whose value is computed by the Callable below on Room's query executor, and
  // recomputed each time lw_sub_category changes while the LiveData has an active observer; false
  // means the query is not run inside a transaction.
  @Override
  public LiveData<List<LwSubCategoryEntity>> loadLwSubCategoryEntities() {
    final String _sql = "select * from lw_sub_category order by sort asc";
    // No arguments, so count 0; the same statement object serves every re-run of the Callable,
    // which is why it is released only in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_sub_category"}, false, new Callable<List<LwSubCategoryEntity>>() {
      @Override
      public List<LwSubCategoryEntity> call() throws Exception {
        // No cursor copy and no cancellation signal; the cursor is read directly and closed in
        // finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once before the loop, so `select *` keeps working if
          // columns are reordered; a column absent from the result throws instead of filling the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<LwSubCategoryEntity> _result = new ArrayList<LwSubCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwSubCategoryEntity _item;
            _item = new LwSubCategoryEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.code = _cursor.getString(_cursorIndexOfCode);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            // Rows arrive in ascending sort, e.g. sort values 3, 1, 2 come back as 1, 2, 3; rows
            // with equal sort come back in an order SQL does not fix.
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage collected, that is after the LiveData itself is gone,
      // returning the shared statement to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query once on the calling thread and returns a snapshot that later writes do not
  // update.
  @Override
  public List<LwSubCategoryEntity> getLwSubCategoryEntities() {
    final String _sql = "select * from lw_sub_category order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<LwSubCategoryEntity> _result = new ArrayList<LwSubCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwSubCategoryEntity _item;
        _item = new LwSubCategoryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returning the statement to the pool after closing the cursor is safe here because this
      // statement serves only this one call.
      _statement.release();
    }
  }

  // Live list of choice summaries; any save or delete on lw_choice_article_summary triggers a
  // fresh full query, not an incremental update.
  @Override
  public LiveData<List<LwChoiceArticleSummaryEntity>> loadLwChoiceArticleSummaryEntities() {
    final String _sql = "select * from lw_choice_article_summary order by sort asc";
    // Statement kept for the life of the Callable, as in the sub-category LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_choice_article_summary"}, false, new Callable<List<LwChoiceArticleSummaryEntity>>() {
      @Override
      public List<LwChoiceArticleSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          // requiredVip is resolved like any other column, then decoded from its stored integer
          // inside the loop.
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<LwChoiceArticleSummaryEntity> _result = new ArrayList<LwChoiceArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwChoiceArticleSummaryEntity _item;
            _item = new LwChoiceArticleSummaryEntity();
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            // Read with getLong so the full 64-bit value written by bindLong comes back unchanged.
            _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            // Any nonzero stored value maps to true: 1 or 2 both give requiredVip = true, and only
            // 0 gives false.
            _item.requiredVip = _tmp != 0;
            _item.charge = _cursor.getInt(_cursorIndexOfCharge);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the choice query's statement only once nothing can re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the choice table in sort order; an empty table gives an empty list.
  @Override
  public List<LwChoiceArticleSummaryEntity> getLwChoiceArticleSummaryEntities() {
    final String _sql = "select * from lw_choice_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<LwChoiceArticleSummaryEntity> _result = new ArrayList<LwChoiceArticleSummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwChoiceArticleSummaryEntity _item;
        _item = new LwChoiceArticleSummaryEntity();
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _item.requiredVip = _tmp != 0;
        _item.charge = _cursor.getInt(_cursorIndexOfCharge);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after close; this statement is never used again.
      _statement.release();
    }
  }

  // Live hot list; only lw_hot_article_summary is observed, so choice-table writes do not re-run
  // it.
  @Override
  public LiveData<List<LwHotArticleSummaryEntity>> loadLwHotArticleSummaryEntities() {
    final String _sql = "select * from lw_hot_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_hot_article_summary"}, false, new Callable<List<LwHotArticleSummaryEntity>>() {
      @Override
      public List<LwHotArticleSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<LwHotArticleSummaryEntity> _result = new ArrayList<LwHotArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwHotArticleSummaryEntity _item;
            _item = new LwHotArticleSummaryEntity();
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _item.requiredVip = _tmp != 0;
            _item.charge = _cursor.getInt(_cursorIndexOfCharge);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the hot query's statement when its Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the hot table, mapped the same way as the choice rows including sort.
  @Override
  public List<LwHotArticleSummaryEntity> getLwHotArticleSummaryEntities() {
    final String _sql = "select * from lw_hot_article_summary order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<LwHotArticleSummaryEntity> _result = new ArrayList<LwHotArticleSummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwHotArticleSummaryEntity _item;
        _item = new LwHotArticleSummaryEntity();
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _item.requiredVip = _tmp != 0;
        _item.charge = _cursor.getInt(_cursorIndexOfCharge);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is bound once, here, when the LiveData is created; every re-run after a change
  // reuses that same value, so showing another sub-category needs a new call and a new LiveData.
  @Override
  public LiveData<List<LwArticleSummaryEntity>> loadLwArticleSummaryEntities(String subCategoryCode) {
    // Sorted by articleTime descending: rows with times 300, 100 and 200 come back as 300, 200,
    // 100.
    final String _sql = "select * from lw_article_summary where subCategoryCode = ? order by articleTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL, and `subCategoryCode = NULL` is never true in SQL, so null
    // gives an empty list rather than the rows whose code is null.
    if (subCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryCode);
    }
    // Only lw_article_summary is observed; saves to the choice, hot or detail tables never re-run
    // this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_article_summary"}, false, new Callable<List<LwArticleSummaryEntity>>() {
      @Override
      public List<LwArticleSummaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          // This table has no sort column, so none is resolved or read, and sort is not set on the
          // returned entities.
          final List<LwArticleSummaryEntity> _result = new ArrayList<LwArticleSummaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LwArticleSummaryEntity _item;
            _item = new LwArticleSummaryEntity();
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _item.requiredVip = _tmp != 0;
            _item.charge = _cursor.getInt(_cursorIndexOfCharge);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement holding the bound subCategoryCode once nothing can re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of the filtered query: rows of one sub-category, largest articleTime first.
  @Override
  public List<LwArticleSummaryEntity> getLwArticleSummaryEntities(String subCategoryCode) {
    final String _sql = "select * from lw_article_summary where subCategoryCode = ? order by articleTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subCategoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryCode);
    }
    // The check comes after binding, but nothing touches the database before it, so the order has
    // no effect on what is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final List<LwArticleSummaryEntity> _result = new ArrayList<LwArticleSummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LwArticleSummaryEntity _item;
        _item = new LwArticleSummaryEntity();
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _item.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _item.requiredVip = _tmp != 0;
        _item.charge = _cursor.getInt(_cursorIndexOfCharge);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after close; the bound argument goes with it back to the pool.
      _statement.release();
    }
  }

  // Emits the matching detail, or null when no row has this articleId; a null articleId always
  // yields null because `articleId = NULL` never matches.
  @Override
  public LiveData<LwArticleDetailEntity> loadLwArticleDetailEntity(String articleId) {
    final String _sql = "select * from lw_article_detail where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // A single entity rather than a list; the value is recomputed, possibly to null, after any
    // write to lw_article_detail, including writes for other articles.
    return __db.getInvalidationTracker().createLiveData(new String[]{"lw_article_detail"}, false, new Callable<LwArticleDetailEntity>() {
      @Override
      public LwArticleDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfEditUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editUser");
          final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
          final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
          final LwArticleDetailEntity _result;
          // Only the first row is mapped; if several rows matched, the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new LwArticleDetailEntity();
            _result.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _result.title = _cursor.getString(_cursorIndexOfTitle);
            _result.content = _cursor.getString(_cursorIndexOfContent);
            _result.url = _cursor.getString(_cursorIndexOfUrl);
            _result.source = _cursor.getString(_cursorIndexOfSource);
            _result.editUser = _cursor.getString(_cursorIndexOfEditUser);
            _result.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
            _result.tags = _cursor.getString(_cursorIndexOfTags);
            _result.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            _result.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
            _result.requiredVip = _tmp != 0;
            _result.charge = _cursor.getInt(_cursorIndexOfCharge);
          } else {
            // No matching row gives null rather than an empty entity, so callers must check before
            // reading fields.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the statement bound to this articleId once its Callable is collected.
        _statement.release();
      }
    });
  }

  // One-shot lookup of one detail by articleId, returning null when nothing matches.
  @Override
  public LwArticleDetailEntity getLwArticleDetailEntity(String articleId) {
    final String _sql = "select * from lw_article_detail where articleId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // Same check the other blocking reads make before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfEditUser = CursorUtil.getColumnIndexOrThrow(_cursor, "editUser");
      final int _cursorIndexOfArticleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
      final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
      final int _cursorIndexOfRequiredVip = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredVip");
      final int _cursorIndexOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "charge");
      final LwArticleDetailEntity _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        _result = new LwArticleDetailEntity();
        _result.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.content = _cursor.getString(_cursorIndexOfContent);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.source = _cursor.getString(_cursorIndexOfSource);
        _result.editUser = _cursor.getString(_cursorIndexOfEditUser);
        _result.articleTime = _cursor.getLong(_cursorIndexOfArticleTime);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.categoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        _result.subCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRequiredVip);
        _result.requiredVip = _tmp != 0;
        _result.charge = _cursor.getInt(_cursorIndexOfCharge);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returned to the pool only after the cursor is closed, and on both the found and the null
      // path.
      _statement.release();
    }
  }
}
