package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  @Override
  public List<SameCityUserItemEntity> getSameCityUserItemEntityList(final String uid) {
    final String _sql = "select * from t_same_city_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds SQL NULL, and "uid = NULL" never matches, so the result is an empty list
    // rather than an error.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Blocking queries must not run inside a suspending transaction; this check throws instead of
    // risking a deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the SELECT * column order does not
      // matter, but a missing column throws.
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
      // getCount only sizes the list up front; an empty result gives an empty list, never null.
      final List<SameCityUserItemEntity> _result = new ArrayList<SameCityUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SameCityUserItemEntity _item;
        _item = new SameCityUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        // Read with getInt, so a NULL height in the table becomes 0 and cannot be told apart from
        // a stored 0.
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        // Booleans are stored as integers; any nonzero value reads as true, so 2 or -1 also give
        // true.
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
        _item.dist = _cursor.getDouble(_cursorIndexOfDist);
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
  public SameCityUserItemEntity getSameCityUserItemEntity(final String uid, final String userId) {
    final String _sql = "select * from t_same_city_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    // A null userId binds NULL and so matches no row, making the method return null.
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
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
      final SameCityUserItemEntity _result;
      // Only the first matching row is used; if several rows share uid and userId, the rest are
      // ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new SameCityUserItemEntity();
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
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.cityCode = _cursor.getString(_cursorIndexOfCityCode);
        _result.cityName = _cursor.getString(_cursorIndexOfCityName);
        _result.dist = _cursor.getDouble(_cursorIndexOfDist);
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HiGroupItemEntity>> loadHiGroupItemEntityList(final String uid) {
    final String _sql = "select * from t_hi_group_users where uid = ? order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The LiveData re-runs the callable whenever t_hi_group_users changes; the statement is reused
    // across runs, so it is only released in finalize, not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_hi_group_users"}, false, new Callable<List<HiGroupItemEntity>>() {
      @Override
      public List<HiGroupItemEntity> call() throws Exception {
        // No assertNotSuspendingTransaction here, unlike the synchronous queries; the callable
        // runs on the LiveData's own query executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<HiGroupItemEntity> _result = new ArrayList<HiGroupItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HiGroupItemEntity _item;
            _item = new HiGroupItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // bodyHeight is nullable in this entity, so a SQL NULL maps to null rather than to 0
            // as getInt would give.
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _item.bodyHeight = null;
            } else {
              _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            }
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release happens when the callable is garbage collected, because the bound statement must
      // outlive every re-query the LiveData performs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<HiGroupItemEntity> getHiGroupItemEntityList(final String uid) {
    final String _sql = "select * from t_hi_group_users where uid = ? order by sort asc";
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
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<HiGroupItemEntity> _result = new ArrayList<HiGroupItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiGroupItemEntity _item;
        _item = new HiGroupItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        // A NULL bodyHeight stays null here; in t_same_city_users the same column is read with
        // getInt, which yields 0 for NULL.
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _item.bodyHeight = null;
        } else {
          _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.sort = _cursor.getInt(_cursorIndexOfSort);
        _item.type = _cursor.getString(_cursorIndexOfType);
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
  public LiveData<List<FeaturedUserItemEntity>> loadFeaturedUserItemEntityList(final String uid) {
    // Sorting is by value ascending first, and logTime descending only breaks ties between equal
    // values.
    final String _sql = "select * from t_featured_users where uid = ? and blackList = 0 order by value, logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only changes to t_featured_users trigger a re-query; rows filtered by blackList = 0
    // disappear from the list as soon as their blackList value becomes nonzero and the table is
    // written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_featured_users"}, false, new Callable<List<FeaturedUserItemEntity>>() {
      @Override
      public List<FeaturedUserItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfHeadThumbImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headThumbImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineTime");
          final int _cursorIndexOfVideoAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoAuth");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<FeaturedUserItemEntity> _result = new ArrayList<FeaturedUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FeaturedUserItemEntity _item;
            _item = new FeaturedUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // Read with getInt, so a NULL height yields 0.
            _item.height = _cursor.getInt(_cursorIndexOfHeight);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.headThumbImg = _cursor.getString(_cursorIndexOfHeadThumbImg);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.signText = _cursor.getString(_cursorIndexOfSignText);
            _item.location = _cursor.getString(_cursorIndexOfLocation);
            // blackList is always 0 here because the query filters on it.
            _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _item.vip = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
            _item.verified = _tmp_1 != 0;
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAuth);
            _item.videoAuth = _tmp_2 != 0;
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the hi-group LiveData: the statement stays bound for repeated
      // queries and is released only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
