package com.evtemex.jy.db.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.db.entity.UserInfoDetailEntity;
import com.evtemex.jy.db.entity.UserItemEntity;
import com.evtemex.jy.db.entity.UserListItemEntity;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.db.entity.VideoAuthDetailEntity;
import com.evtemex.jy.db.entity.VisitorItemEntity;

/*
 * DAO implementation for the user tables. The constructor sets up the insert, delete and
 * update statement adapters and their SQL.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyInfoDetailEntity> __insertionAdapterOfMyInfoDetailEntity;

  private final EntityInsertionAdapter<MyStatEntity> __insertionAdapterOfMyStatEntity;

  private final EntityInsertionAdapter<UserInfoDetailEntity> __insertionAdapterOfUserInfoDetailEntity;

  private final EntityInsertionAdapter<UserSimpleInfoEntity> __insertionAdapterOfUserSimpleInfoEntity;

  private final EntityInsertionAdapter<UserItemEntity> __insertionAdapterOfUserItemEntity;

  private final EntityInsertionAdapter<VisitorItemEntity> __insertionAdapterOfVisitorItemEntity;

  private final EntityInsertionAdapter<MyStatusEntity> __insertionAdapterOfMyStatusEntity;

  private final EntityInsertionAdapter<UserListItemEntity> __insertionAdapterOfUserListItemEntity;

  private final EntityInsertionAdapter<NearbyUserItemEntity> __insertionAdapterOfNearbyUserItemEntity;

  private final EntityInsertionAdapter<FollowerItemEntity> __insertionAdapterOfFollowerItemEntity;

  private final EntityInsertionAdapter<KFUserItemEntity> __insertionAdapterOfKFUserItemEntity;

  private final EntityInsertionAdapter<RecommendUserItemEntity> __insertionAdapterOfRecommendUserItemEntity;

  private final EntityInsertionAdapter<NewUserItemEntity> __insertionAdapterOfNewUserItemEntity;

  private final EntityInsertionAdapter<SameCityUserItemEntity> __insertionAdapterOfSameCityUserItemEntity;

  private final EntityInsertionAdapter<HiGroupItemEntity> __insertionAdapterOfHiGroupItemEntity;

  private final EntityInsertionAdapter<FeaturedUserItemEntity> __insertionAdapterOfFeaturedUserItemEntity;

  private final EntityInsertionAdapter<PhotoUserEntity> __insertionAdapterOfPhotoUserEntity;

  private final EntityInsertionAdapter<VideoAuthDetailEntity> __insertionAdapterOfVideoAuthDetailEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoDetailEntity> __deletionAdapterOfUserInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<VisitorItemEntity> __deletionAdapterOfVisitorItemEntity;

  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __deletionAdapterOfUserListItemEntity;

  private final EntityDeletionOrUpdateAdapter<NearbyUserItemEntity> __deletionAdapterOfNearbyUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<FollowerItemEntity> __deletionAdapterOfFollowerItemEntity;

  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __deletionAdapterOfKFUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendUserItemEntity> __deletionAdapterOfRecommendUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<NewUserItemEntity> __deletionAdapterOfNewUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __deletionAdapterOfSameCityUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __deletionAdapterOfHiGroupItemEntity;

  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __deletionAdapterOfFeaturedUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<PhotoUserEntity> __deletionAdapterOfPhotoUserEntity;

  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __deletionAdapterOfVideoAuthDetailEntity;

  private final EntityDeletionOrUpdateAdapter<MyInfoDetailEntity> __updateAdapterOfMyInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatEntity> __updateAdapterOfMyStatEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoDetailEntity> __updateAdapterOfUserInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity> __updateAdapterOfUserSimpleInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserItemEntity> __updateAdapterOfUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatusEntity> __updateAdapterOfMyStatusEntity;

  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __updateAdapterOfUserListItemEntity;

  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __updateAdapterOfKFUserItemEntity;

  /**
   * Every adapter below binds by position, so the n-th bind index must match the n-th column named
   * in its SQL. Reordering a column list without reordering the binds puts values into the wrong
   * columns without any error.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts into t_my_info_detail use INSERT OR REPLACE. If a row already has the same key, that
    // row is deleted and the new one is inserted in full. No column keeps its old value, so every
    // field must be set before calling insert.
    this.__insertionAdapterOfMyInfoDetailEntity = new EntityInsertionAdapter<MyInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 28 columns and 28 placeholders. Adding a column means adding one name, one "?"
        // and one bind call at the matching index, or the statement fails to prepare or misbinds.
        return "INSERT OR REPLACE INTO `t_my_info_detail` (`uid`,`mobile`,`nickname`,`avatar`,`avatarThumb`,`background`,`approve`,`gender`,`birthday`,`bodyHeight`,`wx`,`qq`,`tags`,`signText`,`signAudioUrl`,`signAudioDur`,`location`,`vipLevel`,`vip`,`verification`,`giftCount`,`followingCount`,`followerCount`,`visitorCount`,`authVideoUrl`,`authVideoThumbUrl`,`authVideoDur`,`roleCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyInfoDetailEntity value) {
        // Reference-typed fields bind NULL when unset. Primitive fields such as birthday bind
        // directly, so an unset primitive is stored as 0, not NULL.
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.mobile == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mobile);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.avatarThumb == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatarThumb);
        }
        if (value.background == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.background);
        }
        // approve is boxed, so the null check keeps "unknown" apart from 0. bindLong widens the
        // unboxed value to 64 bits.
        if (value.approve == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.approve);
        }
        if (value.gender == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.gender);
        }
        // birthday is primitive, so it is always bound with no null branch. A missing value
        // arrives as 0.
        stmt.bindLong(9, value.birthday);
        if (value.bodyHeight == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.bodyHeight);
        }
        if (value.wx == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.wx);
        }
        if (value.qq == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.qq);
        }
        if (value.tags == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.signText);
        }
        if (value.signAudioUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.signAudioUrl);
        }
        // signAudioDur is primitive and always bound; 0 when never set.
        stmt.bindLong(16, value.signAudioDur);
        if (value.location == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.location);
        }
        if (value.vipLevel == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.vipLevel);
        }
        // SQLite has no boolean type, so vip is stored as 1 for true and 0 for false. Readers of
        // this column must map it back the same way.
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.verification == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.verification);
        }
        if (value.giftCount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.giftCount);
        }
        // These three counters are primitive and always written, unlike giftCount above, which can
        // be NULL.
        stmt.bindLong(22, value.followingCount);
        stmt.bindLong(23, value.followerCount);
        stmt.bindLong(24, value.visitorCount);
        if (value.authVideoUrl == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.authVideoUrl);
        }
        if (value.authVideoThumbUrl == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.authVideoThumbUrl);
        }
        stmt.bindLong(27, value.authVideoDur);
        if (value.roleCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.roleCode);
        }
      }
    };
    // t_my_stat holds the same four counters as t_my_info_detail but is written separately.
    // Updating one table does not change the other.
    this.__insertionAdapterOfMyStatEntity = new EntityInsertionAdapter<MyStatEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 5 columns and 5 placeholders, bound at indexes 1 to 5 in this order.
        return "INSERT OR REPLACE INTO `t_my_stat` (`uid`,`giftCount`,`followingCount`,`followerCount`,`visitorCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        // giftCount is the only nullable counter here. The other three always store a number.
        if (value.giftCount == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.giftCount);
        }
        stmt.bindLong(3, value.followingCount);
        stmt.bindLong(4, value.followerCount);
        stmt.bindLong(5, value.visitorCount);
      }
    };
    // t_user_info_detail is keyed by userId, not uid. Its delete and update statements below match
    // on userId alone.
    this.__insertionAdapterOfUserInfoDetailEntity = new EntityInsertionAdapter<UserInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 27 columns; the bind indexes run 1 to 27 in the listed order.
        return "INSERT OR REPLACE INTO `t_user_info_detail` (`userId`,`nickname`,`gender`,`age`,`bodyHeight`,`avatar`,`avatarThumb`,`tags`,`location`,`role`,`photoCount`,`photoListJson`,`isFollowing`,`signText`,`signAudioUrl`,`signAudioDur`,`wx`,`qq`,`isVip`,`activeCount`,`lastActiveJson`,`giftListJson`,`lastLoginTime`,`dist`,`hiCount`,`followerCount`,`likedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDetailEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        // age and bodyHeight are primitive in this entity, whereas bodyHeight is boxed in
        // MyInfoDetailEntity. Here an absent height is stored as 0.
        stmt.bindLong(4, value.age);
        stmt.bindLong(5, value.bodyHeight);
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        if (value.avatarThumb == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.avatarThumb);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.location == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.location);
        }
        if (value.role == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.role);
        }
        stmt.bindLong(11, value.photoCount);
        // photoListJson, lastActiveJson and giftListJson are stored as raw text. Nothing here
        // checks that they hold valid JSON.
        if (value.photoListJson == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.photoListJson);
        }
        // isFollowing and isVip are written as 1 or 0. The two temporaries only carry that
        // conversion.
        final int _tmp;
        _tmp = value.isFollowing ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.signText == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.signText);
        }
        if (value.signAudioUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.signAudioUrl);
        }
        stmt.bindLong(16, value.signAudioDur);
        if (value.wx == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.wx);
        }
        if (value.qq == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.qq);
        }
        final int _tmp_1;
        _tmp_1 = value.isVip ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        stmt.bindLong(20, value.activeCount);
        if (value.lastActiveJson == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.lastActiveJson);
        }
        if (value.giftListJson == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.giftListJson);
        }
        stmt.bindLong(23, value.lastLoginTime);
        // dist is bound as a double, so fractional distances are kept rather than truncated.
        stmt.bindDouble(24, value.dist);
        stmt.bindLong(25, value.hiCount);
        stmt.bindLong(26, value.followerCount);
        stmt.bindLong(27, value.likedCount);
      }
    };
    // t_user_simple_info keeps only four identifying fields. A replace here drops any row with the
    // same key and writes just these four.
    this.__insertionAdapterOfUserSimpleInfoEntity = new EntityInsertionAdapter<UserSimpleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_simple_info` (`userId`,`nickname`,`gender`,`avatarThumb`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSimpleInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        if (value.avatarThumb == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatarThumb);
        }
      }
    };
    // t_user_item and t_kf_user_item share the same five-column layout and the same userId key.
    // Their insert SQL differs only in the table name.
    this.__insertionAdapterOfUserItemEntity = new EntityInsertionAdapter<UserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_item` (`userId`,`nickname`,`imgUrl`,`gender`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.logTime);
      }
    };
    // A visitor row is identified by the pair uid and userId, as the matching delete statement
    // shows. One user can therefore appear once per uid.
    this.__insertionAdapterOfVisitorItemEntity = new EntityInsertionAdapter<VisitorItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_user_visitors` (`uid`,`userId`,`type`,`nickname`,`avatar`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorItemEntity value) {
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
        // type is primitive and always bound; 0 when not set.
        stmt.bindLong(3, value.type);
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatar);
        }
        stmt.bindLong(6, value.logTime);
      }
    };
    // Every status field except uid is primitive, so each of the ten status columns always
    // receives a number.
    this.__insertionAdapterOfMyStatusEntity = new EntityInsertionAdapter<MyStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 11 placeholders: uid first, then the ten statuses in the order bound below.
        return "INSERT OR REPLACE INTO `t_my_status` (`uid`,`visitorStatus`,`photoCommentStatus`,`privatePhotoCommentStatus`,`articleStatus`,`versionStatus`,`userActiveStatus`,`myActiveStatus`,`activityStatus`,`hiStatus`,`giftStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatusEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        stmt.bindLong(2, value.visitorStatus);
        stmt.bindLong(3, value.photoCommentStatus);
        stmt.bindLong(4, value.privatePhotoCommentStatus);
        stmt.bindLong(5, value.articleStatus);
        stmt.bindLong(6, value.versionStatus);
        stmt.bindLong(7, value.userActiveStatus);
        stmt.bindLong(8, value.myActiveStatus);
        stmt.bindLong(9, value.activityStatus);
        stmt.bindLong(10, value.hiStatus);
        stmt.bindLong(11, value.giftStatus);
      }
    };
    // t_user_list rows are identified by the triple uid, userId and tag. The same user can appear
    // under several tags, and a replace only collides when all three match.
    this.__insertionAdapterOfUserListItemEntity = new EntityInsertionAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 18 columns. tag is bound third, directly after userId.
        return "INSERT OR REPLACE INTO `t_user_list` (`uid`,`userId`,`tag`,`nickname`,`vipLevel`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`sortValue`,`vip`,`verification`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItemEntity value) {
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
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        // vipLevel is primitive here, though boxed in MyInfoDetailEntity, so list rows never store
        // NULL for it.
        stmt.bindLong(5, value.vipLevel);
        if (value.gender == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.gender);
        }
        stmt.bindLong(7, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signText);
        }
        // audioSign and vip are stored as 1 or 0 in columns 11 and 16.
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.location == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.location);
        }
        stmt.bindLong(13, value.blackList);
        stmt.bindLong(14, value.birthday);
        // sortValue is stored as a plain integer; no ordering is applied on write.
        stmt.bindLong(15, value.sortValue);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.verification);
        }
        stmt.bindLong(18, value.logTime);
      }
    };
    // Nearby rows are keyed by uid and userId. dist is the only numeric column and is bound as a
    // double.
    this.__insertionAdapterOfNearbyUserItemEntity = new EntityInsertionAdapter<NearbyUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_nearby_user_item` (`uid`,`userId`,`nickname`,`headImg`,`tags`,`signText`,`dist`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUserItemEntity value) {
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
        if (value.headImg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.signText);
        }
        stmt.bindDouble(7, value.dist);
      }
    };
    // Follower rows are keyed by uid and userId. bodyHeight is boxed here and may be stored as
    // NULL.
    this.__insertionAdapterOfFollowerItemEntity = new EntityInsertionAdapter<FollowerItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_follower_list` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`tags`,`signText`,`location`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        // bodyHeight is bound as NULL when absent, unlike the primitive heights in the recommend,
        // new and same-city tables.
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.logTime);
      }
    };
    // Same layout and key as t_user_item; a row replaced here does not touch t_user_item.
    this.__insertionAdapterOfKFUserItemEntity = new EntityInsertionAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_kf_user_item` (`userId`,`nickname`,`imgUrl`,`gender`,`logTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.logTime);
      }
    };
    // There are 17 columns. value and onlineTime are primitive and always written.
    this.__insertionAdapterOfRecommendUserItemEntity = new EntityInsertionAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_recommend_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`value`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.signText);
        }
        // audioSign and vip are converted to 1 or 0 in columns 9 and 13.
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        // The entity field named value is bound at index 15, matching the `value` column.
        stmt.bindLong(15, value.value);
        stmt.bindLong(16, value.logTime);
        stmt.bindLong(17, value.onlineTime);
      }
    };
    // Same layout as t_recommend_users without the value column, so binds 15 and 16 here
    // correspond to 16 and 17 there.
    this.__insertionAdapterOfNewUserItemEntity = new EntityInsertionAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_new_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.signText);
        }
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        stmt.bindLong(15, value.logTime);
        stmt.bindLong(16, value.onlineTime);
      }
    };
    // Extends the new-user layout with province, cityCode, cityName and dist. That gives 20
    // placeholders, with dist bound as a double at index 18.
    this.__insertionAdapterOfSameCityUserItemEntity = new EntityInsertionAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_same_city_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`province`,`cityCode`,`cityName`,`dist`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SameCityUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.signText);
        }
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        // The three location fields are nullable text. cityCode is stored as a string, not as a
        // number.
        if (value.province == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.province);
        }
        if (value.cityCode == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.cityCode);
        }
        if (value.cityName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cityName);
        }
        stmt.bindDouble(18, value.dist);
        stmt.bindLong(19, value.logTime);
        stmt.bindLong(20, value.onlineTime);
      }
    };
    // Hi-group rows are keyed by uid and userId. sort is primitive, while type is a nullable
    // string.
    this.__insertionAdapterOfHiGroupItemEntity = new EntityInsertionAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_hi_group_users` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`sort`,`type`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiGroupItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        // sort is always bound; 0 when not set.
        stmt.bindLong(8, value.sort);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        stmt.bindLong(10, value.logTime);
      }
    };
    // There are 18 columns. Three booleans, vip, verified and videoAuth, are stored as 1 or 0 at
    // indexes 13, 14 and 17.
    this.__insertionAdapterOfFeaturedUserItemEntity = new EntityInsertionAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_featured_users` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`height`,`headImg`,`headThumbImg`,`tags`,`signText`,`location`,`blackList`,`vip`,`verified`,`value`,`onlineTime`,`videoAuth`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        // height uses a different column name from the bodyHeight used by the other tables, so
        // queries across tables must use this name.
        stmt.bindLong(6, value.height);
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.headThumbImg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headThumbImg);
        }
        if (value.tags == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.location);
        }
        stmt.bindLong(12, value.blackList);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.verified ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.value);
        stmt.bindLong(16, value.onlineTime);
        final int _tmp_2;
        _tmp_2 = value.videoAuth ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.logTime);
      }
    };
    // The column order starts with userId and then uid, the reverse of most tables here. The bind
    // indexes follow that order. The delete below keys on userId alone.
    this.__insertionAdapterOfPhotoUserEntity = new EntityInsertionAdapter<PhotoUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_photo_user` (`userId`,`uid`,`gender`,`nickname`,`headImgThumb`,`vip`,`photoUrl`,`photoThumbUrl`,`photoCount`,`accessCount`,`blackList`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoUserEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        if (value.headImgThumb == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.headImgThumb);
        }
        // vip is a number here, not a boolean, so its value is stored as given rather than mapped
        // to 1 or 0.
        stmt.bindLong(6, value.vip);
        if (value.photoUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.photoUrl);
        }
        if (value.photoThumbUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.photoThumbUrl);
        }
        stmt.bindLong(9, value.photoCount);
        stmt.bindLong(10, value.accessCount);
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.logTime);
      }
    };
    // Keyed by uid only. It holds two video slots, each with a URL, thumbnail and primitive
    // duration.
    this.__insertionAdapterOfVideoAuthDetailEntity = new EntityInsertionAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_video_auth_detail` (`uid`,`videoUrl1`,`videoThumbUrl1`,`videoDur1`,`videoUrl2`,`videoThumbUrl2`,`videoDur2`,`approveState`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.videoUrl1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoUrl1);
        }
        if (value.videoThumbUrl1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoThumbUrl1);
        }
        // The durations are primitive, so an empty slot still stores 0, while its URLs are NULL.
        stmt.bindLong(4, value.videoDur1);
        if (value.videoUrl2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoUrl2);
        }
        if (value.videoThumbUrl2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.videoThumbUrl2);
        }
        stmt.bindLong(7, value.videoDur2);
        // approveState is text, so state comparisons elsewhere must match strings, not numbers.
        if (value.approveState == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.approveState);
        }
      }
    };
    // Deletes match on the primary key only; other fields of the passed entity are ignored.
    this.__deletionAdapterOfUserInfoDetailEntity = new EntityDeletionOrUpdateAdapter<UserInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user_info_detail` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDetailEntity value) {
        // A null userId binds NULL. In SQL, `userId` = NULL is never true, so such an entity
        // deletes nothing.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Both uid and userId must match, so deleting a visitor for one uid leaves the same user's
    // rows under other uids.
    this.__deletionAdapterOfVisitorItemEntity = new EntityDeletionOrUpdateAdapter<VisitorItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user_visitors` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VisitorItemEntity value) {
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
    // All three key parts must match. Passing an entity with a different tag deletes nothing.
    this.__deletionAdapterOfUserListItemEntity = new EntityDeletionOrUpdateAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_user_list` WHERE `uid` = ? AND `userId` = ? AND `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItemEntity value) {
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
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
      }
    };
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfNearbyUserItemEntity = new EntityDeletionOrUpdateAdapter<NearbyUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_nearby_user_item` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUserItemEntity value) {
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
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfFollowerItemEntity = new EntityDeletionOrUpdateAdapter<FollowerItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_follower_list` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowerItemEntity value) {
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
    // Matches on userId only, the whole key of t_kf_user_item.
    this.__deletionAdapterOfKFUserItemEntity = new EntityDeletionOrUpdateAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_kf_user_item` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfRecommendUserItemEntity = new EntityDeletionOrUpdateAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_recommend_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendUserItemEntity value) {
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
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfNewUserItemEntity = new EntityDeletionOrUpdateAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_new_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewUserItemEntity value) {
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
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfSameCityUserItemEntity = new EntityDeletionOrUpdateAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_same_city_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SameCityUserItemEntity value) {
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
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfHiGroupItemEntity = new EntityDeletionOrUpdateAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_hi_group_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiGroupItemEntity value) {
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
    // Matches on the pair uid and userId; a null in either part deletes nothing.
    this.__deletionAdapterOfFeaturedUserItemEntity = new EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_featured_users` WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedUserItemEntity value) {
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
    // Matches on userId alone, although the insert also writes uid.
    this.__deletionAdapterOfPhotoUserEntity = new EntityDeletionOrUpdateAdapter<PhotoUserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_photo_user` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoUserEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Matches on uid alone, removing both video slots at once.
    this.__deletionAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `t_video_auth_detail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
    // UPDATE OR REPLACE rewrites every column of the row whose uid matches. If the new key
    // collides with another row, that other row is removed. Fields left unset on the entity
    // overwrite stored values with NULL or 0.
    this.__updateAdapterOfMyInfoDetailEntity = new EntityDeletionOrUpdateAdapter<MyInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 29 placeholders: 28 SET values, then the WHERE key. For example, `uid` is
        // bound at both 1 and 29.
        return "UPDATE OR REPLACE `t_my_info_detail` SET `uid` = ?,`mobile` = ?,`nickname` = ?,`avatar` = ?,`avatarThumb` = ?,`background` = ?,`approve` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`wx` = ?,`qq` = ?,`tags` = ?,`signText` = ?,`signAudioUrl` = ?,`signAudioDur` = ?,`location` = ?,`vipLevel` = ?,`vip` = ?,`verification` = ?,`giftCount` = ?,`followingCount` = ?,`followerCount` = ?,`visitorCount` = ?,`authVideoUrl` = ?,`authVideoThumbUrl` = ?,`authVideoDur` = ?,`roleCode` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyInfoDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.mobile == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mobile);
        }
        if (value.nickname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.avatarThumb == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.avatarThumb);
        }
        if (value.background == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.background);
        }
        if (value.approve == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.approve);
        }
        if (value.gender == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.gender);
        }
        stmt.bindLong(9, value.birthday);
        if (value.bodyHeight == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.bodyHeight);
        }
        if (value.wx == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.wx);
        }
        if (value.qq == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.qq);
        }
        if (value.tags == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.signText);
        }
        if (value.signAudioUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.signAudioUrl);
        }
        stmt.bindLong(16, value.signAudioDur);
        if (value.location == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.location);
        }
        if (value.vipLevel == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.vipLevel);
        }
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.verification == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.verification);
        }
        if (value.giftCount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.giftCount);
        }
        stmt.bindLong(22, value.followingCount);
        stmt.bindLong(23, value.followerCount);
        stmt.bindLong(24, value.visitorCount);
        if (value.authVideoUrl == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.authVideoUrl);
        }
        if (value.authVideoThumbUrl == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.authVideoThumbUrl);
        }
        stmt.bindLong(27, value.authVideoDur);
        if (value.roleCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.roleCode);
        }
        // Index 29 is the WHERE key. It reuses the same uid as the SET value, so an update never
        // moves a row to a new key. A null uid matches no row.
        if (value.uid == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.uid);
        }
      }
    };
    // Binds 6 values: five SET columns, then uid again at index 6 for the WHERE clause.
    this.__updateAdapterOfMyStatEntity = new EntityDeletionOrUpdateAdapter<MyStatEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_my_stat` SET `uid` = ?,`giftCount` = ?,`followingCount` = ?,`followerCount` = ?,`visitorCount` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.giftCount == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.giftCount);
        }
        stmt.bindLong(3, value.followingCount);
        stmt.bindLong(4, value.followerCount);
        stmt.bindLong(5, value.visitorCount);
        // The WHERE key at 6 is the same uid as in SET; a null uid updates nothing.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
      }
    };
    // Binds 28 values: 27 SET columns, then userId at 28 for the WHERE clause.
    this.__updateAdapterOfUserInfoDetailEntity = new EntityDeletionOrUpdateAdapter<UserInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_info_detail` SET `userId` = ?,`nickname` = ?,`gender` = ?,`age` = ?,`bodyHeight` = ?,`avatar` = ?,`avatarThumb` = ?,`tags` = ?,`location` = ?,`role` = ?,`photoCount` = ?,`photoListJson` = ?,`isFollowing` = ?,`signText` = ?,`signAudioUrl` = ?,`signAudioDur` = ?,`wx` = ?,`qq` = ?,`isVip` = ?,`activeCount` = ?,`lastActiveJson` = ?,`giftListJson` = ?,`lastLoginTime` = ?,`dist` = ?,`hiCount` = ?,`followerCount` = ?,`likedCount` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDetailEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        stmt.bindLong(4, value.age);
        stmt.bindLong(5, value.bodyHeight);
        if (value.avatar == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.avatar);
        }
        if (value.avatarThumb == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.avatarThumb);
        }
        if (value.tags == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.tags);
        }
        if (value.location == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.location);
        }
        if (value.role == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.role);
        }
        stmt.bindLong(11, value.photoCount);
        if (value.photoListJson == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.photoListJson);
        }
        final int _tmp;
        _tmp = value.isFollowing ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.signText == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.signText);
        }
        if (value.signAudioUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.signAudioUrl);
        }
        stmt.bindLong(16, value.signAudioDur);
        if (value.wx == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.wx);
        }
        if (value.qq == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.qq);
        }
        final int _tmp_1;
        _tmp_1 = value.isVip ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        stmt.bindLong(20, value.activeCount);
        if (value.lastActiveJson == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.lastActiveJson);
        }
        if (value.giftListJson == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.giftListJson);
        }
        stmt.bindLong(23, value.lastLoginTime);
        stmt.bindDouble(24, value.dist);
        stmt.bindLong(25, value.hiCount);
        stmt.bindLong(26, value.followerCount);
        stmt.bindLong(27, value.likedCount);
        // The WHERE key repeats userId, so an update changes fields but never the key.
        if (value.userId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.userId);
        }
      }
    };
    // Binds 5 values: four SET columns, then userId at index 5.
    this.__updateAdapterOfUserSimpleInfoEntity = new EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_simple_info` SET `userId` = ?,`nickname` = ?,`gender` = ?,`avatarThumb` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSimpleInfoEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.gender == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.gender);
        }
        if (value.avatarThumb == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatarThumb);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
      }
    };
    // Binds 6 values, with userId at 1 for SET and again at 6 for WHERE.
    this.__updateAdapterOfUserItemEntity = new EntityDeletionOrUpdateAdapter<UserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_item` SET `userId` = ?,`nickname` = ?,`imgUrl` = ?,`gender` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.logTime);
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
      }
    };
    // Binds 12 values: uid, ten statuses, then uid again at index 12 as the key.
    this.__updateAdapterOfMyStatusEntity = new EntityDeletionOrUpdateAdapter<MyStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_my_status` SET `uid` = ?,`visitorStatus` = ?,`photoCommentStatus` = ?,`privatePhotoCommentStatus` = ?,`articleStatus` = ?,`versionStatus` = ?,`userActiveStatus` = ?,`myActiveStatus` = ?,`activityStatus` = ?,`hiStatus` = ?,`giftStatus` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatusEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        stmt.bindLong(2, value.visitorStatus);
        stmt.bindLong(3, value.photoCommentStatus);
        stmt.bindLong(4, value.privatePhotoCommentStatus);
        stmt.bindLong(5, value.articleStatus);
        stmt.bindLong(6, value.versionStatus);
        stmt.bindLong(7, value.userActiveStatus);
        stmt.bindLong(8, value.myActiveStatus);
        stmt.bindLong(9, value.activityStatus);
        stmt.bindLong(10, value.hiStatus);
        stmt.bindLong(11, value.giftStatus);
        if (value.uid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uid);
        }
      }
    };
    // Binds 21 values: 18 SET columns, then the three key parts at 19, 20 and 21 in the same order
    // as the WHERE clause.
    this.__updateAdapterOfUserListItemEntity = new EntityDeletionOrUpdateAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_user_list` SET `uid` = ?,`userId` = ?,`tag` = ?,`nickname` = ?,`vipLevel` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`sortValue` = ?,`vip` = ?,`verification` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ? AND `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserListItemEntity value) {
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
        if (value.tag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.tag);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        stmt.bindLong(5, value.vipLevel);
        if (value.gender == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.gender);
        }
        stmt.bindLong(7, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signText);
        }
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.location == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.location);
        }
        stmt.bindLong(13, value.blackList);
        stmt.bindLong(14, value.birthday);
        stmt.bindLong(15, value.sortValue);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.verification);
        }
        stmt.bindLong(18, value.logTime);
        // These three binds must follow the WHERE order uid, userId, tag. Swapping them updates
        // nothing or the wrong row.
        if (value.uid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.userId);
        }
        if (value.tag == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.tag);
        }
      }
    };
    // Same shape as the t_user_item update: six binds, with userId last as the key.
    this.__updateAdapterOfKFUserItemEntity = new EntityDeletionOrUpdateAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_kf_user_item` SET `userId` = ?,`nickname` = ?,`imgUrl` = ?,`gender` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imgUrl);
        }
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.logTime);
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
      }
    };
    this.__updateAdapterOfRecommendUserItemEntity = new EntityDeletionOrUpdateAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_recommend_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`value` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.signText);
        }
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        stmt.bindLong(15, value.value);
        stmt.bindLong(16, value.logTime);
        stmt.bindLong(17, value.onlineTime);
        if (value.uid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.userId);
        }
      }
    };
    this.__updateAdapterOfNewUserItemEntity = new EntityDeletionOrUpdateAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_new_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.signText);
        }
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        stmt.bindLong(15, value.logTime);
        stmt.bindLong(16, value.onlineTime);
        if (value.uid == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.userId);
        }
      }
    };
    this.__updateAdapterOfSameCityUserItemEntity = new EntityDeletionOrUpdateAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_same_city_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`province` = ?,`cityCode` = ?,`cityName` = ?,`dist` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SameCityUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.bodyHeight);
        if (value.headImg == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.headImg);
        }
        if (value.tags == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.signText);
        }
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        if (value.province == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.province);
        }
        if (value.cityCode == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.cityCode);
        }
        if (value.cityName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cityName);
        }
        stmt.bindDouble(18, value.dist);
        stmt.bindLong(19, value.logTime);
        stmt.bindLong(20, value.onlineTime);
        if (value.uid == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.userId);
        }
      }
    };
    this.__updateAdapterOfHiGroupItemEntity = new EntityDeletionOrUpdateAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_hi_group_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`headImg` = ?,`sort` = ?,`type` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiGroupItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        if (value.bodyHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.bodyHeight);
        }
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        stmt.bindLong(8, value.sort);
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        stmt.bindLong(10, value.logTime);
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
    this.__updateAdapterOfFeaturedUserItemEntity = new EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_featured_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`height` = ?,`headImg` = ?,`headThumbImg` = ?,`tags` = ?,`signText` = ?,`location` = ?,`blackList` = ?,`vip` = ?,`verified` = ?,`value` = ?,`onlineTime` = ?,`videoAuth` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedUserItemEntity value) {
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
        if (value.gender == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gender);
        }
        stmt.bindLong(5, value.birthday);
        stmt.bindLong(6, value.height);
        if (value.headImg == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.headImg);
        }
        if (value.headThumbImg == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.headThumbImg);
        }
        if (value.tags == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.tags);
        }
        if (value.signText == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signText);
        }
        if (value.location == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.location);
        }
        stmt.bindLong(12, value.blackList);
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.verified ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.value);
        stmt.bindLong(16, value.onlineTime);
        final int _tmp_2;
        _tmp_2 = value.videoAuth ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindLong(18, value.logTime);
        if (value.uid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.uid);
        }
        if (value.userId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.userId);
        }
      }
    };
    this.__updateAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t_video_auth_detail` SET `uid` = ?,`videoUrl1` = ?,`videoThumbUrl1` = ?,`videoDur1` = ?,`videoUrl2` = ?,`videoThumbUrl2` = ?,`videoDur2` = ?,`approveState` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        if (value.videoUrl1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.videoUrl1);
        }
        if (value.videoThumbUrl1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.videoThumbUrl1);
        }
        stmt.bindLong(4, value.videoDur1);
        if (value.videoUrl2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoUrl2);
        }
        if (value.videoThumbUrl2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.videoThumbUrl2);
        }
        stmt.bindLong(7, value.videoDur2);
        if (value.approveState == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.approveState);
        }
        if (value.uid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.uid);
        }
      }
    };
  }

}
