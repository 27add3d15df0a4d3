/*
 * Keeps rows of five entity types in five SQLite tables through Room: t_active,
 * t_following_actives, t_active_list, t_active_comments and t_topic_active. The constructor builds
 * three adapters per type (insert, delete, update). Each adapter pairs one SQL string with a bind
 * method that fills its ? placeholders from the entity's public fields in column order. Every
 * write method wraps one adapter call in a transaction on the shared RoomDatabase, so a call
 * commits whole or not at all, even with many items. Read methods bind their arguments into a
 * pooled RoomSQLiteQuery, walk the cursor and copy each column into a fresh entity. The LiveData
 * variants re-run that query whenever Room reports a change to the single table they watch.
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

import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.db.entity.UserActiveItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ActiveDao with one RoomDatabase and fifteen adapters held in final fields. All
 * fifteen are created in the constructor, so each later call reuses the same adapter and never
 * rebuilds SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveDao_Impl implements ActiveDao {
  // The database that every adapter, transaction and query in this class runs against. The
  // constructor hands this same instance to each adapter, so writes and reads share its
  // connections and its invalidation tracker, which drives the LiveData queries.
  private final RoomDatabase __db;

  // Writes UserActiveItemEntity rows into t_active. Its statement uses INSERT OR REPLACE, so a row
  // that clashes with an existing one on a unique column replaces it instead of failing.
  private final EntityInsertionAdapter<UserActiveItemEntity> __insertionAdapterOfUserActiveItemEntity;

  // Writes FollowingActiveItemEntity rows into t_following_actives with the same
  // replace-on-conflict rule and the same 26-column layout as t_active.
  private final EntityInsertionAdapter<FollowingActiveItemEntity> __insertionAdapterOfFollowingActiveItemEntity;

  // Writes ActiveItemEntity rows into t_active_list, a 20-column table. It has no uid, nickname,
  // avatar, bodyHeight, birthday or liked column.
  private final EntityInsertionAdapter<ActiveItemEntity> __insertionAdapterOfActiveItemEntity;

  // Writes ActiveCommentItemEntity rows into t_active_comments, seven columns led by commentId,
  // replacing any clashing row.
  private final EntityInsertionAdapter<ActiveCommentItemEntity> __insertionAdapterOfActiveCommentItemEntity;

  // Writes TopicActiveItemEntity rows into t_topic_active, using the same 26 columns as t_active.
  private final EntityInsertionAdapter<TopicActiveItemEntity> __insertionAdapterOfTopicActiveItemEntity;

  // Deletes t_active rows whose activeId equals the entity's activeId. The bind method reads no
  // other field of the entity.
  private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __deletionAdapterOfUserActiveItemEntity;

  // Deletes t_following_actives rows matched on the entity's activeId.
  private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __deletionAdapterOfFollowingActiveItemEntity;

  // Deletes t_active_list rows matched on the entity's activeId.
  private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __deletionAdapterOfActiveItemEntity;

  // Deletes t_active_comments rows matched on commentId, not on activeId. Deleting a comment
  // therefore leaves the other comments on the same activeId in place.
  private final EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity> __deletionAdapterOfActiveCommentItemEntity;

  // Deletes t_topic_active rows matched on the entity's activeId.
  private final EntityDeletionOrUpdateAdapter<TopicActiveItemEntity> __deletionAdapterOfTopicActiveItemEntity;

  // Rewrites all 26 columns of the t_active row found by the entity's activeId. The statement
  // never inserts, so an entity with no stored row changes nothing.
  private final EntityDeletionOrUpdateAdapter<UserActiveItemEntity> __updateAdapterOfUserActiveItemEntity;

  // Rewrites all columns of the t_following_actives row found by activeId, with the same
  // 27-placeholder layout as the t_active update.
  private final EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity> __updateAdapterOfFollowingActiveItemEntity;

  // Rewrites the 20 columns of the t_active_list row found by activeId. The WHERE key is
  // placeholder 21 here, not 27.
  private final EntityDeletionOrUpdateAdapter<ActiveItemEntity> __updateAdapterOfActiveItemEntity;

  // Rewrites the t_active_comments row found by commentId, using 8 placeholders: seven in SET plus
  // the WHERE key.
  private final EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity> __updateAdapterOfActiveCommentItemEntity;

  // Rewrites the t_topic_active row found by activeId, using the same 27-placeholder layout as the
  // t_active update.
  private final EntityDeletionOrUpdateAdapter<TopicActiveItemEntity> __updateAdapterOfTopicActiveItemEntity;

  // Stores the database and builds all fifteen adapters against it. Each adapter keeps its SQL and
  // its binding logic, so the save, delete and update methods below only pass entities in and
  // never touch placeholders themselves.
  public ActiveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for t_active. Its createQuery and bind must agree exactly on column order,
    // because SQLite assigns values by placeholder position, not by name.
    this.__insertionAdapterOfUserActiveItemEntity = new EntityInsertionAdapter<UserActiveItemEntity>(__db) {
      // Returns the statement text, which has 26 named columns followed by 26 placeholders.
      @Override
      public String createQuery() {
        // Placeholder n takes the nth listed column, so bind below must set indexes 1 to 26 in
        // exactly this order. Adding a column means changing this list, the count of ? marks and
        // bind together; missing any one of them misaligns every later value.
        return "INSERT OR REPLACE INTO `t_active` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the statement for one entity. String fields go through a null check, so a null Java
      // string becomes SQL NULL rather than reaching bindString. The int, long and boolean fields
      // are always bound as integers, since primitives cannot be null.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
        // activeId goes to placeholder 1. The delete and update adapters for t_active match rows
        // on this same column, so an entity saved with a null activeId can only be matched by a
        // NULL comparison, which never succeeds.
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        // bodyHeight and birthday are primitives, so they are bound straight through bindLong,
        // which takes a 64-bit value. An int field widens without loss.
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        // videoDuration is bound at 17, between videoThumbUrl at 16 and audioUrl at 18, which
        // mirrors the column list. Swapping two bind lines here would store values in the wrong
        // columns without raising any error.
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        // audioDuration fills placeholder 19, directly after audioUrl.
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        // SQLite has no boolean type, so liked is stored as 1 for true and 0 for false. The
        // readers below turn any non-zero value back into true.
        final int _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // The three counters and two timestamps fill placeholders 22 to 26. A shift by one would,
        // for example, put commentCount into the likeCount column and drop logTime into an unused
        // slot.
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
      }
    };
    // Insert adapter for t_following_actives, using the same 26-column layout and binding rules as
    // the t_active adapter. Rows in the two tables are independent, so saving into one never
    // changes the other.
    this.__insertionAdapterOfFollowingActiveItemEntity = new EntityInsertionAdapter<FollowingActiveItemEntity>(__db) {
      // Returns the INSERT OR REPLACE text for t_following_actives. Only the table name differs
      // from the t_active statement.
      @Override
      public String createQuery() {
        // There are 26 columns and 26 placeholders, in the same order that bind below sets them.
        return "INSERT OR REPLACE INTO `t_following_actives` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds a FollowingActiveItemEntity. The null checks on strings and the direct binds for
      // primitives follow the same pattern as the t_active adapter, at the same indexes.
      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
        // activeId takes placeholder 1. It is also the column that the t_following_actives delete
        // and update adapters use to find the row.
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        // bodyHeight at 7 and birthday at 8 are primitives bound directly as integers.
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        // liked becomes 1 or 0 at placeholder 21, because the column holds an integer.
        final int _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // The likeCount, commentCount and scanCount counters, then updateTime and logTime, fill
        // placeholders 22 to 26.
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
      }
    };
    // Insert adapter for t_active_list. Its entity has 20 persisted fields, so its indexes differ
    // from the 26-column adapters; for example, text is 5 here but 10 there.
    this.__insertionAdapterOfActiveItemEntity = new EntityInsertionAdapter<ActiveItemEntity>(__db) {
      // Returns the INSERT OR REPLACE text for t_active_list, with 20 columns and 20 placeholders.
      @Override
      public String createQuery() {
        // userId sits at 2 and gender at 3 because this table has no uid, nickname or avatar. Code
        // copied from a 26-column adapter would bind to the wrong positions here.
        return "INSERT OR REPLACE INTO `t_active_list` (`activeId`,`userId`,`gender`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds an ActiveItemEntity into placeholders 1 to 20. Strings are null-checked; the
      // durations, counters and times are primitives bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
        // activeId at 1 is the column that the delete and update adapters for t_active_list match
        // on.
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoThumbUrl);
        }
        // videoDuration is placeholder 12 in this layout, against 17 in the 26-column tables.
        stmt.bindLong(12, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.audioUrl);
        }
        stmt.bindLong(14, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.location);
        }
        // likeCount, commentCount and scanCount take 16 to 18. This table stores no liked flag, so
        // there is no 1/0 conversion in this adapter.
        stmt.bindLong(16, value.likeCount);
        stmt.bindLong(17, value.commentCount);
        stmt.bindLong(18, value.scanCount);
        // updateTime at 19 and logTime at 20 close the list. The read methods order this table by
        // one or the other of them.
        stmt.bindLong(19, value.updateTime);
        stmt.bindLong(20, value.logTime);
      }
    };
    // Insert adapter for t_active_comments, keyed by commentId. Its activeId column links each
    // comment to an activeId value but is not used to match rows on write.
    this.__insertionAdapterOfActiveCommentItemEntity = new EntityInsertionAdapter<ActiveCommentItemEntity>(__db) {
      // Returns the INSERT OR REPLACE text with seven columns, commentId first.
      @Override
      public String createQuery() {
        // Saving a comment whose commentId already exists replaces that comment, so saving the
        // same comment twice leaves one row.
        return "INSERT OR REPLACE INTO `t_active_comments` (`commentId`,`activeId`,`userId`,`nickname`,`imgUrl`,`text`,`logTime`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds an ActiveCommentItemEntity. Six string fields are null-checked and logTime is the
      // only primitive.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        // commentId at 1 is the column the comment delete and update adapters match on.
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
        // activeId at 2 is the value that loadActiveCommentItemEntityList and
        // getActiveCommentItemEntityList filter by. A comment stored with a null activeId is never
        // returned by them.
        if (value.activeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activeId);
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
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.text == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.text);
        }
        // logTime at 7 is what both comment list queries sort by, newest first.
        stmt.bindLong(7, value.logTime);
      }
    };
    // Insert adapter for t_topic_active, using the same 26 columns and the same binding order as
    // t_active.
    this.__insertionAdapterOfTopicActiveItemEntity = new EntityInsertionAdapter<TopicActiveItemEntity>(__db) {
      // Returns the INSERT OR REPLACE text for t_topic_active.
      @Override
      public String createQuery() {
        // 26 columns and 26 placeholders, set in this order by bind below.
        return "INSERT OR REPLACE INTO `t_topic_active` (`activeId`,`uid`,`userId`,`nickname`,`gender`,`avatar`,`bodyHeight`,`birthday`,`type`,`text`,`urls`,`thumbUrls`,`imgUrls`,`imgThumbUrls`,`videoUrl`,`videoThumbUrl`,`videoDuration`,`audioUrl`,`audioDuration`,`location`,`liked`,`likeCount`,`commentCount`,`scanCount`,`updateTime`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds a TopicActiveItemEntity with the same null checks and primitive binds as the
      // t_active adapter, at the same indexes.
      @Override
      public void bind(SupportSQLiteStatement stmt, TopicActiveItemEntity value) {
        // activeId at 1, the match column for the t_topic_active delete and update adapters and
        // for getTaActiveItemEntity.
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        // bodyHeight and birthday bind directly at 7 and 8.
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        // liked is stored as 1 or 0 at placeholder 21.
        final int _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        // updateTime at 25 and logTime at 26. loadTaActiveItemEntityList and
        // getTaActiveItemEntityList sort by logTime.
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
      }
    };
    // Delete adapter for t_active. It reads one field from the entity and removes the matching
    // rows.
    this.__deletionAdapterOfUserActiveItemEntity = new EntityDeletionOrUpdateAdapter<UserActiveItemEntity>(__db) {
      // Returns a single-placeholder DELETE keyed on activeId.
      @Override
      public String createQuery() {
        // Every row whose activeId equals the bound value is removed. If the bound value is NULL
        // nothing is removed, because activeId = NULL is never true in SQL.
        return "DELETE FROM `t_active` WHERE `activeId` = ?";
      }

      // Only activeId is read, so an entity holding nothing but that field is enough to delete the
      // stored row.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
        // A null activeId becomes SQL NULL, which turns the delete into a no-op rather than an
        // exception.
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }
    };
    // Delete adapter for t_following_actives, matching on activeId.
    this.__deletionAdapterOfFollowingActiveItemEntity = new EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity>(__db) {
      @Override
      public String createQuery() {
        // One placeholder; rows in t_active with the same activeId are left alone.
        return "DELETE FROM `t_following_actives` WHERE `activeId` = ?";
      }

      // Binds only activeId; the other fields of the entity play no part in the delete.
      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }
    };
    // Delete adapter for t_active_list, matching on activeId.
    this.__deletionAdapterOfActiveItemEntity = new EntityDeletionOrUpdateAdapter<ActiveItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the t_active_list rows with this activeId. The same activeId in other tables is
        // untouched.
        return "DELETE FROM `t_active_list` WHERE `activeId` = ?";
      }

      // Binds only activeId into the single placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }
    };
    // Delete adapter for t_active_comments, matching on commentId.
    this.__deletionAdapterOfActiveCommentItemEntity = new EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is commentId, so each call removes at most the rows with that comment id, never
        // all comments for an activeId.
        return "DELETE FROM `t_active_comments` WHERE `commentId` = ?";
      }

      // Binds only commentId. A null commentId matches no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
      }
    };
    // Delete adapter for t_topic_active, matching on activeId.
    this.__deletionAdapterOfTopicActiveItemEntity = new EntityDeletionOrUpdateAdapter<TopicActiveItemEntity>(__db) {
      @Override
      public String createQuery() {
        // One placeholder keyed on activeId within t_topic_active only.
        return "DELETE FROM `t_topic_active` WHERE `activeId` = ?";
      }

      // Binds only activeId; a null value deletes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, TopicActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
      }
    };
    // Update adapter for t_active. Its SET list covers every column, so any field left at its
    // default in the entity overwrites the stored value.
    this.__updateAdapterOfUserActiveItemEntity = new EntityDeletionOrUpdateAdapter<UserActiveItemEntity>(__db) {
      // Returns UPDATE OR REPLACE with 26 SET placeholders and one WHERE placeholder.
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new values break a unique constraint against some other row,
        // SQLite deletes that other row instead of aborting. Placeholders 1 to 26 are the new
        // values and 27 selects the row.
        return "UPDATE OR REPLACE `t_active` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }

      // Binds the 26 SET values in the same order as the insert adapter, then binds activeId once
      // more for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserActiveItemEntity value) {
        // SET activeId also takes value.activeId. Because the WHERE key below uses the same value,
        // the row keeps its key.
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
        // Placeholder 27 is the WHERE key. For an entity with activeId "a1", both 1 and 27 receive
        // "a1", so the row with "a1" is rewritten in place. If no row has "a1", nothing changes.
        if (value.activeId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.activeId);
        }
      }
    };
    // Update adapter for t_following_actives, with the same 27-placeholder layout as the t_active
    // update.
    this.__updateAdapterOfFollowingActiveItemEntity = new EntityDeletionOrUpdateAdapter<FollowingActiveItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Returns UPDATE OR REPLACE on t_following_actives with every column in SET and activeId
        // in WHERE.
        return "UPDATE OR REPLACE `t_following_actives` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }

      // Binds placeholders 1 to 26 as the insert adapter does, then activeId at 27.
      @Override
      public void bind(SupportSQLiteStatement stmt, FollowingActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        final int _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
        // The repeated activeId at 27 picks the row to rewrite. An activeId not present in the
        // table leaves the table unchanged.
        if (value.activeId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.activeId);
        }
      }
    };
    // Update adapter for t_active_list, with 20 SET values and the WHERE key at 21.
    this.__updateAdapterOfActiveItemEntity = new EntityDeletionOrUpdateAdapter<ActiveItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Returns UPDATE OR REPLACE on t_active_list. SET lists the same 20 columns as its insert,
        // in the same order.
        return "UPDATE OR REPLACE `t_active_list` SET `activeId` = ?,`userId` = ?,`gender` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }

      // Binds 1 to 20 as the t_active_list insert does, then activeId again at 21.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.videoThumbUrl);
        }
        stmt.bindLong(12, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.audioUrl);
        }
        stmt.bindLong(14, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.location);
        }
        // The counters and times occupy 16 to 20, which leaves 21 for the key.
        stmt.bindLong(16, value.likeCount);
        stmt.bindLong(17, value.commentCount);
        stmt.bindLong(18, value.scanCount);
        stmt.bindLong(19, value.updateTime);
        stmt.bindLong(20, value.logTime);
        // The WHERE key is at 21 here because SET has 20 columns. Reusing 27 from the wider tables
        // would leave this placeholder unbound.
        if (value.activeId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.activeId);
        }
      }
    };
    // Update adapter for t_active_comments, keyed on commentId.
    this.__updateAdapterOfActiveCommentItemEntity = new EntityDeletionOrUpdateAdapter<ActiveCommentItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Returns UPDATE OR REPLACE with seven SET values and commentId in WHERE, for 8
        // placeholders in total.
        return "UPDATE OR REPLACE `t_active_comments` SET `commentId` = ?,`activeId` = ?,`userId` = ?,`nickname` = ?,`imgUrl` = ?,`text` = ?,`logTime` = ? WHERE `commentId` = ?";
      }

      // Binds the seven columns in insert order, then commentId again at 8.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActiveCommentItemEntity value) {
        if (value.commentId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.commentId);
        }
        if (value.activeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.activeId);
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
        if (value.imgUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imgUrl);
        }
        if (value.text == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.text);
        }
        // logTime is the last SET value at 7.
        stmt.bindLong(7, value.logTime);
        // commentId at 8 selects the row. For commentId "c9", placeholders 1 and 8 both get "c9",
        // so the comment keeps its key.
        if (value.commentId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.commentId);
        }
      }
    };
    // Update adapter for t_topic_active, with the same 27-placeholder layout as the t_active
    // update.
    this.__updateAdapterOfTopicActiveItemEntity = new EntityDeletionOrUpdateAdapter<TopicActiveItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Returns UPDATE OR REPLACE on t_topic_active, with activeId as the WHERE key.
        return "UPDATE OR REPLACE `t_topic_active` SET `activeId` = ?,`uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`avatar` = ?,`bodyHeight` = ?,`birthday` = ?,`type` = ?,`text` = ?,`urls` = ?,`thumbUrls` = ?,`imgUrls` = ?,`imgThumbUrls` = ?,`videoUrl` = ?,`videoThumbUrl` = ?,`videoDuration` = ?,`audioUrl` = ?,`audioDuration` = ?,`location` = ?,`liked` = ?,`likeCount` = ?,`commentCount` = ?,`scanCount` = ?,`updateTime` = ?,`logTime` = ? WHERE `activeId` = ?";
      }

      // Binds placeholders 1 to 26 as the t_topic_active insert does, then the key at 27.
      @Override
      public void bind(SupportSQLiteStatement stmt, TopicActiveItemEntity value) {
        if (value.activeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.activeId);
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
        if (value.gender == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.gender);
        }
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        stmt.bindLong(7, value.bodyHeight);
        stmt.bindLong(8, value.birthday);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.text == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.text);
        }
        if (value.urls == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.urls);
        }
        if (value.thumbUrls == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.thumbUrls);
        }
        if (value.imgUrls == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.imgUrls);
        }
        if (value.imgThumbUrls == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgThumbUrls);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.videoUrl);
        }
        if (value.videoThumbUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.videoThumbUrl);
        }
        stmt.bindLong(17, value.videoDuration);
        if (value.audioUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.audioUrl);
        }
        stmt.bindLong(19, value.audioDuration);
        if (value.location == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.location);
        }
        // liked is written as 1 or 0, just as on insert, so the readers decode it the same way.
        final int _tmp = value.liked ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.likeCount);
        stmt.bindLong(23, value.commentCount);
        stmt.bindLong(24, value.scanCount);
        stmt.bindLong(25, value.updateTime);
        stmt.bindLong(26, value.logTime);
        // activeId is bound again at 27 to choose the row; a missing row means no change.
        if (value.activeId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.activeId);
        }
      }
    };
  }

  // Saves one UserActiveItemEntity into t_active inside its own transaction: begin, insert, mark
  // successful, end. If insert throws, the success mark is skipped and endTransaction rolls the
  // write back.
  @Override
  public void save(UserActiveItemEntity item) {
    // This is Room's check that a blocking write is not being made from inside a suspending
    // transaction. It throws there instead of going on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR REPLACE, saving an entity whose activeId already exists
      // replaces the stored row instead of throwing.
      __insertionAdapterOfUserActiveItemEntity.insert(item);
      // Reached only when insert returned normally. Without this call, endTransaction would
      // discard the insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the database is
      // never left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Saves many t_active rows in a single transaction, so a failure on the third item also undoes
  // the first two. An empty array performs no insert.
  @Override
  public void save(UserActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Items are written in array order. If two items share an activeId, the later one replaces
      // the earlier within the same call, leaving one row.
      __insertionAdapterOfUserActiveItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one FollowingActiveItemEntity into t_following_actives in its own transaction, replacing
  // any row with the same key.
  @Override
  public void save(FollowingActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the insert adapter for t_following_actives; t_active is not touched.
      __insertionAdapterOfFollowingActiveItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves many t_following_actives rows atomically: all of them are committed or none.
  @Override
  public void save(FollowingActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in order with replace-on-conflict, so duplicates in the array
      // collapse to the last one.
      __insertionAdapterOfFollowingActiveItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves ActiveItemEntity rows into t_active_list. Every item is inserted inside one transaction,
  // so a failure part way leaves the table as it was.
  @Override
  public void save(ActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the items one after another; later items win over earlier ones that share a key.
      __insertionAdapterOfActiveItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves a single comment into t_active_comments, replacing any comment with the same commentId.
  @Override
  public void save(ActiveCommentItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the comment table changes. The commentCount stored on any activeId row is not updated
      // by this call.
      __insertionAdapterOfActiveCommentItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves many comments in one transaction, so they appear together or not at all, including to
  // LiveData observers of t_active_comments.
  @Override
  public void save(ActiveCommentItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the comments in array order; duplicates by commentId keep the last one.
      __insertionAdapterOfActiveCommentItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one TopicActiveItemEntity into t_topic_active in its own transaction.
  @Override
  public void save(TopicActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the t_topic_active insert adapter with INSERT OR REPLACE.
      __insertionAdapterOfTopicActiveItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves many t_topic_active rows atomically; an exception on any item rolls back all of them.
  @Override
  public void save(TopicActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts in order; a later item with the same activeId replaces an earlier one.
      __insertionAdapterOfTopicActiveItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the t_active row for the entity's activeId in a transaction. The count of removed rows
  // returned by handle is dropped, so a delete that matches nothing ends normally.
  @Override
  public void delete(UserActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds only activeId; the other fields of item are ignored.
      __deletionAdapterOfUserActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity's t_active row within one transaction, so a failure part way keeps
  // every row.
  @Override
  public void delete(UserActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element. Elements with an unknown or null activeId
      // simply remove nothing.
      __deletionAdapterOfUserActiveItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes t_following_actives rows for each given entity's activeId, all in one transaction.
  @Override
  public void delete(FollowingActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched by activeId only; rows in t_active with the same id stay.
      __deletionAdapterOfFollowingActiveItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the t_active_list row with this entity's activeId inside a transaction.
  @Override
  public void delete(ActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several t_active_list rows in one transaction; missing ids are skipped without error.
  @Override
  public void delete(ActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one comment by its commentId; other comments on the same activeId remain.
  @Override
  public void delete(ActiveCommentItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete adapter binds only commentId, so a comment entity with a null commentId deletes
      // nothing.
      __deletionAdapterOfActiveCommentItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several comments by commentId in one transaction.
  @Override
  public void delete(ActiveCommentItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActiveCommentItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the t_topic_active row with this entity's activeId.
  @Override
  public void delete(TopicActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTopicActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several t_topic_active rows by activeId in one transaction.
  @Override
  public void delete(TopicActiveItemEntity... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTopicActiveItemEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the t_active row for the entity's activeId with every field of item, in a
  // transaction. If no such row exists nothing is inserted, so to create a row use save instead.
  @Override
  public void update(UserActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter sets all 26 columns, so the caller should pass a fully filled entity; a
      // field left at 0 or null overwrites the stored value.
      __updateAdapterOfUserActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the t_following_actives row matched by activeId. If there is no match, the call
  // commits with no change.
  @Override
  public void update(FollowingActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFollowingActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the t_active_list row matched by activeId with all 20 columns from item.
  @Override
  public void update(ActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the t_active_comments row matched by commentId with all seven columns from item.
  @Override
  public void update(ActiveCommentItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no commentId leaves the table unchanged and raises no error.
      __updateAdapterOfActiveCommentItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the t_topic_active row matched by activeId with all 26 columns from item.
  @Override
  public void update(TopicActiveItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTopicActiveItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads one t_active row by activeId on the calling thread and returns it as a new entity, or
  // null when no row matches. The caller gets a detached object, and later writes do not update
  // it.
  @Override
  public UserActiveItemEntity getUserActiveItemEntity(String activeId) {
    final String _sql = "select * from t_active where activeId = ?";
    // acquire takes a pooled statement sized for one argument. It must be given back with release,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId is bound as NULL, and activeId = NULL is never true, so a null argument
    // returns null rather than throwing.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, so calling it on the main thread blocks for the length
    // of the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per cursor. If a column is missing from the
      // result, for example after a schema change, an IllegalArgumentException is thrown here
      // before any row is read.
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserActiveItemEntity _result;
      // moveToFirst is false on an empty cursor, which gives the null result. If several rows
      // match, only the first is used.
      if(_cursor.moveToFirst()) {
        _result = new UserActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        // bodyHeight is read with getInt although it was written with bindLong. Values within int
        // range round-trip unchanged.
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false, matching the
        // 1/0 the adapters write.
        _result.liked = _tmp != 0;
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are returned even when
      // mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getUserActiveItemEntity, returned as LiveData. The argument is bound once here.
  // While the LiveData is observed, Room runs call() on a background executor and runs it again
  // after each change to t_active, emitting the new entity or null.
  @Override
  public LiveData<UserActiveItemEntity> loadUserActiveItemEntity(String activeId) {
    final String _sql = "select * from t_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // The table list controls when the query re-runs: only writes to t_active trigger it. The
    // false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<UserActiveItemEntity>() {
      // The statement is shared by every re-run of call(), so it cannot be released after one
      // query. It goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Builds the current value on each run. A fresh entity is created every time, so observers
      // never receive the same instance twice.
      @Override
      public UserActiveItemEntity call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because call() runs on Room's query
        // thread rather than the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final UserActiveItemEntity _result;
          // An empty result emits null, for example after the row is deleted, so observers must
          // handle null.
          if(_cursor.moveToFirst()) {
            _result = new UserActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            // liked is decoded the same way as in the synchronous read: non-zero means true.
            _result.liked = _tmp != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }
    });
  }

  // Watches the newest t_active row for one uid and userId pair, ranked by logTime, as LiveData
  // that updates on any t_active change.
  @Override
  public LiveData<UserActiveItemEntity> loadUserLastActiveItemEntity(String uid, String userId) {
    // limit 0, 1 means skip none and take one, so the row with the largest logTime wins. If
    // logTime values are 50, 80 and 80, one of the two 80 rows is returned, and which one is not
    // fixed.
    final String _sql = "select * from t_active where uid = ? and userId = ? order by logTime desc limit 0, 1";
    // Two arguments, so the pooled statement is acquired with room for two bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The second placeholder receives userId. A null in either argument makes the WHERE false and
    // the LiveData emits null.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<UserActiveItemEntity>() {
      // Keeps the two-argument statement alive for every re-run and releases it only on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public UserActiveItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final UserActiveItemEntity _result;
          // With limit 1 the cursor holds at most one row; an empty cursor yields null.
          if(_cursor.moveToFirst()) {
            _result = new UserActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.liked = _tmp != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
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
    });
  }

  // Lists every t_active row for a uid, newest logTime first, as LiveData that re-queries after
  // any t_active write, even a write for another uid.
  @Override
  public LiveData<List<UserActiveItemEntity>> loadUserActiveItemEntities(String uid) {
    // There is no limit, so the whole matching set is loaded into memory on each re-run.
    final String _sql = "select * from t_active where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active"}, false, new Callable<List<UserActiveItemEntity>>() {
      // The single-argument statement is reused on each re-run and released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<UserActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is pre-sized to the row count. An empty result gives an empty list, never
          // null.
          final List<UserActiveItemEntity> _result = new ArrayList<UserActiveItemEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row 0 and the loop
          // stops after the last row.
          while(_cursor.moveToNext()) {
            final UserActiveItemEntity _item;
            _item = new UserActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Synchronous twin of loadUserActiveItemEntities: the same query and ordering, read once on the
  // calling thread.
  @Override
  public List<UserActiveItemEntity> getUserActiveItemEntities(String uid) {
    final String _sql = "select * from t_active where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL and returns an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Sized from getCount; rows are appended in the newest-first order given by ORDER BY.
      final List<UserActiveItemEntity> _result = new ArrayList<UserActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserActiveItemEntity _item;
        _item = new UserActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _item.liked = _tmp != 0;
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released here, because no LiveData holds the
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one t_following_actives row by activeId on the calling thread, or returns null when
  // absent.
  @Override
  public FollowingActiveItemEntity getFollowingActiveItemEntity(String activeId) {
    final String _sql = "select * from t_following_actives where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId matches no row and yields null.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final FollowingActiveItemEntity _result;
      // The first matching row becomes the result; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new FollowingActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // The stored 1/0 becomes the boolean liked.
        _result.liked = _tmp != 0;
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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

  // LiveData for one t_following_actives row by activeId, re-queried whenever t_following_actives
  // changes. Writes to t_active do not trigger it.
  @Override
  public LiveData<FollowingActiveItemEntity> loadFollowingActiveItemEntity(String activeId) {
    final String _sql = "select * from t_following_actives where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // It watches only t_following_actives, so a save into t_active with the same activeId does not
    // refresh this value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_actives"}, false, new Callable<FollowingActiveItemEntity>() {
      // Releases the shared statement only when this callable is finalized, after all re-runs are
      // over.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public FollowingActiveItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final FollowingActiveItemEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new FollowingActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.liked = _tmp != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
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
    });
  }

  // LiveData list of t_following_actives rows for a uid, newest logTime first.
  @Override
  public LiveData<List<FollowingActiveItemEntity>> loadFollowingActiveItemEntityList(String uid) {
    // Rows with equal logTime come back in no fixed order, so their relative position may change
    // between emissions.
    final String _sql = "select * from t_following_actives where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_following_actives"}, false, new Callable<List<FollowingActiveItemEntity>>() {
      // The statement stays bound to uid for the whole life of this LiveData. A different uid
      // needs a new call.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FollowingActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is never null; a uid with no rows gives an empty list.
          final List<FollowingActiveItemEntity> _result = new ArrayList<FollowingActiveItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowingActiveItemEntity _item;
            _item = new FollowingActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Synchronous read of the same t_following_actives list, on the calling thread.
  @Override
  public List<FollowingActiveItemEntity> getFollowingActiveItemEntityList(String uid) {
    final String _sql = "select * from t_following_actives where uid = ? order by logTime desc";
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
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // The list is built in ORDER BY order, newest logTime first.
      final List<FollowingActiveItemEntity> _result = new ArrayList<FollowingActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowingActiveItemEntity _item;
        _item = new FollowingActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _item.liked = _tmp != 0;
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are returned here.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the t_active_list row for a userId with the largest updateTime. It ranks by updateTime,
  // not logTime, so with row A (updateTime 200, logTime 100) and row B (updateTime 150, logTime
  // 300) it returns A, while loadMyActiveItemEntities lists B first.
  @Override
  public ActiveItemEntity getLastMyActiveItemEntity(String userId) {
    // limit 0, 1 keeps only the top row after sorting; ties on updateTime resolve in no fixed
    // order.
    final String _sql = "select * from t_active_list where userId = ? order by updateTime desc limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId matches nothing and yields null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveItemEntity _result;
      // No matching row gives null; otherwise the single sorted row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        // This table stores no uid, nickname, avatar, bodyHeight, birthday or liked, so those
        // fields are not set on ActiveItemEntity by any reader here.
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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

  // Reads one t_active_list row by activeId on the calling thread, or returns null.
  @Override
  public ActiveItemEntity getMyActiveItemEntity(String activeId) {
    final String _sql = "select * from t_active_list where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveItemEntity _result;
      // If more than one row matches, only the first is used.
      if(_cursor.moveToFirst()) {
        _result = new ActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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

  // LiveData list of t_active_list rows for a userId, newest logTime first, refreshed on any
  // t_active_list write.
  @Override
  public LiveData<List<ActiveItemEntity>> loadMyActiveItemEntities(String userId) {
    final String _sql = "select * from t_active_list where userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // It watches t_active_list only, so saves to t_active or t_topic_active do not refresh it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active_list"}, false, new Callable<List<ActiveItemEntity>>() {
      // The one-argument statement lives as long as the callable and is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is pre-sized to the row count, and an empty result yields an empty list.
          final List<ActiveItemEntity> _result = new ArrayList<ActiveItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveItemEntity _item;
            _item = new ActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Reads all t_active_list rows for a userId on the calling thread.
  @Override
  public List<ActiveItemEntity> getMyActiveItemEntities(String userId) {
    // This query has no ORDER BY, so rows come back in whatever order SQLite produces. Do not
    // assume it matches the logTime order of loadMyActiveItemEntities.
    final String _sql = "select * from t_active_list where userId = ?";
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
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // The list is never null; a userId with no rows gives an empty list.
      final List<ActiveItemEntity> _result = new ArrayList<ActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveItemEntity _item;
        _item = new ActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData list of comments whose activeId matches, newest logTime first, re-queried on any
  // write to t_active_comments.
  @Override
  public LiveData<List<ActiveCommentItemEntity>> loadActiveCommentItemEntityList(
      String activeId) {
    // It filters on activeId, not commentId, so it returns every comment attached to that activeId
    // value.
    final String _sql = "select * from t_active_comments where activeId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // It watches only t_active_comments, so changing a row in t_active does not refresh the
    // comment list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_active_comments"}, false, new Callable<List<ActiveCommentItemEntity>>() {
      // The statement is kept for all re-runs and released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ActiveCommentItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is pre-sized from the cursor; no comments yields an empty list.
          final List<ActiveCommentItemEntity> _result = new ArrayList<ActiveCommentItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActiveCommentItemEntity _item;
            _item = new ActiveCommentItemEntity();
            _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Synchronous read of the same comment list for an activeId, newest first, on the calling
  // thread.
  @Override
  public List<ActiveCommentItemEntity> getActiveCommentItemEntityList(String activeId) {
    final String _sql = "select * from t_active_comments where activeId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Comments are appended in ORDER BY order.
      final List<ActiveCommentItemEntity> _result = new ArrayList<ActiveCommentItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActiveCommentItemEntity _item;
        _item = new ActiveCommentItemEntity();
        _item.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one comment by commentId on the calling thread, or returns null when none matches.
  @Override
  public ActiveCommentItemEntity getActiveCommentItemEntity(String commentId) {
    final String _sql = "select * from t_active_comments where commentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null commentId binds NULL and so returns null.
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ActiveCommentItemEntity _result;
      // An empty cursor gives null; otherwise the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new ActiveCommentItemEntity();
        _result.commentId = _cursor.getString(_cursorIndexOfCommentId);
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.text = _cursor.getString(_cursorIndexOfText);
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

  // Reads one t_topic_active row by activeId on the calling thread, or returns null.
  @Override
  public TopicActiveItemEntity getTaActiveItemEntity(String activeId) {
    final String _sql = "select * from t_topic_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null activeId never matches, so the result is null.
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final TopicActiveItemEntity _result;
      // The first matching row is mapped; no row gives null.
      if(_cursor.moveToFirst()) {
        _result = new TopicActiveItemEntity();
        _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.urls = _cursor.getString(_cursorIndexOfUrls);
        _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // The stored integer becomes liked, with non-zero meaning true.
        _result.liked = _tmp != 0;
        _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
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

  // LiveData for one t_topic_active row by activeId, re-queried after any t_topic_active write and
  // emitting null once the row is gone.
  @Override
  public LiveData<TopicActiveItemEntity> loadTaActiveItemEntity(String activeId) {
    final String _sql = "select * from t_topic_active where activeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activeId);
    }
    // It watches only t_topic_active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_topic_active"}, false, new Callable<TopicActiveItemEntity>() {
      // The statement is shared across re-runs and released when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public TopicActiveItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final TopicActiveItemEntity _result;
          // An empty cursor emits null to observers.
          if(_cursor.moveToFirst()) {
            _result = new TopicActiveItemEntity();
            _result.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _result.type = _cursor.getString(_cursorIndexOfType);
            _result.text = _cursor.getString(_cursorIndexOfText);
            _result.urls = _cursor.getString(_cursorIndexOfUrls);
            _result.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _result.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _result.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _result.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _result.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _result.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _result.liked = _tmp != 0;
            _result.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _result.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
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
    });
  }

  // LiveData list of t_topic_active rows matching both uid and userId, newest logTime first.
  @Override
  public LiveData<List<TopicActiveItemEntity>> loadTaActiveItemEntityList(String uid,
      String userId) {
    // Both conditions must hold, so a row with the right uid but a different userId is excluded.
    final String _sql = "select * from t_topic_active where uid = ? and userId = ? order by logTime desc";
    // The pooled statement is acquired for two arguments, bound in WHERE order: uid first, then
    // userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // userId takes placeholder 2. A null here empties the list even when uid matches.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_topic_active"}, false, new Callable<List<TopicActiveItemEntity>>() {
      // Both bound arguments stay fixed for the life of the LiveData; the statement is released on
      // finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<TopicActiveItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
          final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
          final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
          final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is pre-sized to the row count and never null.
          final List<TopicActiveItemEntity> _result = new ArrayList<TopicActiveItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TopicActiveItemEntity _item;
            _item = new TopicActiveItemEntity();
            _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.urls = _cursor.getString(_cursorIndexOfUrls);
            _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
            _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
            _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
            _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
            _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLiked);
            _item.liked = _tmp != 0;
            _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
            _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Synchronous read of the same t_topic_active list for a uid and userId pair, on the calling
  // thread.
  @Override
  public List<TopicActiveItemEntity> getTaActiveItemEntityList(String uid, String userId) {
    final String _sql = "select * from t_topic_active where uid = ? and userId = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The second argument, userId, is bound at index 2 to match the SQL.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrls");
      final int _cursorIndexOfImgUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrls");
      final int _cursorIndexOfImgThumbUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbUrls");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfScanCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCount");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Rows are collected newest logTime first; an empty match gives an empty list.
      final List<TopicActiveItemEntity> _result = new ArrayList<TopicActiveItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopicActiveItemEntity _item;
        _item = new TopicActiveItemEntity();
        _item.activeId = _cursor.getString(_cursorIndexOfActiveId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.urls = _cursor.getString(_cursorIndexOfUrls);
        _item.thumbUrls = _cursor.getString(_cursorIndexOfThumbUrls);
        _item.imgUrls = _cursor.getString(_cursorIndexOfImgUrls);
        _item.imgThumbUrls = _cursor.getString(_cursorIndexOfImgThumbUrls);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.videoThumbUrl = _cursor.getString(_cursorIndexOfVideoThumbUrl);
        _item.videoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
        _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _item.liked = _tmp != 0;
        _item.likeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.commentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        _item.scanCount = _cursor.getInt(_cursorIndexOfScanCount);
        _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool, on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }
}
