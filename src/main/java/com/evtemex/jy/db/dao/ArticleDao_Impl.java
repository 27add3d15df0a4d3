/*
 * Implements ArticleDao with Room, storing articles in t_articles and favourites in
 * t_article_favorite. Writes go through insertion and deletion adapters built once in the
 * constructor. Each adapter's SQL uses positional placeholders, and its bind method fills them in
 * column order. Every save and delete runs inside its own transaction on the shared RoomDatabase.
 * Reads take a pooled RoomSQLiteQuery and map cursor columns by name onto new entity objects. They
 * either return the list at once or wrap the query in LiveData that reruns whenever its table is
 * invalidated.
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

import com.evtemex.jy.db.entity.ArticleFavItemEntity;
import com.evtemex.jy.db.entity.ArticleItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ArticleDao_Impl implements ArticleDao {
  /**
   * Supplies the transactions, the cursor queries and the invalidation tracker that every method
   * below relies on.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by every save of ArticleItemEntity values, so the SQL template is fixed
   * for the life of this object.
   */
  private final EntityInsertionAdapter<ArticleItemEntity> __insertionAdapterOfArticleItemEntity;

  private final EntityInsertionAdapter<ArticleFavItemEntity> __insertionAdapterOfArticleFavItemEntity;

  /**
   * Deletes article rows by the userId and articleId pair only; the other fields of the passed
   * entity play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<ArticleItemEntity> __deletionAdapterOfArticleItemEntity;

  private final EntityDeletionOrUpdateAdapter<ArticleFavItemEntity> __deletionAdapterOfArticleFavItemEntity;

  /**
   * Each adapter pairs a SQL template with a bind method, and the placeholder numbers in bind must
   * follow the column order in the template. Adding or reordering a column means editing both
   * together, or values land in the wrong columns.
   */
  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleItemEntity = new EntityInsertionAdapter<ArticleItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key replaces the stored row
        // instead of failing, so save works as an upsert.
        return "INSERT OR REPLACE INTO `t_articles` (`userId`,`articleId`,`title`,`summary`,`imgUrl`,`accessUrl`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.accessUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.accessUrl);
        }
        stmt.bindLong(7, value.logTime);
      }
    };
    this.__insertionAdapterOfArticleFavItemEntity = new EntityInsertionAdapter<ArticleFavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Same upsert rule as for articles. This table has no accessUrl column, so there are six
        // placeholders and logTime binds at position 6 instead of 7.
        return "INSERT OR REPLACE INTO `t_article_favorite` (`userId`,`articleId`,`title`,`summary`,`imgUrl`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleFavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.summary == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.summary);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        stmt.bindLong(6, value.logTime);
      }
    };
    this.__deletionAdapterOfArticleItemEntity = new EntityDeletionOrUpdateAdapter<ArticleItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on both columns. An entity whose userId or articleId is null binds NULL, and
        // since "= NULL" is never true in SQL, no row is removed.
        return "DELETE FROM `t_articles` WHERE `userId` = ? AND `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
      }
    };
    this.__deletionAdapterOfArticleFavItemEntity = new EntityDeletionOrUpdateAdapter<ArticleFavItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Same two-column match as the article delete, applied to the favourites table.
        return "DELETE FROM `t_article_favorite` WHERE `userId` = ? AND `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleFavItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.articleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.articleId);
        }
      }
    };
  }

  @Override
  public void save(final ArticleItemEntity... entitys) {
    // Room throws here if the call comes from inside a coroutine-based Room transaction, before
    // any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entities go in under one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back, so saving three
      // entities where the third fails stores none of them.
      __insertionAdapterOfArticleItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final ArticleFavItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the article save: one failed row rolls back the whole batch.
      __insertionAdapterOfArticleFavItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArticleItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and adds up the affected rows, and this
      // method discards that count. An entity with no matching row simply changes nothing.
      __deletionAdapterOfArticleItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArticleFavItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity form; the commit and rollback rules are the same as in the vararg overload
      // below.
      __deletionAdapterOfArticleFavItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArticleFavItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfArticleFavItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ArticleItemEntity>> loadArticleItemEntities(String userId) {
    // Newest first: rows with logTime 300, 100 and 200 come back in the order 300, 200, 100.
    final String _sql = "select * from t_articles where userId = ? order by logTime desc";
    // acquire takes a query object from Room's shared pool with room for one argument; it has to
    // go back through release once no longer needed.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The LiveData reruns call whenever t_articles is invalidated by a write through this
    // database. Observers therefore see saves and deletes without polling. The false argument
    // means the query runs without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_articles"}, false, new Callable<List<ArticleItemEntity>>() {
      @Override
      public List<ArticleItemEntity> call() throws Exception {
        // The same bound statement is reused on every rerun, so it is not released after this
        // query.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing,
          // getColumnIndexOrThrow throws rather than reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accessUrl");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized from the row count. No matching rows yield an empty list, never
          // null.
          final List<ArticleItemEntity> _result = new ArrayList<ArticleItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleItemEntity _item;
            _item = new ArticleItemEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.accessUrl = _cursor.getString(_cursorIndexOfAccessUrl);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable itself is garbage-collected, after
        // nothing references the LiveData any longer.
        _stmt.release();
      }
    });
  }

  @Override
  public List<ArticleItemEntity> getArticleItemEntities(String userId) {
    // Same query as loadArticleItemEntities, but run once, synchronously, on the caller's thread,
    // with no later refresh.
    final String _sql = "select * from t_articles where userId = ? order by logTime desc";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Checked after binding but before querying, so a rejected call touches no data.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfAccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accessUrl");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ArticleItemEntity> _result = new ArrayList<ArticleItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArticleItemEntity _item;
        _item = new ArticleItemEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.accessUrl = _cursor.getString(_cursorIndexOfAccessUrl);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally after the cursor closes, so the pooled statement is returned even when
      // mapping a row throws.
      _stmt.release();
    }
  }

  @Override
  public LiveData<List<ArticleFavItemEntity>> loadArticleFavItemEntities(String userId) {
    final String _sql = "select * from t_article_favorite where userId = ? order by logTime desc";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Observes t_article_favorite only, so writes to t_articles do not make favourite observers
    // reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_article_favorite"}, false, new Callable<List<ArticleFavItemEntity>>() {
      @Override
      public List<ArticleFavItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<ArticleFavItemEntity> _result = new ArrayList<ArticleFavItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleFavItemEntity _item;
            _item = new ArticleFavItemEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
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
        _stmt.release();
      }
    });
  }

  @Override
  public List<ArticleFavItemEntity> getArticleFavItemEntities(String userId) {
    // One-shot counterpart of loadArticleFavItemEntities, with the same newest-first order and the
    // same empty-list result when nothing matches.
    final String _sql = "select * from t_article_favorite where userId = ? order by logTime desc";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ArticleFavItemEntity> _result = new ArrayList<ArticleFavItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArticleFavItemEntity _item;
        _item = new ArticleFavItemEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public ArticleFavItemEntity getArticleFavItemEntity(String userId, String articleId) {
    // Finds one favourite by the same userId and articleId pair that the favourite delete matches
    // on.
    final String _sql = "select * from t_article_favorite where userId = ? and articleId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Each argument has its own index: userId binds at 1 and articleId at 2, following the order
    // of the placeholders in the SQL.
    _argIndex = 2;
    if (articleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, articleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ArticleFavItemEntity _result;
      // Only the first row is mapped, and if no row matches the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ArticleFavItemEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.articleId = _cursor.getString(_cursorIndexOfArticleId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.summary = _cursor.getString(_cursorIndexOfSummary);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
