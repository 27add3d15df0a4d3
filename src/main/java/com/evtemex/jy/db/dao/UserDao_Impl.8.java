package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<NewUserItemEntity>> loadNewUserItemEntityList(String uid) {
    final String _sql = "select * from t_new_users where uid = ? and blackList = 0 order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds SQL NULL, and "uid = NULL" is never true in SQLite, so a null uid yields an
    // empty list rather than all rows.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Re-runs the query whenever t_new_users is invalidated by a write through this database;
    // changes to other tables never trigger a refresh. The false flag means the query runs outside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_new_users"}, false, new Callable<List<NewUserItemEntity>>() {
      @Override
      public List<NewUserItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the mapping survives column
          // reordering, but a renamed or dropped column throws IllegalArgumentException here.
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
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<NewUserItemEntity> _result = new ArrayList<NewUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewUserItemEntity _item;
            _item = new NewUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.signText = _cursor.getString(_cursorIndexOfSignText);
            // SQLite has no boolean type: the column stores an integer, and any non-zero value,
            // not only 1, reads as true. A NULL column reads as 0 and so as false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
            _item.audioSign = _tmp != 0;
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            // Read back as the raw integer; the query itself already keeps only rows where it is
            // 0.
            _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
            // getLong on a NULL column returns 0, so a missing timestamp becomes 0 rather than
            // null.
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _item.vip = _tmp_1 != 0;
            _item.verification = _cursor.getString(_cursorIndexOfVerification);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of call() while the LiveData is observed, so it is
      // released only when this Callable is garbage-collected; releasing it in call() would break
      // the next refresh after a table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public NewUserItemEntity getNewUserItemEntity(String uid, String userId) {
    final String _sql = "select * from t_new_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null for either argument binds SQL NULL, which matches no row, so the method returns null
    // instead of throwing.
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
    // Blocking query: fails fast if called while a coroutine-suspending transaction is active on
    // this thread, where it could deadlock.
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
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final NewUserItemEntity _result;
      // Only the first matching row is used; if uid and userId ever match several rows, the others
      // are ignored in whatever order SQLite returns them.
      if(_cursor.moveToFirst()) {
        _result = new NewUserItemEntity();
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
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
      } else {
        // No matching row gives null, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here, after the cursor closes, because this query runs once; the statement goes
      // back to Room's shared pool and must not be touched afterwards.
      _statement.release();
    }
  }

  @Override
  public List<NewUserItemEntity> getNewUserItemEntityList(String uid) {
    // Unlike the LiveData query, this one keeps blacklisted rows and has no ORDER BY, so the row
    // order is unspecified.
    final String _sql = "select * from t_new_users where uid = ?";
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
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final List<NewUserItemEntity> _result = new ArrayList<NewUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewUserItemEntity _item;
        _item = new NewUserItemEntity();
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
  public LiveData<List<SameCityUserItemEntity>> loadSameCityUserItemEntityList(String uid) {
    // Sorted by onlineTime, newest first, whereas the new-users list sorts by logTime.
    final String _sql = "select * from t_same_city_users where uid = ? and blackList = 0 order by onlineTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Re-runs only when t_same_city_users changes; the bound uid stays fixed for the life of this
    // LiveData, so a different uid needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_same_city_users"}, false, new Callable<List<SameCityUserItemEntity>>() {
      @Override
      public List<SameCityUserItemEntity> call() throws Exception {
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
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final List<SameCityUserItemEntity> _result = new ArrayList<SameCityUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SameCityUserItemEntity _item;
            _item = new SameCityUserItemEntity();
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
            _item.province = _cursor.getString(_cursorIndexOfProvince);
            _item.cityCode = _cursor.getString(_cursorIndexOfCityCode);
            _item.cityName = _cursor.getString(_cursorIndexOfCityName);
            // A NULL dist reads as 0.0, indistinguishable from a real zero distance.
            _item.dist = _cursor.getDouble(_cursorIndexOfDist);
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
        _statement.release();
      }
    });
  }

}
