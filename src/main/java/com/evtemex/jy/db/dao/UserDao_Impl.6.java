package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.db.entity.UserListItemEntity;
import com.evtemex.jy.db.entity.VisitorItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  @Override
  public List<VisitorItemEntity> getVisitorItemEntities(String key) {
    final String _sql = "select * from t_user_visitors where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and "uid = NULL" matches no row in SQLite, so a null key
    // always yields an empty list, never an error.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // A blocking read; it throws if called inside a suspending transaction, so this must run off
    // the main thread and outside coroutine transactions.
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block below, after the cursor is closed, so it is
    // not reused once this method returns, even when column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the table no longer has the named column, so renaming a column in
      // the entity without updating these names fails here at run time.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // getCount() only sizes the list in advance; an empty result gives an empty list, never
      // null.
      final List<VisitorItemEntity> _result = new ArrayList<VisitorItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VisitorItemEntity _item;
        _item = new VisitorItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        // getLong on a NULL column gives 0, so a row without logTime reads as time zero.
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
  public LiveData<MyStatusEntity> loadMyStatusEntity(String uid) {
    final String _sql = "select * from t_my_status where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The statement is shared by every re-run of call() and is released only in finalize(), once
    // the LiveData drops this callable; releasing it after a query would break later refreshes.
    // Passing false means the query runs outside a transaction, and only changes to t_my_status
    // trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_status"}, false, new Callable<MyStatusEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public MyStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
          final int _cursorIndexOfPhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCommentStatus");
          final int _cursorIndexOfPrivatePhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhotoCommentStatus");
          final int _cursorIndexOfArticleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStatus");
          final int _cursorIndexOfVersionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "versionStatus");
          final int _cursorIndexOfUserActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userActiveStatus");
          final int _cursorIndexOfMyActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "myActiveStatus");
          final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
          final int _cursorIndexOfHiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hiStatus");
          final int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
          final MyStatusEntity _result;
          // At most the first matching row is read. When no row has this uid the LiveData emits
          // null rather than an empty entity, so observers must handle null.
          if(_cursor.moveToFirst()) {
            _result = new MyStatusEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.visitorStatus = _cursor.getInt(_cursorIndexOfVisitorStatus);
            _result.photoCommentStatus = _cursor.getInt(_cursorIndexOfPhotoCommentStatus);
            _result.privatePhotoCommentStatus = _cursor.getInt(_cursorIndexOfPrivatePhotoCommentStatus);
            _result.articleStatus = _cursor.getInt(_cursorIndexOfArticleStatus);
            _result.versionStatus = _cursor.getInt(_cursorIndexOfVersionStatus);
            _result.userActiveStatus = _cursor.getInt(_cursorIndexOfUserActiveStatus);
            _result.myActiveStatus = _cursor.getInt(_cursorIndexOfMyActiveStatus);
            _result.activityStatus = _cursor.getInt(_cursorIndexOfActivityStatus);
            _result.hiStatus = _cursor.getInt(_cursorIndexOfHiStatus);
            _result.giftStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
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

  @Override
  public MyStatusEntity getMyStatusEntity(String key) {
    final String _sql = "select * from t_my_status where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVisitorStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorStatus");
      final int _cursorIndexOfPhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCommentStatus");
      final int _cursorIndexOfPrivatePhotoCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privatePhotoCommentStatus");
      final int _cursorIndexOfArticleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "articleStatus");
      final int _cursorIndexOfVersionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "versionStatus");
      final int _cursorIndexOfUserActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userActiveStatus");
      final int _cursorIndexOfMyActiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "myActiveStatus");
      final int _cursorIndexOfActivityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activityStatus");
      final int _cursorIndexOfHiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "hiStatus");
      final int _cursorIndexOfGiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "giftStatus");
      final MyStatusEntity _result;
      // Only the first row is used even if uid is not unique in t_my_status; no match returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new MyStatusEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.visitorStatus = _cursor.getInt(_cursorIndexOfVisitorStatus);
        _result.photoCommentStatus = _cursor.getInt(_cursorIndexOfPhotoCommentStatus);
        _result.privatePhotoCommentStatus = _cursor.getInt(_cursorIndexOfPrivatePhotoCommentStatus);
        _result.articleStatus = _cursor.getInt(_cursorIndexOfArticleStatus);
        _result.versionStatus = _cursor.getInt(_cursorIndexOfVersionStatus);
        _result.userActiveStatus = _cursor.getInt(_cursorIndexOfUserActiveStatus);
        _result.myActiveStatus = _cursor.getInt(_cursorIndexOfMyActiveStatus);
        _result.activityStatus = _cursor.getInt(_cursorIndexOfActivityStatus);
        _result.hiStatus = _cursor.getInt(_cursorIndexOfHiStatus);
        _result.giftStatus = _cursor.getInt(_cursorIndexOfGiftStatus);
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
  public List<UserListItemEntity> getUserListItemEntityList(String uid, String userId) {
    // Both arguments must match; a null in either binds NULL and returns an empty list.
    final String _sql = "select * from t_user_list where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Parameters are 1-based and follow the order of the ? marks: uid is 1 and userId is 2.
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
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfAudioSign = CursorUtil.getColumnIndexOrThrow(_cursor, "audioSign");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSortValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sortValue");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<UserListItemEntity> _result = new ArrayList<UserListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItemEntity _item;
        _item = new UserListItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.vipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        // SQLite has no boolean type, so audioSign is stored as an integer: 0 is false and any
        // other value, such as 1 or -1, is true. A NULL column also reads as 0, which gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _item.audioSign = _tmp != 0;
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
        // birthday and sortValue read NULL as 0.
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.sortValue = _cursor.getLong(_cursorIndexOfSortValue);
        // vip uses the same integer-to-boolean rule as audioSign.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp_1 != 0;
        _item.verification = _cursor.getString(_cursorIndexOfVerification);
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
  public LiveData<List<NearbyUserItemEntity>> loadNearbyUserItemEntityList(String uid) {
    // The rows come in ascending dist order, so the nearest are first. The order among rows with
    // equal dist is not fixed.
    final String _sql = "select * from t_nearby_user_item where uid = ? order by dist asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only changes to t_nearby_user_item re-run the query. The statement stays acquired until the
    // callable is finalized, for the same reason as in loadMyStatusEntity.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_nearby_user_item"}, false, new Callable<List<NearbyUserItemEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<NearbyUserItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final List<NearbyUserItemEntity> _result = new ArrayList<NearbyUserItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearbyUserItemEntity _item;
            _item = new NearbyUserItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            _item.tags = _cursor.getString(_cursorIndexOfTags);
            _item.signText = _cursor.getString(_cursorIndexOfSignText);
            // dist is read as a double; a NULL column reads as 0.0, and that row then sorts among
            // the nearest.
            _item.dist = _cursor.getDouble(_cursorIndexOfDist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<NearbyUserItemEntity> getNearbyUserItemEntityList(String key) {
    final String _sql = "select * from t_nearby_user_item where uid = ? order by dist asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final List<NearbyUserItemEntity> _result = new ArrayList<NearbyUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearbyUserItemEntity _item;
        _item = new NearbyUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        _item.dist = _cursor.getDouble(_cursorIndexOfDist);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FollowerItemEntity>> loadFollowerItemEntityList(String uid) {
    final String _sql = "select * from t_follower_list where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only changes to t_follower_list re-run the query. The statement stays bound to this uid for
    // the lifetime of the LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_follower_list"}, false, new Callable<List<FollowerItemEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<FollowerItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final List<FollowerItemEntity> _result = new ArrayList<FollowerItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowerItemEntity _item;
            _item = new FollowerItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            // birthday and logTime are read as primitives, so NULL becomes 0.
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // bodyHeight is a boxed Integer here, so NULL is kept as null. In UserListItemEntity
            // the same column is read with getInt, so NULL becomes 0 there.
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
        }
      }
    });
  }

}
