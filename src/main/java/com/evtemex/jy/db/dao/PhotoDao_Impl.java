/*
 * Stores and reads photo-related records in a Room database, mapping five entity types to the
 * tables t_user_photo_profile, t_user_photos, t_my_photos, t_photo_comment and
 * t_picker_video_items. The constructor builds one adapter per table and operation. Each adapter
 * pairs a fixed SQL string with a bind method that copies entity fields into the statement's
 * numbered placeholders. Every write method wraps its adapter call in a database transaction, so a
 * call with several entities commits all of them or none. Read methods either run a pooled query
 * at once and map the cursor rows to new entities, or return LiveData that reruns the same query
 * whenever its table changes.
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

import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.db.entity.UserPhotoProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl implements PhotoDao {
  // The database that every adapter, query and transaction in this class runs against. The
  // anonymous adapters and LiveData callables built below capture and use this same instance, so
  // all of them share its connection and invalidation tracker.
  private final RoomDatabase __db;

  // Only an insertion adapter exists for profiles; no delete or update adapter is declared.
  // Profile rows therefore change only through INSERT OR REPLACE, where saving again overwrites a
  // conflicting row.
  private final EntityInsertionAdapter<UserPhotoProfileEntity> __insertionAdapterOfUserPhotoProfileEntity;

  // Writes all 13 columns of t_user_photos. It is used by the varargs save for user photo items.
  private final EntityInsertionAdapter<UserPhotoItemEntity> __insertionAdapterOfUserPhotoItemEntity;

  private final EntityInsertionAdapter<MyPhotoItemEntity> __insertionAdapterOfMyPhotoItemEntity;

  private final EntityInsertionAdapter<PhotoCommentEntity> __insertionAdapterOfPhotoCommentEntity;

  private final EntityInsertionAdapter<PickerVideoItemEntity> __insertionAdapterOfPickerVideoItemEntity;

  // Each deletion adapter matches rows on a single key column (fileId, commentId or id) and
  // ignores every other field of the entity it is given.
  private final EntityDeletionOrUpdateAdapter<UserPhotoItemEntity> __deletionAdapterOfUserPhotoItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyPhotoItemEntity> __deletionAdapterOfMyPhotoItemEntity;

  private final EntityDeletionOrUpdateAdapter<PhotoCommentEntity> __deletionAdapterOfPhotoCommentEntity;

  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __deletionAdapterOfPickerVideoItemEntity;

  // Each update adapter rewrites every column of the row whose key matches the entity's own key.
  // Nothing is inserted when no row matches.
  private final EntityDeletionOrUpdateAdapter<UserPhotoItemEntity> __updateAdapterOfUserPhotoItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyPhotoItemEntity> __updateAdapterOfMyPhotoItemEntity;

  private final EntityDeletionOrUpdateAdapter<PickerVideoItemEntity> __updateAdapterOfPickerVideoItemEntity;

  // Builds every adapter once, so the SQL each one uses is fixed for the life of this object. In
  // every bind method, the order of the bind calls must follow the column order in that adapter's
  // createQuery string. Adding a column means changing the column list, the placeholder list and
  // the bind indices together.
  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPhotoProfileEntity = new EntityInsertionAdapter<UserPhotoProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that collides with the new one on a unique or
        // primary key constraint, then writes the new row. Saving the same profile twice leaves
        // one row holding the later values.
        return "INSERT OR REPLACE INTO `t_user_photo_profile` (`userId`,`uid`,`commentCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoProfileEntity value) {
        // Placeholders are numbered from 1 and follow the column list: 1 is userId, 2 is uid and 3
        // is commentCount. A null string is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        // commentCount is a primitive, so it is always bound, widened to a 64-bit integer, and can
        // never be NULL in the row.
        stmt.bindLong(3, value.commentCount);
      }
    };
    this.__insertionAdapterOfUserPhotoItemEntity = new EntityInsertionAdapter<UserPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 13 columns and 13 placeholders. Every field has a fixed index from 1 (fileId)
        // to 13 (logTime), and the bind method below must use the same numbering.
        return "INSERT OR REPLACE INTO `t_user_photos` (`fileId`,`fileType`,`userId`,`displayName`,`fileLength`,`url`,`thumbUrl`,`duration`,`description`,`likeCount`,`playCount`,`liked`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoItemEntity value) {
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
        if (value.fileType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileType);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.displayName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.displayName);
        }
        // fileLength, duration, likeCount, playCount and logTime are primitives. They are bound
        // directly and never stored as NULL.
        stmt.bindLong(5, value.fileLength);
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrl);
        }
        stmt.bindLong(8, value.duration);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        stmt.bindLong(10, value.likeCount);
        stmt.bindLong(11, value.playCount);
        final int _tmp;
        // SQLite has no boolean type, so liked is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.logTime);
      }
    };
    this.__insertionAdapterOfMyPhotoItemEntity = new EntityInsertionAdapter<MyPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // t_my_photos has 12 columns. It carries uid in position 2 and has neither a userId nor a
        // liked column. Its placeholder indices therefore differ from those of the t_user_photos
        // adapter from position 2 onward.
        return "INSERT OR REPLACE INTO `t_my_photos` (`fileId`,`uid`,`fileType`,`displayName`,`fileLength`,`url`,`thumbUrl`,`duration`,`description`,`likeCount`,`playCount`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPhotoItemEntity value) {
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
        // uid takes index 2 here, which shifts fileType to index 3. Copying bind code from the
        // user photo adapter without renumbering would write values into the wrong columns.
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.fileType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileType);
        }
        if (value.displayName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.displayName);
        }
        stmt.bindLong(5, value.fileLength);
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrl);
        }
        stmt.bindLong(8, value.duration);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        stmt.bindLong(10, value.likeCount);
        stmt.bindLong(11, value.playCount);
        // logTime is the last of the 12 placeholders. It is also the column that the uid-filtered
        // reads below sort on, in descending order.
        stmt.bindLong(12, value.logTime);
      }
    };
    this.__insertionAdapterOfPhotoCommentEntity = new EntityInsertionAdapter<PhotoCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Comment rows have 10 columns. Nine of them are strings bound as NULL when null, and
        // logTime is the only primitive.
        return "INSERT OR REPLACE INTO `t_photo_comment` (`commentId`,`uid`,`userId`,`nickname`,`portrait`,`photoId`,`photoType`,`imgUrl`,`comment`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCommentEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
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
        if (value.portrait == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.portrait);
        }
        if (value.photoId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.photoId);
        }
        if (value.photoType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.photoType);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrl);
        }
        if (value.comment == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.comment);
        }
        // logTime is bound as a long and orders the comment lists below, largest value first.
        stmt.bindLong(10, value.logTime);
      }
    };
    this.__insertionAdapterOfPickerVideoItemEntity = new EntityInsertionAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The picker table's first column is a numeric id, unlike the string keys of the photo
        // tables. Deletes and updates of picker items match on it.
        return "INSERT OR REPLACE INTO `t_picker_video_items` (`id`,`path`,`thumbPath`,`thumbUri`,`duration`,`isSelect`,`folderName`,`folderPath`,`name`,`uri`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        // id is a primitive and is always bound, never as NULL. Whatever value the entity holds, 0
        // included, is written as the row's id.
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        if (value.thumbUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbUri);
        }
        stmt.bindLong(5, value.duration);
        final int _tmp;
        // isSelect follows the same 1/0 encoding as liked. It is decoded with a nonzero test when
        // read.
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uri);
        }
        // date is the column that loadPickerVideoItemEntityList sorts on, newest value first.
        stmt.bindLong(11, value.date);
      }
    };
    this.__deletionAdapterOfUserPhotoItemEntity = new EntityDeletionOrUpdateAdapter<UserPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on fileId. An entity whose other fields are stale or empty still
        // removes the row, as long as its fileId is right.
        return "DELETE FROM `t_user_photos` WHERE `fileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoItemEntity value) {
        // A null fileId binds NULL. In SQL, `fileId = NULL` is never true, so such an entity
        // deletes nothing and raises no error.
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
      }
    };
    this.__deletionAdapterOfMyPhotoItemEntity = new EntityDeletionOrUpdateAdapter<MyPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The delete is not scoped by uid. It removes the t_my_photos row with this fileId
        // whatever owner the row has.
        return "DELETE FROM `t_my_photos` WHERE `fileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPhotoItemEntity value) {
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
      }
    };
    this.__deletionAdapterOfPhotoCommentEntity = new EntityDeletionOrUpdateAdapter<PhotoCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Comments are deleted by commentId alone. A null commentId matches no row.
        return "DELETE FROM `t_photo_comment` WHERE `commentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCommentEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
      }
    };
    this.__deletionAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Picker items are deleted by their numeric id. The entity's id is always bound, so a
        // default id of 0 removes only a row whose id is 0.
        return "DELETE FROM `t_picker_video_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUserPhotoItemEntity = new EntityDeletionOrUpdateAdapter<UserPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE changes only an existing row with this fileId. If the new values would
        // collide with another row on a unique constraint, that other row is deleted so the update
        // can go through. When no row matches, nothing changes and nothing is inserted.
        return "UPDATE OR REPLACE `t_user_photos` SET `fileId` = ?,`fileType` = ?,`userId` = ?,`displayName` = ?,`fileLength` = ?,`url` = ?,`thumbUrl` = ?,`duration` = ?,`description` = ?,`likeCount` = ?,`playCount` = ?,`liked` = ?,`logTime` = ? WHERE `fileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPhotoItemEntity value) {
        // Placeholders 1 to 13 are the SET values in column order. Placeholder 14 is the WHERE
        // key.
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
        if (value.fileType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fileType);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.displayName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.displayName);
        }
        stmt.bindLong(5, value.fileLength);
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrl);
        }
        stmt.bindLong(8, value.duration);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        stmt.bindLong(10, value.likeCount);
        stmt.bindLong(11, value.playCount);
        final int _tmp;
        _tmp = value.liked ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.logTime);
        // fileId is bound a second time for the WHERE clause. The row is found by the entity's own
        // fileId, and its fileId column is rewritten to that same value. Changing an entity's
        // fileId therefore targets a different row instead of renaming the old one.
        if (value.fileId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fileId);
        }
      }
    };
    this.__updateAdapterOfMyPhotoItemEntity = new EntityDeletionOrUpdateAdapter<MyPhotoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 12 SET placeholders plus a 13th for the WHERE fileId, mirroring the 12-column
        // insert for t_my_photos.
        return "UPDATE OR REPLACE `t_my_photos` SET `fileId` = ?,`uid` = ?,`fileType` = ?,`displayName` = ?,`fileLength` = ?,`url` = ?,`thumbUrl` = ?,`duration` = ?,`description` = ?,`likeCount` = ?,`playCount` = ?,`logTime` = ? WHERE `fileId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyPhotoItemEntity value) {
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
        if (value.uid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uid);
        }
        if (value.fileType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileType);
        }
        if (value.displayName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.displayName);
        }
        stmt.bindLong(5, value.fileLength);
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrl);
        }
        stmt.bindLong(8, value.duration);
        if (value.description == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.description);
        }
        stmt.bindLong(10, value.likeCount);
        stmt.bindLong(11, value.playCount);
        stmt.bindLong(12, value.logTime);
        // Index 13 repeats fileId as the match key, so the row keeps its key while every other
        // column is overwritten.
        if (value.fileId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fileId);
        }
      }
    };
    this.__updateAdapterOfPickerVideoItemEntity = new EntityDeletionOrUpdateAdapter<PickerVideoItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 11 SET placeholders and a 12th for WHERE id. The update never touches a row
        // other than the one whose id equals the entity's id.
        return "UPDATE OR REPLACE `t_picker_video_items` SET `id` = ?,`path` = ?,`thumbPath` = ?,`thumbUri` = ?,`duration` = ?,`isSelect` = ?,`folderName` = ?,`folderPath` = ?,`name` = ?,`uri` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickerVideoItemEntity value) {
        stmt.bindLong(1, value.id);
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        if (value.thumbPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.thumbPath);
        }
        if (value.thumbUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbUri);
        }
        stmt.bindLong(5, value.duration);
        final int _tmp;
        _tmp = value.isSelect ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.folderName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.folderName);
        }
        if (value.folderPath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.folderPath);
        }
        if (value.name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.name);
        }
        if (value.uri == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uri);
        }
        stmt.bindLong(11, value.date);
        // id is bound again as the WHERE key. An entity whose id matches no row leaves the table
        // unchanged.
        stmt.bindLong(12, value.id);
      }
    };
  }

  // Every write method in this class follows the same steps. It checks that it is not inside a
  // suspending transaction, begins a transaction, runs the adapter, marks success, and ends the
  // transaction in finally. If the adapter throws, setTransactionSuccessful is skipped,
  // endTransaction rolls the work back, and the exception reaches the caller.
  @Override
  public void save(UserPhotoProfileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPhotoProfileEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All given entities are inserted inside one transaction. If the third of five inserts throws,
  // the first two are rolled back as well. An empty array writes no rows and commits an empty
  // transaction.
  @Override
  public void save(UserPhotoItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPhotoItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity save for t_my_photos. It uses the same adapter as the varargs overload, so both
  // replace a row that conflicts on a key.
  @Override
  public void save(MyPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyPhotoItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch version of the save above. All rows are written in one transaction, so observers of
  // t_my_photos see the batch commit at once instead of row by row.
  @Override
  public void save(MyPhotoItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyPhotoItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Comments have only a varargs save. A single comment is passed as a one-element array and still
  // gets its own transaction.
  @Override
  public void save(PhotoCommentEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoCommentEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one picker item with INSERT OR REPLACE. Its id is always bound, so the value already
  // held by the entity is the key written.
  @Override
  public void save(PickerVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves several picker items in one transaction. A failure on any item rolls back the whole
  // batch.
  @Override
  public void save(PickerVideoItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickerVideoItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the DELETE once for each entity. Entities whose fileId is absent or null
  // delete nothing, and the remaining deletes still run inside the same transaction.
  @Override
  public void delete(UserPhotoItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserPhotoItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the t_my_photos row matching this entity's fileId. A call for a row that is already
  // gone commits without change.
  @Override
  public void delete(MyPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyPhotoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch delete for t_my_photos keyed on fileId. All deletes commit together or are rolled back
  // together.
  @Override
  public void delete(MyPhotoItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMyPhotoItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes one comment by commentId. The other fields of the entity do not narrow the match.
  @Override
  public void delete(PhotoCommentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoCommentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes several comments by commentId in a single transaction.
  @Override
  public void delete(PhotoCommentEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoCommentEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes picker items by numeric id in a single transaction.
  @Override
  public void delete(PickerVideoItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPickerVideoItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the existing row with the same fileId. When no such row exists the call succeeds
  // but changes nothing. Code that needs create-or-replace behaviour goes through save.
  @Override
  public void update(UserPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserPhotoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a t_my_photos row found by fileId, replacing all 12 columns with the entity's current
  // values.
  @Override
  public void update(MyPhotoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyPhotoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a picker row found by id. The update is also how a changed isSelect flag is persisted
  // for an existing item.
  @Override
  public void update(PickerVideoItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPickerVideoItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData holding the user's photos, largest logTime first. For example, rows with
  // logTime 100, 300 and 200 come out as 300, 200, 100. The query runs on first observation and
  // again after each write to t_user_photos.
  @Override
  public LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(String userId) {
    final String _sql = "select * from t_user_photos where userId = ? order by logTime desc";
    // The statement is taken from Room's pool with room for one argument. It stays bound for the
    // whole life of the LiveData, so it is not released in a finally block here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL. `userId = NULL` matches no row, so the LiveData then always emits
    // an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table-name array tells the invalidation tracker which table to watch. Any write through
    // this database to t_user_photos makes the callable run again, even a write to another user's
    // rows. The false argument means the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_photos"}, false, new Callable<List<UserPhotoItemEntity>>() {
      @Override
      public List<UserPhotoItemEntity> call() throws Exception {
        // The cursor is not copied and no cancellation signal is passed. Each rerun reads straight
        // from the database.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, so the loop
          // does only indexed reads. A missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException instead of reading a wrong column.
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is presized to the cursor's row count, so adding rows does not grow the
          // backing array.
          final List<UserPhotoItemEntity> _result = new ArrayList<UserPhotoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserPhotoItemEntity _item;
            _item = new UserPhotoItemEntity();
            _item.fileId = _cursor.getString(_cursorIndexOfFileId);
            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.duration = _cursor.getInt(_cursorIndexOfDuration);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmp;
            // Any nonzero stored value reads as true: 1 becomes true and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, whether the mapping succeeded or threw. The
          // bound statement stays available for the next invalidation.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected. This ties
      // the statement's lifetime to the LiveData instead of to any single query run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(String userId, int limit) {
    // "limit 0, ?" means offset 0 with the count taken from the second argument. With limit 20 and
    // 50 matching rows, the 20 rows with the largest logTime are returned. By SQLite rules, a
    // limit of 0 yields an empty list and a negative limit yields all rows.
    final String _sql = "select * from t_user_photos where userId = ? order by logTime desc limit 0, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The limit goes into the second slot, after userId, matching the two slots requested from the
    // pool.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_photos"}, false, new Callable<List<UserPhotoItemEntity>>() {
      @Override
      public List<UserPhotoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<UserPhotoItemEntity> _result = new ArrayList<UserPhotoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserPhotoItemEntity _item;
            _item = new UserPhotoItemEntity();
            _item.fileId = _cursor.getString(_cursorIndexOfFileId);
            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.duration = _cursor.getInt(_cursorIndexOfDuration);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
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

  // Returns LiveData for one row by fileId. It emits null when no row matches, and it re-emits
  // after every write to t_user_photos, even writes to other rows.
  @Override
  public LiveData<UserPhotoItemEntity> loadUserPhotoItemEntity(String fileId) {
    final String _sql = "select * from t_user_photos where fileId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_photos"}, false, new Callable<UserPhotoItemEntity>() {
      @Override
      public UserPhotoItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final UserPhotoItemEntity _result;
          // Only the first row is read. If the query returns nothing, the result is null; if it
          // returns more than one row, the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new UserPhotoItemEntity();
            _result.fileId = _cursor.getString(_cursorIndexOfFileId);
            _result.fileType = _cursor.getString(_cursorIndexOfFileType);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
            _result.url = _cursor.getString(_cursorIndexOfUrl);
            _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _result.duration = _cursor.getInt(_cursorIndexOfDuration);
            _result.description = _cursor.getString(_cursorIndexOfDescription);
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.liked = _tmp != 0;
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
        _statement.release();
      }
    });
  }

  // Synchronous lookup by fileId. It runs the query on the calling thread and returns null when no
  // row matches.
  @Override
  public UserPhotoItemEntity getUserPhotoItemEntity(String fileId) {
    final String _sql = "select * from t_user_photos where fileId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    // The assertion runs after binding and before the query. A call from inside a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserPhotoItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserPhotoItemEntity();
        _result.fileId = _cursor.getString(_cursorIndexOfFileId);
        _result.fileType = _cursor.getString(_cursorIndexOfFileType);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _result.liked = _tmp != 0;
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // No LiveData holds this statement, so it goes back to the pool right after the cursor
      // closes, including when mapping threw.
      _statement.release();
    }
  }

  // One-time snapshot of the user's photos, ordered by logTime descending. Unlike the LiveData
  // variant, it does not update when the table changes later.
  @Override
  public List<UserPhotoItemEntity> getUserPhotoItemEntities(String userId) {
    final String _sql = "select * from t_user_photos where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<UserPhotoItemEntity> _result = new ArrayList<UserPhotoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserPhotoItemEntity _item;
        _item = new UserPhotoItemEntity();
        _item.fileId = _cursor.getString(_cursorIndexOfFileId);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _item.liked = _tmp != 0;
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData for t_my_photos rows owned by uid, newest logTime first. A null uid matches
  // no row, so the LiveData emits empty lists.
  @Override
  public LiveData<List<MyPhotoItemEntity>> loadMyPhotoItemEntities(String uid) {
    final String _sql = "select * from t_my_photos where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_my_photos is watched. Writes to t_user_photos do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_photos"}, false, new Callable<List<MyPhotoItemEntity>>() {
      @Override
      public List<MyPhotoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<MyPhotoItemEntity> _result = new ArrayList<MyPhotoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyPhotoItemEntity _item;
            _item = new MyPhotoItemEntity();
            _item.fileId = _cursor.getString(_cursorIndexOfFileId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.fileType = _cursor.getString(_cursorIndexOfFileType);
            _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
            _item.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            _item.duration = _cursor.getInt(_cursorIndexOfDuration);
            _item.description = _cursor.getString(_cursorIndexOfDescription);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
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

  // Returns the row only when both uid and fileId match. A null in either argument binds NULL and
  // yields a null result, because comparing with NULL is never true.
  @Override
  public MyPhotoItemEntity getMyPhotoItemEntity(String uid, String fileId) {
    final String _sql = "select * from t_my_photos where uid = ? and fileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // fileId takes the second slot, after uid, in the order of the placeholders in the SQL string.
    _argIndex = 2;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final MyPhotoItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MyPhotoItemEntity();
        _result.fileId = _cursor.getString(_cursorIndexOfFileId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.fileType = _cursor.getString(_cursorIndexOfFileType);
        _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _result.duration = _cursor.getInt(_cursorIndexOfDuration);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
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

  // Synchronous list of t_my_photos rows for uid, ordered by logTime descending. The statement is
  // released in finally.
  @Override
  public List<MyPhotoItemEntity> getMyPhotoItemEntities(String uid) {
    final String _sql = "select * from t_my_photos where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<MyPhotoItemEntity> _result = new ArrayList<MyPhotoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyPhotoItemEntity _item;
        _item = new MyPhotoItemEntity();
        _item.fileId = _cursor.getString(_cursorIndexOfFileId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.fileLength = _cursor.getLong(_cursorIndexOfFileLength);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.playCount = _cursor.getInt(_cursorIndexOfPlayCount);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData for comments filtered by uid and photoType, newest first. It reruns after any
  // write to t_photo_comment.
  @Override
  public LiveData<List<PhotoCommentEntity>> loadPhotosCommentList(String uid, String photoType) {
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoType);
    }
    // Only t_photo_comment is watched. Saving or deleting comments through this class triggers a
    // fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_comment"}, false, new Callable<List<PhotoCommentEntity>>() {
      @Override
      public List<PhotoCommentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<PhotoCommentEntity> _result = new ArrayList<PhotoCommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoCommentEntity _item;
            _item = new PhotoCommentEntity();
            _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
            _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
            _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.comment = _cursor.getString(_cursorIndexOfComment);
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

  // Synchronous twin of loadPhotosCommentList, with the same filter on uid and photoType and the
  // same logTime ordering.
  @Override
  public List<PhotoCommentEntity> getPhotosCommentList(String uid, String photoType) {
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and photoType = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<PhotoCommentEntity> _result = new ArrayList<PhotoCommentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoCommentEntity _item;
        _item = new PhotoCommentEntity();
        _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.comment = _cursor.getString(_cursorIndexOfComment);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on photoId, whereas getPhotosCommentList filters on photoType. Callers must pick by
  // which column they mean to match.
  @Override
  public List<PhotoCommentEntity> getPhotoCommentList(String uid, String photoId) {
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and photoId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<PhotoCommentEntity> _result = new ArrayList<PhotoCommentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoCommentEntity _item;
        _item = new PhotoCommentEntity();
        _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _item.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _item.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.comment = _cursor.getString(_cursorIndexOfComment);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one comment by uid and commentId. It returns null when no row matches or when either
  // argument is null.
  @Override
  public PhotoCommentEntity getPhotoCommentEntity(String uid, String commentId) {
    final String _sql = "SELECT * FROM t_photo_comment WHERE uid = ? and commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPortrait = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final PhotoCommentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new PhotoCommentEntity();
        _result.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.portrait = _cursor.getString(_cursorIndexOfPortrait);
        _result.photoId = _cursor.getString(_cursorIndexOfPhotoId);
        _result.photoType = _cursor.getString(_cursorIndexOfPhotoType);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.comment = _cursor.getString(_cursorIndexOfComment);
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

  // Returns LiveData for every picker item, largest date first. It takes no arguments, so the
  // statement is acquired with zero argument slots.
  @Override
  public LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList() {
    final String _sql = "select * from t_picker_video_items order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_picker_video_items"}, false, new Callable<List<PickerVideoItemEntity>>() {
      @Override
      public List<PickerVideoItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
          final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUri");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PickerVideoItemEntity _item;
            _item = new PickerVideoItemEntity();
            // id is read with getInt even though it was bound with bindLong when written.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.path = _cursor.getString(_cursorIndexOfPath);
            _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            _item.thumbUri = _cursor.getString(_cursorIndexOfThumbUri);
            _item.duration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // A nonzero isSelect reads as true, mirroring the 1/0 encoding used on write.
            _item.isSelect = _tmp != 0;
            _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
            _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.uri = _cursor.getString(_cursorIndexOfUri);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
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

  // Returns all picker items without an ORDER BY, so the row order is whatever SQLite's scan
  // produces. Code that needs the date order must use the LiveData variant or sort the list
  // itself.
  @Override
  public List<PickerVideoItemEntity> getPickerVideoItemEntityList() {
    final String _sql = "select * from t_picker_video_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbPath");
      final int _cursorIndexOfThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUri");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<PickerVideoItemEntity> _result = new ArrayList<PickerVideoItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickerVideoItemEntity _item;
        _item = new PickerVideoItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.thumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        _item.thumbUri = _cursor.getString(_cursorIndexOfThumbUri);
        _item.duration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        _item.isSelect = _tmp != 0;
        _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        _item.folderPath = _cursor.getString(_cursorIndexOfFolderPath);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement returns to the pool after the cursor closes, even when column lookup or
      // mapping throws.
      _statement.release();
    }
  }
}
