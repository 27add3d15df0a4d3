package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.db.entity.VideoAuthDetailEntity;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __updateAdapterOfSameCityUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __updateAdapterOfHiGroupItemEntity;

  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __updateAdapterOfFeaturedUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __updateAdapterOfVideoAuthDetailEntity;

  @Override
  public void update(final SameCityUserItemEntity entity) {
    // This blocking call rejects being made from inside a suspending transaction, which would
    // otherwise deadlock waiting for the connection that the transaction holds.
    __db.assertNotSuspendingTransaction();
    // The adapter's write and setTransactionSuccessful share one transaction. If handle throws,
    // endTransaction in finally rolls the write back instead of committing a partial change.
    __db.beginTransaction();
    try {
      __updateAdapterOfSameCityUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SameCityUserItemEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A varargs call updates every entity in one transaction, so either all rows change or none
      // do. An empty array runs an empty transaction and changes nothing.
      __updateAdapterOfSameCityUserItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HiGroupItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHiGroupItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HiGroupItemEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHiGroupItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeaturedUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeaturedUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeaturedUserItemEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeaturedUserItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MyInfoDetailEntity> loadMyInfoEntity(final String uid) {
    final String _sql = "select * from t_my_info_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL. Because "uid = NULL" is never true, the query yields no row
    // and the LiveData emits null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The LiveData re-runs call() whenever t_my_info_detail is invalidated, so the same bound
    // statement is reused on each run. For that reason it is released only in finalize(), not
    // after one query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_info_detail"}, false, new Callable<MyInfoDetailEntity>() {
      @Override
      public MyInfoDetailEntity call() throws Exception {
        // The query runs with no cancellation signal, and it is not forced into a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name from the cursor, not assumed from the column
          // order of "select *". A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "approve");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
          final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
          final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
          final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
          final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
          final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
          final int _cursorIndexOfAuthVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoUrl");
          final int _cursorIndexOfAuthVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoThumbUrl");
          final int _cursorIndexOfAuthVideoDur = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoDur");
          final int _cursorIndexOfRoleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "roleCode");
          final MyInfoDetailEntity _result;
          // Only the first row is mapped, and any further rows with the same uid are ignored. An
          // empty result maps to null, not to an empty entity.
          if(_cursor.moveToFirst()) {
            _result = new MyInfoDetailEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.mobile = _cursor.getString(_cursorIndexOfMobile);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
            _result.background = _cursor.getString(_cursorIndexOfBackground);
            // Nullable integer columns are checked with isNull first, because getInt returns 0 for
            // NULL. Without the check, "unset" could not be told apart from a stored 0.
            if (_cursor.isNull(_cursorIndexOfApprove)) {
              _result.approve = null;
            } else {
              _result.approve = _cursor.getInt(_cursorIndexOfApprove);
            }
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            // Unlike the boxed fields, birthday, signAudioDur, the three counts and authVideoDur
            // are read directly, so a NULL in these columns becomes 0.
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _result.bodyHeight = null;
            } else {
              _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            }
            _result.wx = _cursor.getString(_cursorIndexOfWx);
            _result.qq = _cursor.getString(_cursorIndexOfQq);
            _result.tags = _cursor.getString(_cursorIndexOfTags);
            _result.signText = _cursor.getString(_cursorIndexOfSignText);
            _result.signAudioUrl = _cursor.getString(_cursorIndexOfSignAudioUrl);
            _result.signAudioDur = _cursor.getInt(_cursorIndexOfSignAudioDur);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            if (_cursor.isNull(_cursorIndexOfVipLevel)) {
              _result.vipLevel = null;
            } else {
              _result.vipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            // The flag is stored as an integer, and any nonzero value reads as true. For example,
            // 0 gives false, while 1 or 2 gives true.
            _result.vip = _tmp != 0;
            _result.verification = _cursor.getString(_cursorIndexOfVerification);
            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
              _result.giftCount = null;
            } else {
              _result.giftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            }
            _result.followingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            _result.followerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _result.visitorCount = _cursor.getInt(_cursorIndexOfVisitorCount);
            _result.authVideoUrl = _cursor.getString(_cursorIndexOfAuthVideoUrl);
            _result.authVideoThumbUrl = _cursor.getString(_cursorIndexOfAuthVideoThumbUrl);
            _result.authVideoDur = _cursor.getInt(_cursorIndexOfAuthVideoDur);
            _result.roleCode = _cursor.getString(_cursorIndexOfRoleCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including an exception thrown while mapping. The
          // statement stays open for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to the pool only when this callable is collected. Releasing it
        // in call() would break every later re-run that the invalidation tracker triggers.
        _statement.release();
      }
    });
  }

  @Override
  public MyInfoDetailEntity getMyInfoEntity(final String uid) {
    final String _sql = "select * from t_my_info_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    // Here the query runs synchronously on the calling thread, so the caller must stay off the
    // main thread unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "approve");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodyHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyHeight");
      final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
      final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfSignText = CursorUtil.getColumnIndexOrThrow(_cursor, "signText");
      final int _cursorIndexOfSignAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioUrl");
      final int _cursorIndexOfSignAudioDur = CursorUtil.getColumnIndexOrThrow(_cursor, "signAudioDur");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevel");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "verification");
      final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
      final int _cursorIndexOfAuthVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoUrl");
      final int _cursorIndexOfAuthVideoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoThumbUrl");
      final int _cursorIndexOfAuthVideoDur = CursorUtil.getColumnIndexOrThrow(_cursor, "authVideoDur");
      final int _cursorIndexOfRoleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "roleCode");
      final MyInfoDetailEntity _result;
      // This uses the same single-row rule as loadMyInfoEntity: a missing uid, or a null uid,
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new MyInfoDetailEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
        _result.background = _cursor.getString(_cursorIndexOfBackground);
        if (_cursor.isNull(_cursorIndexOfApprove)) {
          _result.approve = null;
        } else {
          _result.approve = _cursor.getInt(_cursorIndexOfApprove);
        }
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
          _result.bodyHeight = null;
        } else {
          _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        }
        _result.wx = _cursor.getString(_cursorIndexOfWx);
        _result.qq = _cursor.getString(_cursorIndexOfQq);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.signText = _cursor.getString(_cursorIndexOfSignText);
        _result.signAudioUrl = _cursor.getString(_cursorIndexOfSignAudioUrl);
        _result.signAudioDur = _cursor.getInt(_cursorIndexOfSignAudioDur);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        if (_cursor.isNull(_cursorIndexOfVipLevel)) {
          _result.vipLevel = null;
        } else {
          _result.vipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _result.vip = _tmp != 0;
        _result.verification = _cursor.getString(_cursorIndexOfVerification);
        if (_cursor.isNull(_cursorIndexOfGiftCount)) {
          _result.giftCount = null;
        } else {
          _result.giftCount = _cursor.getInt(_cursorIndexOfGiftCount);
        }
        _result.followingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        _result.followerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.visitorCount = _cursor.getInt(_cursorIndexOfVisitorCount);
        _result.authVideoUrl = _cursor.getString(_cursorIndexOfAuthVideoUrl);
        _result.authVideoThumbUrl = _cursor.getString(_cursorIndexOfAuthVideoThumbUrl);
        _result.authVideoDur = _cursor.getInt(_cursorIndexOfAuthVideoDur);
        _result.roleCode = _cursor.getString(_cursorIndexOfRoleCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query owns the statement outright, so it is released together with the
      // cursor. That happens even if reading a column throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<MyStatEntity> loadMyStatEntity(final String uid) {
    final String _sql = "select * from t_my_stat where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only t_my_stat is observed. Changes to t_my_info_detail, even to its copies of the same
    // count columns, do not refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_stat"}, false, new Callable<MyStatEntity>() {
      @Override
      public MyStatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
          final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
          final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
          final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
          final MyStatEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new MyStatEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            // giftCount may be NULL, and it stays null in that case. The other three counts read
            // NULL as 0.
            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
              _result.giftCount = null;
            } else {
              _result.giftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            }
            _result.followingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
            _result.followerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _result.visitorCount = _cursor.getInt(_cursorIndexOfVisitorCount);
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
        // As with the info query, the statement lives as long as the LiveData's callable and is
        // released when that callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public MyStatEntity getMyStatEntity(final String uid) {
    final String _sql = "select * from t_my_stat where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // This is the synchronous counterpart of loadMyStatEntity. It returns the first matching row,
    // or null when there is none.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
      final MyStatEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new MyStatEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfGiftCount)) {
          _result.giftCount = null;
        } else {
          _result.giftCount = _cursor.getInt(_cursorIndexOfGiftCount);
        }
        _result.followingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        _result.followerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.visitorCount = _cursor.getInt(_cursorIndexOfVisitorCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, because this query is never re-run.
      _statement.release();
    }
  }

}
