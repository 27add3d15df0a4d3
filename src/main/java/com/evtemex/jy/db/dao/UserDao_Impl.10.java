package com.evtemex.jy.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.db.entity.VideoAuthDetailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Reads featured users, photo users and video authentication details from the database
// and maps cursor rows to entities.
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  @Override
  public List<FeaturedUserItemEntity> getFeaturedUserItemEntityList(String uid) {
    final String _sql = "select * from t_featured_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid is bound as SQL NULL, and "uid = NULL" never matches, so a null argument yields
    // an empty list rather than an exception.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Blocking queries are rejected while a suspending transaction is open on this thread, so
    // callers must not invoke this from inside one.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, so this must not be called on the main thread
    // unless the database allows it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a table missing any of these columns throws here instead
      // of reading wrong data.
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
      // The list is presized to the row count; no rows gives an empty list, never null.
      final List<FeaturedUserItemEntity> _result = new ArrayList<FeaturedUserItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeaturedUserItemEntity _item;
        _item = new FeaturedUserItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.headThumbImg = _cursor.getString(_cursorIndexOfHeadThumbImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        // blackList stays an int here, unlike vip and verified, so callers compare it numerically.
        _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
        // SQLite has no boolean type; any nonzero stored value reads as true, e.g. 2 becomes true
        // and 0 becomes false.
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
      _statement.release();
    }
  }

  @Override
  public FeaturedUserItemEntity getFeaturedUserItemEntity(String uid, String userId) {
    final String _sql = "select * from t_featured_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With either argument null the comparison never matches, so the method returns null.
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
      final FeaturedUserItemEntity _result;
      // Only the first row is read; if several rows match uid and userId, the rest are ignored,
      // and no rows gives null.
      if(_cursor.moveToFirst()) {
        _result = new FeaturedUserItemEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _result.headThumbImg = _cursor.getString(_cursorIndexOfHeadThumbImg);
        _result.tags = _cursor.getString(_cursorIndexOfTags);
        _result.signText = _cursor.getString(_cursorIndexOfSignText);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.blackList = _cursor.getInt(_cursorIndexOfBlackList);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVip);
        _result.vip = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVerified);
        _result.verified = _tmp_1 != 0;
        _result.value = _cursor.getInt(_cursorIndexOfValue);
        _result.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAuth);
        _result.videoAuth = _tmp_2 != 0;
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

  @Override
  public LiveData<List<PhotoUserEntity>> loadPhotoUserEntityList(String uid) {
    // Blacklisted rows (blackList other than 0) are excluded, and newest logTime comes first;
    // getPhotoUserEntityList applies neither filter nor order.
    final String _sql = "select * from t_photo_user where uid = ? and blackList = 0 order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The query is not run here; Room runs the Callable on a background thread each time an
    // observer is active and whenever t_photo_user changes, so the bound statement must outlive
    // this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_user"}, false, new Callable<List<PhotoUserEntity>>() {
      @Override
      public List<PhotoUserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfHeadImgThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImgThumb");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfPhotoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoThumbUrl");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          final List<PhotoUserEntity> _result = new ArrayList<PhotoUserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoUserEntity _item;
            _item = new PhotoUserEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.headImgThumb = _cursor.getString(_cursorIndexOfHeadImgThumb);
            // In this table vip is kept as a raw int, not converted to boolean as in
            // t_featured_users.
            _item.vip = _cursor.getInt(_cursorIndexOfVip);
            _item.photoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            _item.photoThumbUrl = _cursor.getString(_cursorIndexOfPhotoThumbUrl);
            _item.photoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            _item.accessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; releasing the statement here would break the next
          // invalidation-triggered re-query.
          _cursor.close();
        }
      }

      // The statement is reused for every re-run of call(), so it is released only when the
      // Callable itself is collected rather than after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PhotoUserEntity> getPhotoUserEntityList(String uid) {
    // Unlike loadPhotoUserEntityList, this returns all rows for the uid, including blacklisted
    // ones, in no guaranteed order.
    final String _sql = "select * from t_photo_user where uid = ?";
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
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfHeadImgThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "headImgThumb");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfPhotoThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoThumbUrl");
      final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photoCount");
      final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
      final int _cursorIndexOfBlackList = CursorUtil.getColumnIndexOrThrow(_cursor, "blackList");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final List<PhotoUserEntity> _result = new ArrayList<PhotoUserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoUserEntity _item;
        _item = new PhotoUserEntity();
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.headImgThumb = _cursor.getString(_cursorIndexOfHeadImgThumb);
        _item.vip = _cursor.getInt(_cursorIndexOfVip);
        _item.photoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        _item.photoThumbUrl = _cursor.getString(_cursorIndexOfPhotoThumbUrl);
        _item.photoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
        _item.accessCount = _cursor.getInt(_cursorIndexOfAccessCount);
        _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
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
  public LiveData<VideoAuthDetailEntity> loadVideoAuthDetailEntity(String uid) {
    final String _sql = "select * from t_video_auth_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Room re-runs this Callable whenever t_video_auth_detail changes while the LiveData is
    // observed; the statement stays bound across those runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_video_auth_detail"}, false, new Callable<VideoAuthDetailEntity>() {
      @Override
      public VideoAuthDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVideoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl1");
          final int _cursorIndexOfVideoThumbUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl1");
          final int _cursorIndexOfVideoDur1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur1");
          final int _cursorIndexOfVideoUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl2");
          final int _cursorIndexOfVideoThumbUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl2");
          final int _cursorIndexOfVideoDur2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur2");
          final int _cursorIndexOfApproveState = CursorUtil.getColumnIndexOrThrow(_cursor, "approveState");
          final VideoAuthDetailEntity _result;
          // Only the first matching row is mapped; with no row for the uid the LiveData emits
          // null.
          if(_cursor.moveToFirst()) {
            _result = new VideoAuthDetailEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.videoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
            _result.videoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
            _result.videoDur1 = _cursor.getInt(_cursorIndexOfVideoDur1);
            _result.videoUrl2 = _cursor.getString(_cursorIndexOfVideoUrl2);
            _result.videoThumbUrl2 = _cursor.getString(_cursorIndexOfVideoThumbUrl2);
            _result.videoDur2 = _cursor.getInt(_cursorIndexOfVideoDur2);
            _result.approveState = _cursor.getString(_cursorIndexOfApproveState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection for the same reason as the photo-user LiveData: each re-query
      // reuses the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of loadVideoAuthDetailEntity, reading the same table once with no change
   * tracking.
   */
  @Override
  public VideoAuthDetailEntity getVideoAuthDetailEntity(String uid) {
    final String _sql = "select * from t_video_auth_detail where uid = ?";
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
      final int _cursorIndexOfVideoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl1");
      final int _cursorIndexOfVideoThumbUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl1");
      final int _cursorIndexOfVideoDur1 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur1");
      final int _cursorIndexOfVideoUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl2");
      final int _cursorIndexOfVideoThumbUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoThumbUrl2");
      final int _cursorIndexOfVideoDur2 = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDur2");
      final int _cursorIndexOfApproveState = CursorUtil.getColumnIndexOrThrow(_cursor, "approveState");
      final VideoAuthDetailEntity _result;
      // Returns null when no detail row exists for the uid; extra matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new VideoAuthDetailEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.videoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
        _result.videoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
        _result.videoDur1 = _cursor.getInt(_cursorIndexOfVideoDur1);
        _result.videoUrl2 = _cursor.getString(_cursorIndexOfVideoUrl2);
        _result.videoThumbUrl2 = _cursor.getString(_cursorIndexOfVideoThumbUrl2);
        _result.videoDur2 = _cursor.getInt(_cursorIndexOfVideoDur2);
        _result.approveState = _cursor.getString(_cursorIndexOfApproveState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
