package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.evtemex.jy.db.entity.UserInfoDetailEntity;
import com.evtemex.jy.db.entity.UserItemEntity;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.db.entity.VisitorItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<UserInfoDetailEntity> loadUserDetailEntity(String userId) {
    final String _sql = "select * from t_user_info_detail where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // The query runs again on each change to t_user_info_detail, and only changes to that table
    // trigger it. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_info_detail"}, false, new Callable<UserInfoDetailEntity>() {
      @Override
      public UserInfoDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if "select *" no longer returns a column of this name. Renaming a
          // column in the table without updating these lookups fails here at read time.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
          final int _cursorIndexOfPhotoListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "photoListJson");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
          final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
          final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
          final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfActiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCount");
          final int _cursorIndexOfLastActiveJson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveJson");
          final int _cursorIndexOfGiftListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "giftListJson");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
          final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
          final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfLikedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedCount");
          final UserInfoDetailEntity _result;
          // Only the first matching row is read. If nothing matches, the LiveData emits null, so
          // observers must handle a missing user. A null userId binds SQL NULL, and "userId =
          // NULL" matches no row, so that case also yields null.
          if(_cursor.moveToFirst()) {
            _result = new UserInfoDetailEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            // Numeric getters return 0 for a NULL column on SQLite cursors, so 0 here can mean
            // either a stored zero or no value.
            _result.age = _cursor.getInt(_cursorIndexOfAge);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
            _result.tags = _cursor.getString(_cursorIndexOfTags);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            _result.role = _cursor.getString(_cursorIndexOfRole);
            _result.photoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            _result.photoListJson = _cursor.getString(_cursorIndexOfPhotoListJson);
            // The flag is stored as an integer, and any nonzero value reads as true. A NULL in the
            // column reads as 0, which gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _result.isFollowing = _tmp != 0;
            _result.signText = _cursor.getString(_cursorIndexOfSignText);
            _result.signAudioUrl = _cursor.getString(_cursorIndexOfSignAudioUrl);
            _result.signAudioDur = _cursor.getInt(_cursorIndexOfSignAudioDur);
            _result.wx = _cursor.getString(_cursorIndexOfWx);
            _result.qq = _cursor.getString(_cursorIndexOfQq);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _result.isVip = _tmp_1 != 0;
            _result.activeCount = _cursor.getInt(_cursorIndexOfActiveCount);
            _result.lastActiveJson = _cursor.getString(_cursorIndexOfLastActiveJson);
            _result.giftListJson = _cursor.getString(_cursorIndexOfGiftListJson);
            // lastLoginTime is read as a long, so values beyond the int range survive intact.
            _result.lastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
            _result.dist = _cursor.getDouble(_cursorIndexOfDist);
            _result.hiCount = _cursor.getInt(_cursorIndexOfHiCount);
            _result.followerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _result.likedCount = _cursor.getInt(_cursorIndexOfLikedCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is collected, not after each call. The
      // LiveData reruns call() on every invalidation and needs the bound statement each time.
      // Releasing it in call's finally would break every later refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserInfoDetailEntity getUserDetailEntity(String userId) {
    final String _sql = "select * from t_user_info_detail where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // This throws if called inside a suspending transaction, because a blocking query there could
    // deadlock the transaction's thread confinement.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
      final int _cursorIndexOfPhotoListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "photoListJson");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
      final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
      final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
      final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfActiveCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activeCount");
      final int _cursorIndexOfLastActiveJson = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveJson");
      final int _cursorIndexOfGiftListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "giftListJson");
      final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
      final int _cursorIndexOfDist = CursorUtil.getColumnIndexOrThrow(_cursor, "dist");
      final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfLikedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likedCount");
      final UserInfoDetailEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInfoDetailEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.age = _cursor.getInt(_cursorIndexOfAge);
        _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.role = _cursor.getString(_cursorIndexOfRole);
        _result.photoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
        _result.photoListJson = _cursor.getString(_cursorIndexOfPhotoListJson);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
        _result.isFollowing = _tmp != 0;
        _result.signText = _cursor.getString(_cursorIndexOfSignText);
        _result.signAudioUrl = _cursor.getString(_cursorIndexOfSignAudioUrl);
        _result.signAudioDur = _cursor.getInt(_cursorIndexOfSignAudioDur);
        _result.wx = _cursor.getString(_cursorIndexOfWx);
        _result.qq = _cursor.getString(_cursorIndexOfQq);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _result.isVip = _tmp_1 != 0;
        _result.activeCount = _cursor.getInt(_cursorIndexOfActiveCount);
        _result.lastActiveJson = _cursor.getString(_cursorIndexOfLastActiveJson);
        _result.giftListJson = _cursor.getString(_cursorIndexOfGiftListJson);
        _result.lastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
        _result.dist = _cursor.getDouble(_cursorIndexOfDist);
        _result.hiCount = _cursor.getInt(_cursorIndexOfHiCount);
        _result.followerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.likedCount = _cursor.getInt(_cursorIndexOfLikedCount);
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
   * Observable counterpart of getUserSimpleInfoEntity. It emits null until a row for userId
   * exists, then emits again on each write to t_user_simple_info.
   */
  @Override
  public LiveData<UserSimpleInfoEntity> loadUserSimpleInfoEntity(String userId) {
    final String _sql = "select * from t_user_simple_info where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_simple_info"}, false, new Callable<UserSimpleInfoEntity>() {
      @Override
      public UserSimpleInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
          final UserSimpleInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new UserSimpleInfoEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive for the same reason as in loadUserDetailEntity: every invalidation reruns
      // call() with this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the four simple-info columns. It returns null for no match or a null userId.
   */
  @Override
  public UserSimpleInfoEntity getUserSimpleInfoEntity(String userId) {
    final String _sql = "select * from t_user_simple_info where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
      final UserSimpleInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserSimpleInfoEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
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
   * Blocking read from t_user_item with no LiveData variant, so callers see only the state at call
   * time. Only the first matching row is returned.
   */
  @Override
  public UserItemEntity getUserItemEntity(String userId) {
    final String _sql = "select * from t_user_item where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserItemEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserItemEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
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
   * Visitors are filtered by uid, not userId. userId is the owner whose visitor list is shown, and
   * each row's own userId is the visitor.
   */
  @Override
  public LiveData<List<VisitorItemEntity>> loadVisitorItemEntities(String userId) {
    // With "desc", the newest logTime comes first. Rows with equal logTime have no fixed order
    // between them.
    final String _sql = "select * from t_user_visitors where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_visitors"}, false, new Callable<List<VisitorItemEntity>>() {
      @Override
      public List<VisitorItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The capacity matches the row count, so the list never grows while filling. With no
          // rows, or a null userId, this yields an empty list, not null.
          final List<VisitorItemEntity> _result = new ArrayList<VisitorItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VisitorItemEntity _item;
            _item = new VisitorItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive each call() because the list is re-queried whenever
      // t_user_visitors changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
