/*
 * Stores and reads three kinds of chat records in SQLite through Room: conversation rows
 * (t_conversation), chat item rows (t_chat_items) and chat attribute rows (t_chat_attrs). The
 * constructor builds insert, delete and update adapters for each entity type, pairing fixed SQL
 * with a bind method that copies fields into numbered parameters; save, delete and update each run
 * one adapter call inside a transaction. Reads bind their arguments to a pooled RoomSQLiteQuery
 * and map cursor columns onto new entities, either once and synchronously or as LiveData that
 * reruns whenever the watched table changes. Everything goes through the one RoomDatabase given to
 * the constructor.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.jy.db.DateConverter;
import com.evtemex.jy.db.entity.ChatAttrEntity;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChatDao on top of Room; apart from the adapters built once in the constructor it
 * holds no mutable state, so each call's result depends only on the database contents at that
 * moment.
 */
@SuppressWarnings("unchecked")
public final class ChatDao_Impl implements ChatDao {
  /**
   * Database that every adapter and query runs against; the write methods open and close
   * transactions on it and the LiveData queries register with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ConversationItemEntity with INSERT OR REPLACE; used only by
   * save(ConversationItemEntity).
   */
  private final EntityInsertionAdapter<ConversationItemEntity> __insertionAdapterOfConversationItemEntity;

  /**
   * Inserts or replaces a ChatItemEntity, letting an id of 0 become NULL in the SQL; used by
   * save(ChatItemEntity).
   */
  private final EntityInsertionAdapter<ChatItemEntity> __insertionAdapterOfChatItemEntity;

  /**
   * Inserts or replaces a ChatAttrEntity, storing the boolean buyReminder as the integer 1 or 0.
   */
  private final EntityInsertionAdapter<ChatAttrEntity> __insertionAdapterOfChatAttrEntity;

  /**
   * Deletes the conversation row whose uid and userId both equal the entity's; all other fields of
   * the entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationItemEntity> __deletionAdapterOfConversationItemEntity;

  /**
   * Deletes chat item rows by id alone; shared by the single and the varargs delete methods.
   */
  private final EntityDeletionOrUpdateAdapter<ChatItemEntity> __deletionAdapterOfChatItemEntity;

  /**
   * Deletes the attribute row matching the entity's uid and userId pair.
   */
  private final EntityDeletionOrUpdateAdapter<ChatAttrEntity> __deletionAdapterOfChatAttrEntity;

  /**
   * Rewrites every column of the conversation row keyed by the entity's own uid and userId.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationItemEntity> __updateAdapterOfConversationItemEntity;

  /**
   * Rewrites every column of the chat item row whose id equals the entity's id; shared by both
   * update overloads for ChatItemEntity.
   */
  private final EntityDeletionOrUpdateAdapter<ChatItemEntity> __updateAdapterOfChatItemEntity;

  /**
   * Rewrites the five columns of the attribute row keyed by uid and userId.
   */
  private final EntityDeletionOrUpdateAdapter<ChatAttrEntity> __updateAdapterOfChatAttrEntity;

  /**
   * Builds all nine adapters against the given database; each keeps its SQL text and binding code,
   * so later calls only bind values and execute.
   */
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationItemEntity = new EntityInsertionAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten columns and ten placeholders, in the same order that bind fills positions 1 to 10.
        // If the new row violates a uniqueness constraint, SQLite deletes the conflicting row
        // first instead of failing, so saving a conversation that already exists overwrites it.
        return "INSERT OR REPLACE INTO `t_conversation` (`uid`,`userId`,`nickname`,`avatarThumb`,`msgId`,`msgContent`,`unReadCount`,`audioState`,`logTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps fields to parameters by position. Each String field is checked for null and sent with
      // bindNull, because the framework's bindString throws on a null value; a null field is
      // therefore stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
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
        if (value.avatarThumb == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatarThumb);
        }
        if (value.msgId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.msgId);
        }
        if (value.msgContent == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.msgContent);
        }
        // Primitive int and long fields have no null case; a field that was never set is written
        // as 0.
        stmt.bindLong(7, value.unReadCount);
        stmt.bindLong(8, value.audioState);
        stmt.bindLong(9, value.logTime);
        // updateTime is converted by DateConverter.toTimestamp; when that yields null, column 10
        // is stored as NULL rather than a number.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.updateTime);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    this.__insertionAdapterOfChatItemEntity = new EntityInsertionAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id unchanged: id 0 is
        // inserted as NULL, while id 42 is inserted as 42 and, under OR REPLACE, replaces a stored
        // row if that clashes with a key. A NULL id lets SQLite pick the value when id is an
        // integer primary key.
        return "INSERT OR REPLACE INTO `t_chat_items` (`id`,`msgId`,`uid`,`userId`,`itemType`,`direction`,`msgType`,`msgContent`,`status`,`readState`,`audioState`,`redPacketState`,`text`,`imgFile`,`imgThumbFile`,`audioFile`,`videoThumbFile`,`videoFile`,`redPacketId`,`progress`,`showTime`,`logTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 22 positions from the entity; positions 1, 5, 9 to 12 and 20 to 22 come from
      // primitive fields and are bound unconditionally, the rest go through a null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        // id is bound even when it is 0; the nullif in the SQL, not this code, decides whether it
        // reaches the table as NULL.
        stmt.bindLong(1, value.id);
        if (value.msgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.msgId);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.itemType);
        if (value.direction == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.direction);
        }
        if (value.msgType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msgType);
        }
        if (value.msgContent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.msgContent);
        }
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.readState);
        stmt.bindLong(11, value.audioState);
        stmt.bindLong(12, value.redPacketState);
        if (value.text == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.text);
        }
        if (value.imgFile == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgFile);
        }
        if (value.imgThumbFile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.imgThumbFile);
        }
        if (value.audioFile == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.audioFile);
        }
        if (value.videoThumbFile == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.videoThumbFile);
        }
        if (value.videoFile == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.videoFile);
        }
        if (value.redPacketId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.redPacketId);
        }
        stmt.bindLong(20, value.progress);
        stmt.bindLong(21, value.showTime);
        stmt.bindLong(22, value.logTime);
      }
    };
    this.__insertionAdapterOfChatAttrEntity = new EntityInsertionAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Five columns; as with the other inserts, a key conflict replaces the existing attribute
        // row instead of raising an error.
        return "INSERT OR REPLACE INTO `t_chat_attrs` (`uid`,`userId`,`background`,`buyReminder`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttrEntity value) {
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
        if (value.background == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.background);
        }
        // SQLite has no separate boolean storage class, so buyReminder is written as an integer:
        // true becomes 1 and false becomes 0. The readers further down turn any nonzero value back
        // into true.
        final int _tmp;
        _tmp = value.buyReminder ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.logTime);
      }
    };
    this.__deletionAdapterOfConversationItemEntity = new EntityDeletionOrUpdateAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the uid and userId pair. Because SQL treats a comparison with NULL as
        // unknown, an entity whose uid or userId is null matches, and deletes, no row.
        return "DELETE FROM `t_conversation` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds only the key pair, uid at position 1 and userId at position 2, in the order of the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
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
    this.__deletionAdapterOfChatItemEntity = new EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, so the other fields of the passed entity need not match the stored
        // row.
        return "DELETE FROM `t_chat_items` WHERE `id` = ?";
      }

      // The single parameter is the id, bound as a long.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__deletionAdapterOfChatAttrEntity = new EntityDeletionOrUpdateAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Same key rule as the conversation delete: uid and userId must both be non-null and equal
        // to a stored row for anything to be removed.
        return "DELETE FROM `t_chat_attrs` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttrEntity value) {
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
    this.__updateAdapterOfConversationItemEntity = new EntityDeletionOrUpdateAdapter<ConversationItemEntity>(__db) {
      @Override
      public String createQuery() {
        // SET lists all ten columns and WHERE picks the row by uid and userId, so the key columns
        // are written back with the same values they are matched on. OR REPLACE makes a uniqueness
        // clash delete the other row instead of aborting. If no row has that key nothing changes;
        // unlike save, an update never creates a row.
        return "UPDATE OR REPLACE `t_conversation` SET `uid` = ?,`userId` = ?,`nickname` = ?,`avatarThumb` = ?,`msgId` = ?,`msgContent` = ?,`unReadCount` = ?,`audioState` = ?,`logTime` = ?,`updateTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds positions 1 to 10 exactly as the insertion adapter does, then repeats uid and userId
      // at 11 and 12 for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItemEntity value) {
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
        if (value.avatarThumb == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatarThumb);
        }
        if (value.msgId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.msgId);
        }
        if (value.msgContent == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.msgContent);
        }
        stmt.bindLong(7, value.unReadCount);
        stmt.bindLong(8, value.audioState);
        stmt.bindLong(9, value.logTime);
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.updateTime);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        // Key copies for the WHERE clause; their order must follow the SQL, uid before userId.
        if (value.uid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userId);
        }
      }
    };
    this.__updateAdapterOfChatItemEntity = new EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Updates all 22 columns of the row whose id equals the entity's id, with position 23 as
        // the WHERE id. An entity still carrying id 0 updates only a stored row whose id is 0, if
        // there is one.
        return "UPDATE OR REPLACE `t_chat_items` SET `id` = ?,`msgId` = ?,`uid` = ?,`userId` = ?,`itemType` = ?,`direction` = ?,`msgType` = ?,`msgContent` = ?,`status` = ?,`readState` = ?,`audioState` = ?,`redPacketState` = ?,`text` = ?,`imgFile` = ?,`imgThumbFile` = ?,`audioFile` = ?,`videoThumbFile` = ?,`videoFile` = ?,`redPacketId` = ?,`progress` = ?,`showTime` = ?,`logTime` = ? WHERE `id` = ?";
      }

      // Position 1 carries the id into the SET list; since the same id is bound again at 23, the
      // matched row keeps its id.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatItemEntity value) {
        stmt.bindLong(1, value.id);
        if (value.msgId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.msgId);
        }
        if (value.uid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.itemType);
        if (value.direction == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.direction);
        }
        if (value.msgType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.msgType);
        }
        if (value.msgContent == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.msgContent);
        }
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.readState);
        stmt.bindLong(11, value.audioState);
        stmt.bindLong(12, value.redPacketState);
        if (value.text == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.text);
        }
        if (value.imgFile == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.imgFile);
        }
        if (value.imgThumbFile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.imgThumbFile);
        }
        if (value.audioFile == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.audioFile);
        }
        if (value.videoThumbFile == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.videoThumbFile);
        }
        if (value.videoFile == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.videoFile);
        }
        if (value.redPacketId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.redPacketId);
        }
        stmt.bindLong(20, value.progress);
        stmt.bindLong(21, value.showTime);
        stmt.bindLong(22, value.logTime);
        // Second use of id, for the WHERE clause; it has to sit at position 23, the last
        // placeholder.
        stmt.bindLong(23, value.id);
      }
    };
    this.__updateAdapterOfChatAttrEntity = new EntityDeletionOrUpdateAdapter<ChatAttrEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the five attribute columns of the row keyed by uid and userId, with the key
        // repeated at positions 6 and 7.
        return "UPDATE OR REPLACE `t_chat_attrs` SET `uid` = ?,`userId` = ?,`background` = ?,`buyReminder` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Seven positions: five new values first, then uid and userId again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttrEntity value) {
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
        if (value.background == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.background);
        }
        // Same encoding as the insert: true is stored as 1, false as 0.
        final int _tmp;
        _tmp = value.buyReminder ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.logTime);
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
      }
    };
  }

  /**
   * Inserts or replaces one conversation inside a transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
   * back before the exception leaves this method.
   */
  @Override
  public void save(final ConversationItemEntity data) {
    // Room's check that this blocking call is not made from within a coroutine (suspending)
    // transaction context; in that case it throws IllegalStateException before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    // When called inside an outer transaction this one nests, and the write becomes permanent only
    // when the outermost transaction commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItemEntity.insert(data);
      // Marks the work for commit; it has to come after the insert and before endTransaction, with
      // no further database work in between.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every exit path, committing if the transaction was marked successful and rolling
      // back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Saves one chat item in its own transaction; an id of 0 lets the database choose a value, a
   * nonzero id overwrites any row it clashes with. The new row id is not read back, so the
   * entity's id field stays as it was.
   */
  @Override
  public void save(final ChatItemEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatItemEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one attribute row, with the same commit-or-roll-back pattern as the other
   * saves.
   */
  @Override
  public void save(final ChatAttrEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatAttrEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one conversation by its uid and userId. The row count from handle is not returned, so
   * a call that matched nothing looks the same to the caller as one that removed a row.
   */
  @Override
  public void delete(final ConversationItemEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationItemEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes a single chat item by id in its own transaction.
   */
  @Override
  public void delete(final ChatItemEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatItemEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes several chat items in one transaction: if any element's delete throws, the deletes
   * already done in this call are rolled back too. An empty array deletes nothing and commits an
   * empty transaction.
   */
  @Override
  public void delete(final ChatItemEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element, all inside the transaction opened above.
      __deletionAdapterOfChatItemEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one attribute row by uid and userId.
   */
  @Override
  public void delete(final ChatAttrEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatAttrEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the conversation whose uid and userId match; nothing is returned, so a missing row
   * goes unnoticed by the caller.
   */
  @Override
  public void update(final ConversationItemEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationItemEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates many chat items together; each element's own id picks its row, and one failure rolls
   * back the whole batch.
   */
  @Override
  public void update(final ChatItemEntity... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated within this one transaction; the total row count handleMultiple
      // returns is discarded.
      __updateAdapterOfChatItemEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-item form of the ChatItemEntity update, using the same adapter and the same id key.
   */
  @Override
  public void update(final ChatItemEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatItemEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates one attribute row matched by uid and userId.
   */
  @Override
  public void update(final ChatAttrEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatAttrEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observes all conversations for one uid, most recent updateTime first. The statement is bound
   * once here and then run by the LiveData when it becomes active and again after each change to
   * t_conversation, so observers get a fresh list without calling this method again.
   */
  @Override
  public LiveData<List<ConversationItemEntity>> loadConversationItemEntities(final String uid) {
    // SQLite sorts NULL below every number, so with desc the conversations whose updateTime is
    // NULL come last.
    final String _sql = "select * from t_conversation where uid = ? order by updateTime desc";
    // Takes a statement from Room's shared pool sized for one argument; it returns to the pool
    // only through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_conversation is watched, so writes to the other tables do not rerun this query. The
    // false argument means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<List<ConversationItemEntity>>() {
      @Override
      public List<ConversationItemEntity> call() throws Exception {
        // Runs on Room's background query executor, not on the caller's thread; null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop; CursorUtil
          // throws if a column the mapping expects is absent from the result.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // getCount presizes the list so adding rows in the loop does not have to grow it.
          final List<ConversationItemEntity> _result = new ArrayList<ConversationItemEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result yields an empty list, never
          // null.
          while(_cursor.moveToNext()) {
            final ConversationItemEntity _item;
            _item = new ConversationItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
            _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
            // For a NULL column Android's getInt and getLong return 0 and getString returns null,
            // so a NULL count reads back as 0.
            _item.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _item.audioState = _cursor.getInt(_cursorIndexOfAudioState);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            final Long _tmp;
            // updateTime needs an explicit isNull test because getLong would turn NULL into 0, a
            // value DateConverter.toDate would treat as a time; only a real NULL reaches toDate as
            // null.
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _item.updateTime = DateConverter.toDate(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused by every rerun of call(), so it cannot be released after the
      // first query; it goes back to the pool only when this callable is garbage collected and
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes at most one conversation, picked by uid and userId, and emits null while no such row
   * exists.
   */
  @Override
  public LiveData<ConversationItemEntity> loadConversationItemEntity(final String uid,
      final String userId) {
    final String _sql = "select * from t_conversation where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches t_conversation, so deleting the row makes the next emission null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<ConversationItemEntity>() {
      @Override
      public ConversationItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final ConversationItemEntity _result;
          // Only the first row is read; if several rows share the pair, the query has no order by,
          // so which one comes first is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new ConversationItemEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
            _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
            _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
            _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _result.updateTime = DateConverter.toDate(_tmp);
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

  /**
   * Observes the total unread count summed over all conversations of one uid.
   */
  @Override
  public LiveData<Integer> loadMsgUnReadCount(final String uid) {
    // SQLite's sum over no matching rows yields NULL, not 0: two conversations with 2 and 3 unread
    // give 5, and no conversations give NULL.
    final String _sql = "select sum(unReadCount) from t_conversation where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_conversation, so the total is recomputed after any save, update or delete there.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_conversation"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY returns exactly one row, so this branch is the one taken
          // in practice.
          if(_cursor.moveToFirst()) {
            // Column 0 is the only column. A NULL sum is passed on as null, so observers receive
            // null rather than 0 when nothing matches.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Synchronous, one-shot form of loadConversationItemEntity: it runs the query on the calling
   * thread and returns the row or null.
   */
  @Override
  public ConversationItemEntity getConversationItemEntity(final String uid, final String userId) {
    final String _sql = "select * from t_conversation where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked after binding but before querying, so a call from a suspending-transaction context
    // fails without reading anything.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final ConversationItemEntity _result;
      // Builds an entity from the first matching row only; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ConversationItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.unReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _result.updateTime = DateConverter.toDate(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both freed in finally, so neither leaks on any
      // exit path, including an exception from the column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes one chat's items, matched by both uid and userId, in ascending id order.
   */
  @Override
  public LiveData<List<ChatItemEntity>> loadChatItemEntities(final String uid, final String userId) {
    // Rows are sorted by id, so two items are ordered by their id values, not by logTime or
    // showTime.
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Invalidation is per table: a change to any chat's items reruns this query, even one for a
    // different uid and userId pair.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_chat_items"}, false, new Callable<List<ChatItemEntity>>() {
      @Override
      public List<ChatItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
          final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
          final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
          final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
          final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
          final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
          final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
          final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<ChatItemEntity> _result = new ArrayList<ChatItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatItemEntity _item;
            _item = new ChatItemEntity();
            // id is written with bindLong but read with getInt, so it round-trips unchanged only
            // while it stays within the int range.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
            _item.direction = _cursor.getString(_cursorIndexOfDirection);
            _item.msgType = _cursor.getString(_cursorIndexOfMsgType);
            _item.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.readState = _cursor.getInt(_cursorIndexOfReadState);
            _item.audioState = _cursor.getInt(_cursorIndexOfAudioState);
            _item.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
            _item.text = _cursor.getString(_cursorIndexOfText);
            _item.imgFile = _cursor.getString(_cursorIndexOfImgFile);
            _item.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
            _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
            _item.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
            _item.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
            _item.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
            _item.progress = _cursor.getInt(_cursorIndexOfProgress);
            // showTime is read with getInt and logTime with getLong; a NULL in either reads as 0.
            _item.showTime = _cursor.getInt(_cursorIndexOfShowTime);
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
   * Blocking counterpart of loadChatItemEntities: the same query and mapping, but it returns one
   * list now and releases the statement before returning.
   */
  @Override
  public List<ChatItemEntity> getChatItemEntities(final String uid, final String userId) {
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<ChatItemEntity> _result = new ArrayList<ChatItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatItemEntity _item;
        _item = new ChatItemEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item.direction = _cursor.getString(_cursorIndexOfDirection);
        _item.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _item.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.readState = _cursor.getInt(_cursorIndexOfReadState);
        _item.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _item.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _item.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _item.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _item.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _item.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _item.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.showTime = _cursor.getInt(_cursorIndexOfShowTime);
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
   * Fetches chat items whose msgId is any of the given ids, across all chats. The SQL is assembled
   * on each call because the number of placeholders depends on the array length.
   */
  @Override
  public List<ChatItemEntity> getChatItemEntities(final String[] msgIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from t_chat_items where msgId in( ");
    // msgIds must not be null; its length is read directly and sets the placeholder count.
    final int _inputSize = msgIds.length;
    // Appends one comma-separated placeholder per id: three ids give "?,?,?", making the SQL
    // "select * from t_chat_items where msgId in( ?,?,?) order by id asc".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id asc");
    final String _sql = _stringBuilder.toString();
    // Only the ids are bound, so the argument count equals the array length; the 0 means no fixed
    // arguments come before them.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order to positions 1 to n. A null entry binds NULL, which IN never
    // matches.
    for (String _item : msgIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Result order comes from order by id, not from the order of msgIds, and an id repeated in
      // the array still returns each matching row once.
      final List<ChatItemEntity> _result = new ArrayList<ChatItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatItemEntity _item_1;
        _item_1 = new ChatItemEntity();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        _item_1.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _item_1.uid = _cursor.getString(_cursorIndexOfUid);
        _item_1.userId = _cursor.getString(_cursorIndexOfUserId);
        _item_1.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _item_1.direction = _cursor.getString(_cursorIndexOfDirection);
        _item_1.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _item_1.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.readState = _cursor.getInt(_cursorIndexOfReadState);
        _item_1.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _item_1.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _item_1.text = _cursor.getString(_cursorIndexOfText);
        _item_1.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _item_1.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _item_1.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _item_1.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _item_1.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _item_1.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _item_1.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item_1.showTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item_1.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one chat item by msgId within a given chat; all three values must be non-null to
   * match anything.
   */
  @Override
  public ChatItemEntity getChatItemEntity(final String uid, final String userId,
      final String msgId) {
    // Three arguments, bound in SQL order: uid at 1, userId at 2, msgId at 3.
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? and msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatItemEntity _result;
      // Takes the first row if there is one; without an order by, which row comes first when
      // several match is not defined.
      if(_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.readState = _cursor.getInt(_cursorIndexOfReadState);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _result.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _result.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.showTime = _cursor.getInt(_cursorIndexOfShowTime);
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

  /**
   * Looks up a chat item by msgId alone, whichever chat it belongs to; returns null if none
   * matches.
   */
  @Override
  public ChatItemEntity getChatItemEntity(final String msgId) {
    // No uid or userId filter here, so items from different chats that share a msgId can all
    // match, and only the first is returned.
    final String _sql = "select * from t_chat_items where msgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.readState = _cursor.getInt(_cursorIndexOfReadState);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _result.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _result.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.showTime = _cursor.getInt(_cursorIndexOfShowTime);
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

  /**
   * Returns the item with the highest id in one chat, or null when the chat has no items.
   */
  @Override
  public ChatItemEntity getLatestChatItemEntity(final String uid, final String userId) {
    // order by id desc with limit 1 keeps only the top row: for stored ids 3, 7 and 5 the result
    // is the item with id 7.
    final String _sql = "select * from t_chat_items where uid = ? and userId = ? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfAudioState = CursorUtil.getColumnIndexOrThrow(_cursor, "audioState");
      final int _cursorIndexOfRedPacketState = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgFile");
      final int _cursorIndexOfImgThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imgThumbFile");
      final int _cursorIndexOfAudioFile = CursorUtil.getColumnIndexOrThrow(_cursor, "audioFile");
      final int _cursorIndexOfVideoThumbFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbFile");
      final int _cursorIndexOfVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFile");
      final int _cursorIndexOfRedPacketId = CursorUtil.getColumnIndexOrThrow(_cursor, "redPacketId");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatItemEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.msgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.itemType = _cursor.getInt(_cursorIndexOfItemType);
        _result.direction = _cursor.getString(_cursorIndexOfDirection);
        _result.msgType = _cursor.getString(_cursorIndexOfMsgType);
        _result.msgContent = _cursor.getString(_cursorIndexOfMsgContent);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.readState = _cursor.getInt(_cursorIndexOfReadState);
        _result.audioState = _cursor.getInt(_cursorIndexOfAudioState);
        _result.redPacketState = _cursor.getInt(_cursorIndexOfRedPacketState);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.imgFile = _cursor.getString(_cursorIndexOfImgFile);
        _result.imgThumbFile = _cursor.getString(_cursorIndexOfImgThumbFile);
        _result.audioFile = _cursor.getString(_cursorIndexOfAudioFile);
        _result.videoThumbFile = _cursor.getString(_cursorIndexOfVideoThumbFile);
        _result.videoFile = _cursor.getString(_cursorIndexOfVideoFile);
        _result.redPacketId = _cursor.getString(_cursorIndexOfRedPacketId);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        _result.showTime = _cursor.getInt(_cursorIndexOfShowTime);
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

  /**
   * Observes the attribute row for one uid and userId pair, emitting null while none exists and a
   * fresh entity after each change to t_chat_attrs.
   */
  @Override
  public LiveData<ChatAttrEntity> loadChatAttrEntity(final String uid, final String userId) {
    final String _sql = "select * from t_chat_attrs where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_chat_attrs"}, false, new Callable<ChatAttrEntity>() {
      @Override
      public ChatAttrEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfBuyReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "buyReminder");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final ChatAttrEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new ChatAttrEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.background = _cursor.getString(_cursorIndexOfBackground);
            // buyReminder is decoded with != 0, so any nonzero integer reads as true: a stored 1
            // or 2 gives true, while 0 or NULL, which getInt reads as 0, gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBuyReminder);
            _result.buyReminder = _tmp != 0;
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

  /**
   * Blocking version of loadChatAttrEntity; returns the current row or null and releases its
   * statement before returning.
   */
  @Override
  public ChatAttrEntity getChatAttrEntity(final String uid, final String userId) {
    final String _sql = "select * from t_chat_attrs where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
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
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfBuyReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "buyReminder");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final ChatAttrEntity _result;
      // At most one entity is built; null tells the caller the chat has no attribute row yet.
      if(_cursor.moveToFirst()) {
        _result = new ChatAttrEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.background = _cursor.getString(_cursorIndexOfBackground);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBuyReminder);
        _result.buyReminder = _tmp != 0;
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the statement to the pool; both happen in finally even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
