package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  @Override
  public List<FollowerItemEntity> getFollowerItemEntityList(final String uid) {
    final String _sql = "select * from t_follower_list where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL. "uid = NULL" is never true in SQLite, so a null uid always
    // yields an empty list rather than an error.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Blocking queries must not run inside a suspending transaction. This check throws in that
    // case instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if "select *" no longer returns that column, so renaming a column in the table breaks this
      // mapping at run time.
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
      // The list is sized to the row count, so it never grows while filling. An empty result gives
      // an empty list, never null.
      final List<FollowerItemEntity> _result = new ArrayList<FollowerItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowerItemEntity _item;
        _item = new FollowerItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        // bodyHeight is read as nullable here, so a NULL column stays null. The recommend queries
        // below read it with getInt, which gives 0 for NULL.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<KFUserItemEntity> loadFirstKFUserItemEntity() {
    // "limit 0, 1" means offset 0, count 1. With no order by, which row comes back is up to SQLite
    // and need not match getFirstKFUserItemEntity, which sorts by logTime.
    final String _sql = "select * from t_kf_user_item limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to t_kf_user_item re-run this query, and the second argument false runs it
    // outside a transaction. The statement stays acquired until the Callable is finalized, since
    // every invalidation reuses it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_kf_user_item"}, false, new Callable<KFUserItemEntity>() {
      @Override
      public KFUserItemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final KFUserItemEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new KFUserItemEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
          } else {
            // An empty table makes the LiveData emit null, so observers must handle a missing row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This is the only place the LiveData's statement goes back to the pool, so it is held
        // until garbage collection reaches the Callable.
        _statement.release();
      }
    });
  }

  @Override
  public KFUserItemEntity getFirstKFUserItemEntity() {
    // Unlike loadFirstKFUserItemEntity, this picks the newest row by logTime. Ties on logTime
    // leave the choice to SQLite.
    final String _sql = "select * from t_kf_user_item order by logTime desc limit 0, 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final KFUserItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new KFUserItemEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        // An empty table returns null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KFUserItemEntity> getKFUserItemEntityList() {
    // Newest first by logTime. The whole table is read, with no filter.
    final String _sql = "select * from t_kf_user_item order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<KFUserItemEntity> _result = new ArrayList<KFUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KFUserItemEntity _item;
        _item = new KFUserItemEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RecommendUserItemEntity>> loadRecommendUserItemEntityList(final String uid) {
    // Rows are sorted by value ascending, then by logTime newest first among equal values. Only
    // rows with blackList = 0 are included, unlike getRecommendUserItemEntityList, which returns
    // every row for the uid.
    final String _sql = "select * from t_recommend_users where uid = ? and blackList = 0 order by value, logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The statement is released in finalize() of the Callable, not after the first run, because
    // the LiveData calls call() again each time t_recommend_users changes and needs the same bound
    // statement every time.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_recommend_users"}, false, new Callable<List<RecommendUserItemEntity>>() {
      @Override
      public List<RecommendUserItemEntity> call() throws Exception {
        // The cursor is closed on every run, but the statement is not, because it is reused on the
        // next invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final List<RecommendUserItemEntity> _result = new ArrayList<RecommendUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecommendUserItemEntity _item;
            _item = new RecommendUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            // getInt returns 0 for a NULL column, so a missing height and a stored 0 look the
            // same.
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.signText = _cursor.getString(_cursorIndexOfSignText);
            // Booleans are stored as integers: any nonzero value reads as true, and 0 or NULL
            // reads as false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
            _item.audioSign = _tmp != 0;
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // Same integer-to-boolean rule as audioSign: nonzero means vip.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _item.vip = _tmp_1 != 0;
            _item.verification = _cursor.getString(_cursorIndexOfVerification);
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime as above: the bound uid stays in use until the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<RecommendUserItemEntity> getRecommendUserItemEntityList(final String uid) {
    // No blackList filter and no order by: every row for the uid is returned in whatever order
    // SQLite yields.
    final String _sql = "select * from t_recommend_users where uid = ?";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final List<RecommendUserItemEntity> _result = new ArrayList<RecommendUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendUserItemEntity _item;
        _item = new RecommendUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _item.audioSign = _tmp != 0;
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp_1 != 0;
        _item.verification = _cursor.getString(_cursorIndexOfVerification);
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecommendUserItemEntity getRecommendUserItemEntity(final String uid, final String userId) {
    // Only the first matching row is mapped. If several rows share uid and userId, the rest are
    // ignored. A null uid or userId binds NULL and matches nothing, so the result is null.
    final String _sql = "select * from t_recommend_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Placeholders are 1-based and follow their order in the SQL: uid first, then userId.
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
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final RecommendUserItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new RecommendUserItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.signText = _cursor.getString(_cursorIndexOfSignText);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _result.audioSign = _tmp != 0;
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.blackList = _cursor.getInt(_cursorIndexOfBlackList);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        _result.vip = _tmp_1 != 0;
        _result.verification = _cursor.getString(_cursorIndexOfVerification);
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
      } else {
        // No matching row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
