/*
 * Stores and loads user profile, statistics, status and user-list records in SQLite through Room,
 * and turns query rows back into entity objects. The constructor builds one statement adapter per
 * entity and operation, all tied to the single database handle. Each save, delete and update
 * method wraps one adapter call in a begin, mark-successful, end transaction. Reads come in two
 * forms: load methods return LiveData that re-runs when the named table is written, and get
 * methods run once on the calling thread. Both forms bind a null argument as SQL NULL, find
 * columns by name and fill entities field by field.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of {@link UserDao}: it holds the database reference and the
 * insert, delete and update adapters for each user-related entity.
 *
 * DAO implementation for the user tables. The constructor sets up the insert, delete and
 * update statement adapters and their SQL.
 */
// Save, delete and update methods that write user entities to the database through Room adapters.
// Reads featured users, photo users and video authentication details from the database
// and maps cursor rows to entities.
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  /**
   * Every adapter below is built against this database. Their statements are only valid while it
   * stays open, and they share its transaction and write lock.
   */
  // Every method runs its write inside a transaction on this database, so one failure rolls back
  // all rows passed in that call.
  private final RoomDatabase __db;

  /**
   * Each insertion adapter compiles one INSERT statement and reuses it for every row bound to it.
   * The conflict strategy on a duplicate primary key comes from the matching insert declaration in
   * UserDao.
   */
  // Insertion adapters hold the insert statement for one entity type. What happens on a key
  // conflict is set where the adapter is built, not in the save methods.
  private final EntityInsertionAdapter<MyInfoDetailEntity> __insertionAdapterOfMyInfoDetailEntity;

  // Adapter over t_my_stat, which holds five columns. Its uid is the column the matching update
  // adapter uses in its WHERE clause, so saving an entity with a uid that is already stored swaps
  // out that whole row.
  private final EntityInsertionAdapter<MyStatEntity> __insertionAdapterOfMyStatEntity;

  // Adapter over t_user_info_detail, with 27 columns. userId is the column the delete and update
  // adapters match on, so one cached detail row exists per userId.
  private final EntityInsertionAdapter<UserInfoDetailEntity> __insertionAdapterOfUserInfoDetailEntity;

  // Adapter over t_user_simple_info, which has four text columns keyed by userId. Any of them can
  // be stored as NULL because each is null-checked before binding.
  private final EntityInsertionAdapter<UserSimpleInfoEntity> __insertionAdapterOfUserSimpleInfoEntity;

  // Adapter over t_user_item. It has the same five columns as t_kf_user_item, but the two tables
  // are separate, so a row written here never shows up in the KF reads.
  private final EntityInsertionAdapter<UserItemEntity> __insertionAdapterOfUserItemEntity;

  // Adapter over t_user_visitors, with six columns. The delete adapter for this table matches uid
  // together with userId, so the table keeps one row for each pair of owner and visitor.
  private final EntityInsertionAdapter<VisitorItemEntity> __insertionAdapterOfVisitorItemEntity;

  // Adapter over t_my_status: uid plus ten integer status fields. All ten are bound directly with
  // no null checks, so none of them is ever written as NULL.
  private final EntityInsertionAdapter<MyStatusEntity> __insertionAdapterOfMyStatusEntity;

  // Adapter over t_user_list, with 18 columns. Rows are told apart by uid, userId and tag
  // together, so the same user can be stored once under each tag for the same owner.
  private final EntityInsertionAdapter<UserListItemEntity> __insertionAdapterOfUserListItemEntity;

  // Adapter over t_nearby_user_item, with seven columns. dist is the only numeric column, and it
  // is stored as a double.
  private final EntityInsertionAdapter<NearbyUserItemEntity> __insertionAdapterOfNearbyUserItemEntity;

  // Adapter over t_follower_list, with eleven columns. bodyHeight is nullable here and is restored
  // to null on read when the stored value is NULL.
  private final EntityInsertionAdapter<FollowerItemEntity> __insertionAdapterOfFollowerItemEntity;

  // Adapter over t_kf_user_item, which has five columns keyed by userId. logTime decides which row
  // getFirstKFUserItemEntity returns.
  private final EntityInsertionAdapter<KFUserItemEntity> __insertionAdapterOfKFUserItemEntity;

  // Adapter over t_recommend_users, with 17 columns. value and logTime drive the order of the
  // LiveData list.
  private final EntityInsertionAdapter<RecommendUserItemEntity> __insertionAdapterOfRecommendUserItemEntity;

  // Adapter over t_new_users. It has 16 columns: the recommend columns without value.
  private final EntityInsertionAdapter<NewUserItemEntity> __insertionAdapterOfNewUserItemEntity;

  // Adapter over t_same_city_users, with 20 columns. It adds province, cityCode, cityName and dist
  // to the list-user columns.
  private final EntityInsertionAdapter<SameCityUserItemEntity> __insertionAdapterOfSameCityUserItemEntity;

  // Adapter over t_hi_group_users, with ten columns. sort fixes the display order in the reads,
  // and type is stored as text here.
  private final EntityInsertionAdapter<HiGroupItemEntity> __insertionAdapterOfHiGroupItemEntity;

  // Adapter over t_featured_users, with 18 columns. It uses height rather than bodyHeight, and it
  // has three boolean flags.
  private final EntityInsertionAdapter<FeaturedUserItemEntity> __insertionAdapterOfFeaturedUserItemEntity;

  // Adapter over t_photo_user, with twelve columns. Its delete adapter matches userId alone, while
  // the reads filter on uid.
  private final EntityInsertionAdapter<PhotoUserEntity> __insertionAdapterOfPhotoUserEntity;

  // Adapter over t_video_auth_detail, with eight columns keyed by uid. There is one row per uid
  // with two video slots.
  private final EntityInsertionAdapter<VideoAuthDetailEntity> __insertionAdapterOfVideoAuthDetailEntity;

  /**
   * Room uses one adapter class for both deletes and updates, so separate delete and update fields
   * are kept for the same entity, each with its own statement. Deletes match rows by primary key
   * only. There is no delete adapter here for MyInfoDetailEntity, MyStatEntity,
   * UserSimpleInfoEntity, UserItemEntity or MyStatusEntity.
   */
  // Deletion adapters match rows by primary key. An entity whose key matches no row deletes
  // nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<UserInfoDetailEntity> __deletionAdapterOfUserInfoDetailEntity;

  // Deletes from t_user_visitors by uid and userId. No other field of the entity is read.
  private final EntityDeletionOrUpdateAdapter<VisitorItemEntity> __deletionAdapterOfVisitorItemEntity;

  // Deletes from t_user_list by the three columns uid, userId and tag. Removing one tag's row
  // leaves the same user's rows under other tags.
  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __deletionAdapterOfUserListItemEntity;

  // Deletes from t_nearby_user_item by uid and userId.
  private final EntityDeletionOrUpdateAdapter<NearbyUserItemEntity> __deletionAdapterOfNearbyUserItemEntity;

  // Deletes from t_follower_list by uid and userId.
  private final EntityDeletionOrUpdateAdapter<FollowerItemEntity> __deletionAdapterOfFollowerItemEntity;

  // Deletes from t_kf_user_item by userId alone.
  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __deletionAdapterOfKFUserItemEntity;

  // Deletes from t_recommend_users by uid and userId.
  private final EntityDeletionOrUpdateAdapter<RecommendUserItemEntity> __deletionAdapterOfRecommendUserItemEntity;

  // Deletes from t_new_users by uid and userId.
  private final EntityDeletionOrUpdateAdapter<NewUserItemEntity> __deletionAdapterOfNewUserItemEntity;

  // Deletes from t_same_city_users by uid and userId.
  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __deletionAdapterOfSameCityUserItemEntity;

  // Deletes from t_hi_group_users by uid and userId.
  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __deletionAdapterOfHiGroupItemEntity;

  // Deletes from t_featured_users by uid and userId.
  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __deletionAdapterOfFeaturedUserItemEntity;

  // Deletes from t_photo_user by userId alone, so any uid stored in the entity plays no part in
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<PhotoUserEntity> __deletionAdapterOfPhotoUserEntity;

  // Deletes from t_video_auth_detail by uid.
  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __deletionAdapterOfVideoAuthDetailEntity;

  /**
   * Update adapters write every column of the entity and match the row by primary key. If no row
   * has that key, nothing changes and no row is inserted. There is no update adapter here for
   * VisitorItemEntity, NearbyUserItemEntity, FollowerItemEntity or PhotoUserEntity.
   */
  // Update adapters also match by primary key and overwrite the other columns of that row. An
  // entity with no matching row changes nothing and is not inserted.
  private final EntityDeletionOrUpdateAdapter<MyInfoDetailEntity> __updateAdapterOfMyInfoDetailEntity;

  // Rewrites all five t_my_stat columns of the row whose uid matches.
  private final EntityDeletionOrUpdateAdapter<MyStatEntity> __updateAdapterOfMyStatEntity;

  // Rewrites all 27 t_user_info_detail columns of the row whose userId matches.
  private final EntityDeletionOrUpdateAdapter<UserInfoDetailEntity> __updateAdapterOfUserInfoDetailEntity;

  // Rewrites the four t_user_simple_info columns of the row whose userId matches.
  private final EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity> __updateAdapterOfUserSimpleInfoEntity;

  // Rewrites the five t_user_item columns of the row whose userId matches.
  private final EntityDeletionOrUpdateAdapter<UserItemEntity> __updateAdapterOfUserItemEntity;

  // Rewrites the eleven t_my_status columns of the row whose uid matches.
  private final EntityDeletionOrUpdateAdapter<MyStatusEntity> __updateAdapterOfMyStatusEntity;

  // Rewrites the t_user_list row matched by uid, userId and tag together.
  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __updateAdapterOfUserListItemEntity;

  // Rewrites the t_kf_user_item row matched by userId.
  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __updateAdapterOfKFUserItemEntity;

  // Rewrites the t_recommend_users row matched by uid and userId.
  private final EntityDeletionOrUpdateAdapter<RecommendUserItemEntity> __updateAdapterOfRecommendUserItemEntity;

  // Rewrites the t_new_users row matched by uid and userId.
  private final EntityDeletionOrUpdateAdapter<NewUserItemEntity> __updateAdapterOfNewUserItemEntity;

  // Rewrites the t_same_city_users row matched by uid and userId.
  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __updateAdapterOfSameCityUserItemEntity;

  // Rewrites the t_hi_group_users row matched by uid and userId.
  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __updateAdapterOfHiGroupItemEntity;

  // Rewrites the t_featured_users row matched by uid and userId.
  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __updateAdapterOfFeaturedUserItemEntity;

  // Rewrites the t_video_auth_detail row matched by uid.
  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __updateAdapterOfVideoAuthDetailEntity;

  // Builds every adapter up front as an anonymous subclass that supplies its SQL and its bind
  // logic. The constructor does no reads or writes itself; the save, delete and update methods
  // below are what run the adapters.
  public UserDao_Impl(RoomDatabase __db) {
    // Kept for the read methods as well. They build a RoomSQLiteQuery per call instead of using an
    // adapter, and they query through this handle.
    this.__db = __db;
    // Insert adapter for t_my_info_detail. Its 28 placeholders are filled by bind in the same
    // order as the column list, so adding or moving a column means changing the SQL and every
    // later index in bind together.
    this.__insertionAdapterOfMyInfoDetailEntity = new EntityInsertionAdapter<MyInfoDetailEntity>(__db) {
      // Room takes this string as the SQL for the adapter's statement. The column order here is
      // the contract that bind must follow, one placeholder per column.
      @Override
      public String createQuery() {
        // With OR REPLACE, a save whose key is already stored deletes the old row and inserts the
        // new one. Columns are never merged: a null field in the entity overwrites a value that
        // was stored before.
        return "INSERT OR REPLACE INTO `t_my_info_detail` (`uid`,`mobile`,`nickname`,`avatar`,`avatarThumb`,`background`,`approve`,`gender`,`birthday`,`bodyHeight`,`wx`,`qq`,`tags`,`signText`,`signAudioUrl`,`signAudioDur`,`location`,`vipLevel`,`vip`,`verification`,`giftCount`,`followingCount`,`followerCount`,`visitorCount`,`authVideoUrl`,`authVideoThumbUrl`,`authVideoDur`,`roleCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based: uid goes to 1 and roleCode to 28. String and Integer fields are
      // checked for null first, because Android's bindString rejects null and bindLong needs an
      // unboxed number.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyInfoDetailEntity value) {
        // uid is the key. If it is null it is stored as NULL, and the update adapter's WHERE uid =
        // ? can never match that row afterwards, because NULL is not equal to anything in SQL.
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
        // approve is a nullable Integer, so an absent value goes in as SQL NULL rather than 0. The
        // readers below bring it back as null through an isNull check.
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
        // birthday is bound without a null check, so this adapter never writes NULL into that
        // column. Whatever number the entity holds is stored.
        stmt.bindLong(9, value.birthday);
        // Here bodyHeight may be null and is stored as NULL. In t_user_info_detail the same-named
        // field is bound directly, so it never stores NULL there.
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
        // signAudioDur is written as a plain number with no null branch. The reader gets it back
        // with getInt.
        stmt.bindLong(16, value.signAudioDur);
        if (value.location == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.location);
        }
        // vipLevel is nullable in this table. t_user_list binds its vipLevel directly, so the same
        // idea is kept differently in the two tables.
        if (value.vipLevel == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.vipLevel);
        }
        // SQLite has no boolean type, so vip is stored as 1 for true and 0 for false. The readers
        // turn any nonzero value back into true: a stored 2 reads as true.
        final int _tmp;
        _tmp = value.vip ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.verification == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.verification);
        }
        // giftCount is the one nullable number among the four statistics. followingCount,
        // followerCount and visitorCount are bound directly right after it.
        if (value.giftCount == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.giftCount);
        }
        // The three counts go to placeholders 22, 23 and 24 with no null handling. The same three
        // fields are bound the same way in t_my_stat.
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
        // authVideoDur is bound as a plain number at 27, between the two video text columns and
        // roleCode.
        stmt.bindLong(27, value.authVideoDur);
        // roleCode is the last column, at 28. The update adapter repeats uid at 29 after it for
        // its WHERE clause.
        if (value.roleCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.roleCode);
        }
      }
    };
    // Insert adapter for t_my_stat. These counters are also columns of t_my_info_detail, but
    // writing one table does not change the other; each has to be saved on its own.
    this.__insertionAdapterOfMyStatEntity = new EntityInsertionAdapter<MyStatEntity>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders in the order uid, giftCount, followingCount, followerCount,
        // visitorCount.
        return "INSERT OR REPLACE INTO `t_my_stat` (`uid`,`giftCount`,`followingCount`,`followerCount`,`visitorCount`) VALUES (?,?,?,?,?)";
      }

      // Only uid and giftCount can be NULL. The three counts are always stored as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        // giftCount stays nullable, matching t_my_info_detail, so "unknown" stays apart from 0
        // after a round trip.
        if (value.giftCount == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.giftCount);
        }
        // followingCount, followerCount and visitorCount take placeholders 3 to 5 directly.
        stmt.bindLong(3, value.followingCount);
        stmt.bindLong(4, value.followerCount);
        stmt.bindLong(5, value.visitorCount);
      }
    };
    // Insert adapter for t_user_info_detail, the detailed profile of another user, keyed by
    // userId.
    this.__insertionAdapterOfUserInfoDetailEntity = new EntityInsertionAdapter<UserInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-seven placeholders. userId comes first, and the update adapter reuses it as its
        // 28th binding for WHERE.
        return "INSERT OR REPLACE INTO `t_user_info_detail` (`userId`,`nickname`,`gender`,`age`,`bodyHeight`,`avatar`,`avatarThumb`,`tags`,`location`,`role`,`photoCount`,`photoListJson`,`isFollowing`,`signText`,`signAudioUrl`,`signAudioDur`,`wx`,`qq`,`isVip`,`activeCount`,`lastActiveJson`,`giftListJson`,`lastLoginTime`,`dist`,`hiCount`,`followerCount`,`likedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds in column order. The JSON-named columns are stored as plain text, and nothing in
      // this adapter parses or checks their content.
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
        // age and bodyHeight are bound directly, so in this table neither is ever NULL. A missing
        // height is stored as whatever number the entity holds.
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
        // photoCount is a plain number. photoListJson, next, keeps the photo list as one text
        // value that is written whole on every save.
        stmt.bindLong(11, value.photoCount);
        if (value.photoListJson == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.photoListJson);
        }
        // isFollowing becomes 1 or 0 at placeholder 13. The readers map it back with != 0.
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
        // isVip is stored at 19 as 1 or 0, in the same way as isFollowing.
        final int _tmp_1;
        _tmp_1 = value.isVip ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // activeCount is a plain number. lastActiveJson and giftListJson that follow are text
        // blobs that may be NULL.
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
        // lastLoginTime goes through bindLong, so all 64 bits of the long are kept.
        stmt.bindLong(23, value.lastLoginTime);
        // dist is the only REAL column here. bindDouble keeps fractions, so 1.25 reads back as
        // 1.25.
        stmt.bindDouble(24, value.dist);
        // hiCount, followerCount and likedCount close the column list at 25, 26 and 27, all bound
        // directly.
        stmt.bindLong(25, value.hiCount);
        stmt.bindLong(26, value.followerCount);
        stmt.bindLong(27, value.likedCount);
      }
    };
    // Insert adapter for t_user_simple_info: userId, nickname, gender and avatarThumb, all text.
    this.__insertionAdapterOfUserSimpleInfoEntity = new EntityInsertionAdapter<UserSimpleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders. A save with a userId that is already stored replaces that row's four
        // values.
        return "INSERT OR REPLACE INTO `t_user_simple_info` (`userId`,`nickname`,`gender`,`avatarThumb`) VALUES (?,?,?,?)";
      }

      // Every column is text and null-checked, so an entity holding only a userId stores three
      // NULLs.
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
    // Insert adapter for t_user_item, which has five columns keyed by userId.
    this.__insertionAdapterOfUserItemEntity = new EntityInsertionAdapter<UserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order is userId, nickname, imgUrl, gender, logTime. t_kf_user_item uses the same
        // order.
        return "INSERT OR REPLACE INTO `t_user_item` (`userId`,`nickname`,`imgUrl`,`gender`,`logTime`) VALUES (?,?,?,?,?)";
      }

      // Four text columns, each null-checked, then logTime.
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
        // logTime is bound directly as a long at placeholder 5.
        stmt.bindLong(5, value.logTime);
      }
    };
    // Insert adapter for t_user_visitors, one row per pair of owner uid and visitor userId.
    this.__insertionAdapterOfVisitorItemEntity = new EntityInsertionAdapter<VisitorItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders. Re-saving the same uid and userId pair replaces the earlier visit row
        // rather than adding a second one.
        return "INSERT OR REPLACE INTO `t_user_visitors` (`uid`,`userId`,`type`,`nickname`,`avatar`,`logTime`) VALUES (?,?,?,?,?,?)";
      }

      // uid and userId are the identifying pair, and either may be stored as NULL.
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
        // type is an int in this table and is bound directly. t_hi_group_users keeps a column
        // named type as text instead.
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
        // logTime is the key the visitor reads sort on, newest first.
        stmt.bindLong(6, value.logTime);
      }
    };
    // Insert adapter for t_my_status: uid plus ten integer status fields.
    this.__insertionAdapterOfMyStatusEntity = new EntityInsertionAdapter<MyStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders. The update adapter adds a twelfth that repeats uid.
        return "INSERT OR REPLACE INTO `t_my_status` (`uid`,`visitorStatus`,`photoCommentStatus`,`privatePhotoCommentStatus`,`articleStatus`,`versionStatus`,`userActiveStatus`,`myActiveStatus`,`activityStatus`,`hiStatus`,`giftStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Only uid is null-checked. The status fields cannot be NULL in this path.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyStatusEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
        // The ten status fields fill placeholders 2 to 11 in the SQL's order. Reordering entity
        // fields does not matter, but reordering these lines without changing the SQL would swap
        // stored values.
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
    // Insert adapter for t_user_list, whose rows are told apart by uid, userId and tag together.
    this.__insertionAdapterOfUserListItemEntity = new EntityInsertionAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders. The first three are the row's identity columns.
        return "INSERT OR REPLACE INTO `t_user_list` (`uid`,`userId`,`tag`,`nickname`,`vipLevel`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`sortValue`,`vip`,`verification`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The text columns are null-checked; the numeric and boolean columns are bound directly.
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
        // tag is part of the row identity. A row saved with a null tag stores NULL, and the delete
        // and update adapters compare with =, which never matches NULL, so that row cannot be
        // reached through them.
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
        // vipLevel is a plain number in this table and is bound with no null branch.
        stmt.bindLong(5, value.vipLevel);
        if (value.gender == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.gender);
        }
        // bodyHeight is also bound directly here, at placeholder 7.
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
        // audioSign is a boolean stored as 1 or 0 at placeholder 11.
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.location == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.location);
        }
        // blackList is an int stored directly. Nothing in this adapter interprets it.
        stmt.bindLong(13, value.blackList);
        // birthday and sortValue are longs at 14 and 15. No read in this class orders t_user_list
        // by sortValue.
        stmt.bindLong(14, value.birthday);
        stmt.bindLong(15, value.sortValue);
        // vip is converted to 1 or 0 at placeholder 16.
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.verification);
        }
        // logTime is the last column, at 18.
        stmt.bindLong(18, value.logTime);
      }
    };
    // Insert adapter for t_nearby_user_item, which has seven columns.
    this.__insertionAdapterOfNearbyUserItemEntity = new EntityInsertionAdapter<NearbyUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders. dist is the last one and the column the nearby reads sort on.
        return "INSERT OR REPLACE INTO `t_nearby_user_item` (`uid`,`userId`,`nickname`,`headImg`,`tags`,`signText`,`dist`) VALUES (?,?,?,?,?,?,?)";
      }

      // Six text columns are null-checked, then dist.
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
        // dist is stored as REAL through bindDouble. loadNearbyUserItemEntityList orders on it
        // ascending, so 0.5 comes before 3.2.
        stmt.bindDouble(7, value.dist);
      }
    };
    // Insert adapter for t_follower_list, which has eleven columns.
    this.__insertionAdapterOfFollowerItemEntity = new EntityInsertionAdapter<FollowerItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders. logTime is last and drives the newest-first follower reads.
        return "INSERT OR REPLACE INTO `t_follower_list` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`tags`,`signText`,`location`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // birthday and logTime are bound directly; bodyHeight and the text columns may be NULL.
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
        // birthday is a long with no null handling.
        stmt.bindLong(5, value.birthday);
        // bodyHeight is a nullable Integer here. The follower readers check isNull so that NULL
        // comes back as null rather than 0.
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
        // logTime goes to placeholder 11.
        stmt.bindLong(11, value.logTime);
      }
    };
    // Insert adapter for t_kf_user_item. It has the same shape as t_user_item but writes to its
    // own table.
    this.__insertionAdapterOfKFUserItemEntity = new EntityInsertionAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders keyed by userId. Saving the same userId again replaces its row,
        // including logTime.
        return "INSERT OR REPLACE INTO `t_kf_user_item` (`userId`,`nickname`,`imgUrl`,`gender`,`logTime`) VALUES (?,?,?,?,?)";
      }

      // Text columns are null-checked; logTime is bound directly.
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
        // logTime decides which row getFirstKFUserItemEntity returns: the one with the highest
        // value.
        stmt.bindLong(5, value.logTime);
      }
    };
    // Insert adapter for t_recommend_users, which has 17 columns.
    this.__insertionAdapterOfRecommendUserItemEntity = new EntityInsertionAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders ending with value, logTime and onlineTime.
        return "INSERT OR REPLACE INTO `t_recommend_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`value`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Text columns are null-checked. bodyHeight, blackList, birthday and the three trailing
      // numbers are bound directly.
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
        // bodyHeight is a plain number in this table.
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
        // audioSign is stored as 1 or 0 at placeholder 9.
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        // blackList is stored as an int. loadRecommendUserItemEntityList later keeps only rows
        // where it equals 0.
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.birthday);
        // vip becomes 1 or 0 at 13, and verification follows as nullable text.
        final int _tmp_1;
        _tmp_1 = value.vip ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.verification == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.verification);
        }
        // value, logTime and onlineTime fill 15 to 17. value is the primary sort key of the
        // recommend LiveData.
        stmt.bindLong(15, value.value);
        stmt.bindLong(16, value.logTime);
        stmt.bindLong(17, value.onlineTime);
      }
    };
    // Insert adapter for t_new_users, with 16 columns: the recommend layout without value.
    this.__insertionAdapterOfNewUserItemEntity = new EntityInsertionAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders, ending with logTime and onlineTime.
        return "INSERT OR REPLACE INTO `t_new_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same binding pattern as the recommend adapter, with every index after verification one
      // lower because value is absent.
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
        // audioSign is stored as 1 or 0 at placeholder 9.
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        // blackList at 11 is what loadNewUserItemEntityList filters on.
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
        // logTime at 15 and onlineTime at 16 end the row.
        stmt.bindLong(15, value.logTime);
        stmt.bindLong(16, value.onlineTime);
      }
    };
    // Insert adapter for t_same_city_users, with 20 columns.
    this.__insertionAdapterOfSameCityUserItemEntity = new EntityInsertionAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders. The city fields and dist sit between verification and the two time
        // columns.
        return "INSERT OR REPLACE INTO `t_same_city_users` (`uid`,`userId`,`nickname`,`gender`,`bodyHeight`,`headImg`,`tags`,`signText`,`audioSign`,`location`,`blackList`,`birthday`,`vip`,`verification`,`province`,`cityCode`,`cityName`,`dist`,`logTime`,`onlineTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The leading fourteen columns match the recommend layout without value. The rest are city
      // data.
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
        // audioSign at 9 and vip at 13 are stored as 1 or 0.
        final int _tmp;
        _tmp = value.audioSign ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.location == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.location);
        }
        // blackList at 11 is the filter used by loadSameCityUserItemEntityList.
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
        // province, cityCode and cityName are all text and may each be NULL on their own.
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
        // dist is REAL at 18; logTime at 19 and onlineTime at 20 are longs. The LiveData read
        // orders on onlineTime.
        stmt.bindDouble(18, value.dist);
        stmt.bindLong(19, value.logTime);
        stmt.bindLong(20, value.onlineTime);
      }
    };
    // Insert adapter for t_hi_group_users, with ten columns.
    this.__insertionAdapterOfHiGroupItemEntity = new EntityInsertionAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders. sort and type sit between headImg and logTime.
        return "INSERT OR REPLACE INTO `t_hi_group_users` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`bodyHeight`,`headImg`,`sort`,`type`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // birthday, sort and logTime are bound directly; bodyHeight and type can be NULL.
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
        // birthday is a long with no null branch.
        stmt.bindLong(5, value.birthday);
        // bodyHeight is nullable here. The readers restore NULL as null through isNull.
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
        // sort is an int bound directly. The hi-group reads order on it ascending.
        stmt.bindLong(8, value.sort);
        // type is text in this table and may be NULL.
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        // logTime is the final column, at 10.
        stmt.bindLong(10, value.logTime);
      }
    };
    // Insert adapter for t_featured_users, with 18 columns. Height is stored in a column named
    // height rather than bodyHeight.
    this.__insertionAdapterOfFeaturedUserItemEntity = new EntityInsertionAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders. headThumbImg follows headImg, and three boolean flags appear
        // among the trailing columns.
        return "INSERT OR REPLACE INTO `t_featured_users` (`uid`,`userId`,`nickname`,`gender`,`birthday`,`height`,`headImg`,`headThumbImg`,`tags`,`signText`,`location`,`blackList`,`vip`,`verified`,`value`,`onlineTime`,`videoAuth`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Text columns are null-checked; the numbers and flags are bound directly.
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
        // height is bound directly at 6, so it is never NULL.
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
        // blackList at 12 is the filter of loadFeaturedUserItemEntityList.
        stmt.bindLong(12, value.blackList);
        // vip at 13, verified at 14 and videoAuth at 17 are each stored as 1 or 0. Between them,
        // value and onlineTime are stored as plain numbers.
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
        // logTime comes last, at 18. It is the secondary sort key after value in the featured
        // LiveData.
        stmt.bindLong(18, value.logTime);
      }
    };
    // Insert adapter for t_photo_user, with twelve columns. userId comes before uid here, unlike
    // the other user-list tables.
    this.__insertionAdapterOfPhotoUserEntity = new EntityInsertionAdapter<PhotoUserEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders. userId is first and is the only column the delete adapter matches.
        return "INSERT OR REPLACE INTO `t_photo_user` (`userId`,`uid`,`gender`,`nickname`,`headImgThumb`,`vip`,`photoUrl`,`photoThumbUrl`,`photoCount`,`accessCount`,`blackList`,`logTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding follows the column list, so userId is at 1 and uid at 2. Swapping them would mix
      // up the two identifiers.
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
        // vip is an int in this entity, not a boolean, and is bound as is. Values other than 0 and
        // 1 survive a round trip: a stored 3 reads back as 3.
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
        // photoCount, accessCount, blackList and logTime fill 9 to 12 directly.
        stmt.bindLong(9, value.photoCount);
        stmt.bindLong(10, value.accessCount);
        stmt.bindLong(11, value.blackList);
        stmt.bindLong(12, value.logTime);
      }
    };
    // Insert adapter for t_video_auth_detail: uid and two video slots plus an approval state.
    this.__insertionAdapterOfVideoAuthDetailEntity = new EntityInsertionAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders. Each slot has a URL, a thumbnail URL and a duration.
        return "INSERT OR REPLACE INTO `t_video_auth_detail` (`uid`,`videoUrl1`,`videoThumbUrl1`,`videoDur1`,`videoUrl2`,`videoThumbUrl2`,`videoDur2`,`approveState`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // URL columns and approveState are null-checked; the two durations are bound directly.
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
        // videoDur1 is a plain int at 4. videoDur2 at 7 is handled the same way.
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
        // approveState is kept as text and may be NULL. Nothing here checks its content.
        if (value.approveState == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.approveState);
        }
      }
    };
    // Delete adapter for t_user_info_detail. Only userId is read from the entity, so an object
    // holding nothing but the userId is enough.
    this.__deletionAdapterOfUserInfoDetailEntity = new EntityDeletionOrUpdateAdapter<UserInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is userId. With a null userId the clause becomes = NULL, which
        // matches no row, so nothing is deleted.
        return "DELETE FROM `t_user_info_detail` WHERE `userId` = ?";
      }

      // Binds userId at position 1, the only placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoDetailEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Delete adapter for t_user_visitors. It needs both uid and userId, so a visitor row is
    // removed only for that owner.
    this.__deletionAdapterOfVisitorItemEntity = new EntityDeletionOrUpdateAdapter<VisitorItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Two placeholders joined with AND. A NULL in either one keeps the clause from matching
        // anything.
        return "DELETE FROM `t_user_visitors` WHERE `uid` = ? AND `userId` = ?";
      }

      // uid at 1 and userId at 2. Every other field of the entity is ignored.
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
    // Delete adapter for t_user_list matching all three identity columns. A user stored under tags
    // A and B keeps the B row when the A entity is deleted.
    this.__deletionAdapterOfUserListItemEntity = new EntityDeletionOrUpdateAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders, in the order uid, userId, tag.
        return "DELETE FROM `t_user_list` WHERE `uid` = ? AND `userId` = ? AND `tag` = ?";
      }

      // Binds uid, userId and tag in that order, each as NULL when missing.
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
    // Delete adapter for t_nearby_user_item, matching uid and userId.
    this.__deletionAdapterOfNearbyUserItemEntity = new EntityDeletionOrUpdateAdapter<NearbyUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the one nearby entry for this owner and user. Other owners' rows for the same
        // userId stay.
        return "DELETE FROM `t_nearby_user_item` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid at 1 and userId at 2.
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
    // Delete adapter for t_follower_list, matching uid and userId.
    this.__deletionAdapterOfFollowerItemEntity = new EntityDeletionOrUpdateAdapter<FollowerItemEntity>(__db) {
      @Override
      public String createQuery() {
        // A follower row goes only when both values match.
        return "DELETE FROM `t_follower_list` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid at 1 and userId at 2.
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
    // Delete adapter for t_kf_user_item. userId alone identifies the row.
    this.__deletionAdapterOfKFUserItemEntity = new EntityDeletionOrUpdateAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Single placeholder, userId.
        return "DELETE FROM `t_kf_user_item` WHERE `userId` = ?";
      }

      // Binds only userId. The other four fields are not read.
      @Override
      public void bind(SupportSQLiteStatement stmt, KFUserItemEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Delete adapter for t_recommend_users, matching uid and userId.
    this.__deletionAdapterOfRecommendUserItemEntity = new EntityDeletionOrUpdateAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the recommendation of userId for owner uid only.
        return "DELETE FROM `t_recommend_users` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid then userId.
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
    // Delete adapter for t_new_users, matching uid and userId.
    this.__deletionAdapterOfNewUserItemEntity = new EntityDeletionOrUpdateAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, uid and userId.
        return "DELETE FROM `t_new_users` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid at 1 and userId at 2.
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
    // Delete adapter for t_same_city_users, matching uid and userId.
    this.__deletionAdapterOfSameCityUserItemEntity = new EntityDeletionOrUpdateAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, in the same pattern as the other list tables.
        return "DELETE FROM `t_same_city_users` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid then userId.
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
    // Delete adapter for t_hi_group_users, matching uid and userId.
    this.__deletionAdapterOfHiGroupItemEntity = new EntityDeletionOrUpdateAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Deleting a row leaves a gap in the sort values of the rest. Nothing here renumbers them.
        return "DELETE FROM `t_hi_group_users` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid then userId.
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
    // Delete adapter for t_featured_users, matching uid and userId.
    this.__deletionAdapterOfFeaturedUserItemEntity = new EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Two placeholders, uid and userId.
        return "DELETE FROM `t_featured_users` WHERE `uid` = ? AND `userId` = ?";
      }

      // Binds uid at 1 and userId at 2.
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
    // Delete adapter for t_photo_user. It matches userId only, so one delete removes that user's
    // row whatever uid it was stored under.
    this.__deletionAdapterOfPhotoUserEntity = new EntityDeletionOrUpdateAdapter<PhotoUserEntity>(__db) {
      @Override
      public String createQuery() {
        // Single placeholder, userId.
        return "DELETE FROM `t_photo_user` WHERE `userId` = ?";
      }

      // Binds only userId. uid is not consulted.
      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoUserEntity value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
      }
    };
    // Delete adapter for t_video_auth_detail, keyed by uid.
    this.__deletionAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes the whole authentication record for that uid, both video slots included.
        return "DELETE FROM `t_video_auth_detail` WHERE `uid` = ?";
      }

      // Binds uid at position 1.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoAuthDetailEntity value) {
        if (value.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uid);
        }
      }
    };
    // Update adapter for t_my_info_detail. Placeholders 1 to 28 carry the new values in column
    // order, and placeholder 29 repeats uid for WHERE, for 29 bindings in all.
    this.__updateAdapterOfMyInfoDetailEntity = new EntityDeletionOrUpdateAdapter<MyInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE only acts when the UPDATE breaks a constraint. Because uid in SET is bound to
        // the same value as in WHERE, the matched row keeps its key. If no row has that uid,
        // nothing is written.
        return "UPDATE OR REPLACE `t_my_info_detail` SET `uid` = ?,`mobile` = ?,`nickname` = ?,`avatar` = ?,`avatarThumb` = ?,`background` = ?,`approve` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`wx` = ?,`qq` = ?,`tags` = ?,`signText` = ?,`signAudioUrl` = ?,`signAudioDur` = ?,`location` = ?,`vipLevel` = ?,`vip` = ?,`verification` = ?,`giftCount` = ?,`followingCount` = ?,`followerCount` = ?,`visitorCount` = ?,`authVideoUrl` = ?,`authVideoThumbUrl` = ?,`authVideoDur` = ?,`roleCode` = ? WHERE `uid` = ?";
      }

      // Positions 1 to 28 mirror the insert adapter exactly. Only the trailing WHERE binding is
      // new.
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
        // Second binding of uid, this time for WHERE. It must stay last to line up with the final
        // placeholder.
        if (value.uid == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.uid);
        }
      }
    };
    // Update adapter for t_my_stat: five SET values plus uid again at 6.
    this.__updateAdapterOfMyStatEntity = new EntityDeletionOrUpdateAdapter<MyStatEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every counter of the matched row. A null giftCount in the entity sets the
        // column to NULL rather than leaving it as it was.
        return "UPDATE OR REPLACE `t_my_stat` SET `uid` = ?,`giftCount` = ?,`followingCount` = ?,`followerCount` = ?,`visitorCount` = ? WHERE `uid` = ?";
      }

      // Positions 1 to 5 mirror the insert binding.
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
        // uid again, for WHERE at placeholder 6.
        if (value.uid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uid);
        }
      }
    };
    // Update adapter for t_user_info_detail: 27 SET values plus userId at 28.
    this.__updateAdapterOfUserInfoDetailEntity = new EntityDeletionOrUpdateAdapter<UserInfoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // All 27 columns are rewritten; there is no partial update. To change one field, load the
        // entity, edit it and pass it back whole.
        return "UPDATE OR REPLACE `t_user_info_detail` SET `userId` = ?,`nickname` = ?,`gender` = ?,`age` = ?,`bodyHeight` = ?,`avatar` = ?,`avatarThumb` = ?,`tags` = ?,`location` = ?,`role` = ?,`photoCount` = ?,`photoListJson` = ?,`isFollowing` = ?,`signText` = ?,`signAudioUrl` = ?,`signAudioDur` = ?,`wx` = ?,`qq` = ?,`isVip` = ?,`activeCount` = ?,`lastActiveJson` = ?,`giftListJson` = ?,`lastLoginTime` = ?,`dist` = ?,`hiCount` = ?,`followerCount` = ?,`likedCount` = ? WHERE `userId` = ?";
      }

      // Positions 1 to 27 follow the insert order.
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
        // userId bound again at 28, for the WHERE clause.
        if (value.userId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.userId);
        }
      }
    };
    // Update adapter for t_user_simple_info: four SET values and userId at 5.
    this.__updateAdapterOfUserSimpleInfoEntity = new EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Overwrites nickname, gender and avatarThumb of the matched row. userId is set to itself.
        return "UPDATE OR REPLACE `t_user_simple_info` SET `userId` = ?,`nickname` = ?,`gender` = ?,`avatarThumb` = ? WHERE `userId` = ?";
      }

      // Binds the four columns in insert order.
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
        // userId again, at 5, for WHERE.
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
      }
    };
    // Update adapter for t_user_item: five SET values plus userId at 6.
    this.__updateAdapterOfUserItemEntity = new EntityDeletionOrUpdateAdapter<UserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // logTime is overwritten with the entity's value like every other column.
        return "UPDATE OR REPLACE `t_user_item` SET `userId` = ?,`nickname` = ?,`imgUrl` = ?,`gender` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      // Binds the five columns in insert order.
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
        // WHERE binding of userId at 6.
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
      }
    };
    // Update adapter for t_my_status: eleven SET values plus uid at 12.
    this.__updateAdapterOfMyStatusEntity = new EntityDeletionOrUpdateAdapter<MyStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // All ten status fields are rewritten together. Changing one of them needs the other nine
        // as currently stored.
        return "UPDATE OR REPLACE `t_my_status` SET `uid` = ?,`visitorStatus` = ?,`photoCommentStatus` = ?,`privatePhotoCommentStatus` = ?,`articleStatus` = ?,`versionStatus` = ?,`userActiveStatus` = ?,`myActiveStatus` = ?,`activityStatus` = ?,`hiStatus` = ?,`giftStatus` = ? WHERE `uid` = ?";
      }

      // uid at 1, then the ten statuses at 2 to 11.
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
        // uid again at 12 for WHERE.
        if (value.uid == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uid);
        }
      }
    };
    // Update adapter for t_user_list: eighteen SET values, then uid, userId and tag at 19, 20 and
    // 21 for WHERE.
    this.__updateAdapterOfUserListItemEntity = new EntityDeletionOrUpdateAdapter<UserListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Because tag is set to the same bound value it is matched on, this adapter cannot move a
        // row to a different tag; it can only refresh a row that keeps its tag.
        return "UPDATE OR REPLACE `t_user_list` SET `uid` = ?,`userId` = ?,`tag` = ?,`nickname` = ?,`vipLevel` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`sortValue` = ?,`vip` = ?,`verification` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ? AND `tag` = ?";
      }

      // Positions 1 to 18 mirror the insert binding.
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
        // The three identity columns are bound again in WHERE order: uid at 19, userId at 20, tag
        // at 21.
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
    // Update adapter for t_kf_user_item: five SET values plus userId at 6.
    this.__updateAdapterOfKFUserItemEntity = new EntityDeletionOrUpdateAdapter<KFUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the whole row, logTime included, which can change the result of
        // getFirstKFUserItemEntity.
        return "UPDATE OR REPLACE `t_kf_user_item` SET `userId` = ?,`nickname` = ?,`imgUrl` = ?,`gender` = ?,`logTime` = ? WHERE `userId` = ?";
      }

      // Binds the five columns in insert order.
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
        // userId again at 6, for WHERE.
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
      }
    };
    // Update adapter for t_recommend_users: 17 SET values, then uid at 18 and userId at 19.
    this.__updateAdapterOfRecommendUserItemEntity = new EntityDeletionOrUpdateAdapter<RecommendUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches one row by owner and user. Changing value here moves the row within the
        // recommend LiveData order.
        return "UPDATE OR REPLACE `t_recommend_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`value` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Positions 1 to 17 mirror the insert binding.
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
        // WHERE bindings: uid at 18, userId at 19.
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
    // Update adapter for t_new_users: 16 SET values, then uid at 17 and userId at 18.
    this.__updateAdapterOfNewUserItemEntity = new EntityDeletionOrUpdateAdapter<NewUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Setting blackList to nonzero here removes the row from loadNewUserItemEntityList without
        // deleting it.
        return "UPDATE OR REPLACE `t_new_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Positions 1 to 16 mirror the insert binding.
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
        // WHERE bindings: uid at 17, userId at 18.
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
    // Update adapter for t_same_city_users: 20 SET values, then uid at 21 and userId at 22.
    this.__updateAdapterOfSameCityUserItemEntity = new EntityDeletionOrUpdateAdapter<SameCityUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // A changed onlineTime moves the row within the same-city LiveData, which is ordered
        // newest online first.
        return "UPDATE OR REPLACE `t_same_city_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`bodyHeight` = ?,`headImg` = ?,`tags` = ?,`signText` = ?,`audioSign` = ?,`location` = ?,`blackList` = ?,`birthday` = ?,`vip` = ?,`verification` = ?,`province` = ?,`cityCode` = ?,`cityName` = ?,`dist` = ?,`logTime` = ?,`onlineTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Positions 1 to 20 mirror the insert binding.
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
        // WHERE bindings: uid at 21, userId at 22.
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
    // Update adapter for t_hi_group_users: ten SET values, then uid at 11 and userId at 12.
    this.__updateAdapterOfHiGroupItemEntity = new EntityDeletionOrUpdateAdapter<HiGroupItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewriting sort here reorders the hi-group reads. Other rows keep their sort values, so
        // duplicates are possible.
        return "UPDATE OR REPLACE `t_hi_group_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`bodyHeight` = ?,`headImg` = ?,`sort` = ?,`type` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Positions 1 to 10 mirror the insert binding.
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
        // WHERE bindings: uid at 11, userId at 12.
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
    // Update adapter for t_featured_users: 18 SET values, then uid at 19 and userId at 20.
    this.__updateAdapterOfFeaturedUserItemEntity = new EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, the three flags included. A false in the entity clears a stored
        // true.
        return "UPDATE OR REPLACE `t_featured_users` SET `uid` = ?,`userId` = ?,`nickname` = ?,`gender` = ?,`birthday` = ?,`height` = ?,`headImg` = ?,`headThumbImg` = ?,`tags` = ?,`signText` = ?,`location` = ?,`blackList` = ?,`vip` = ?,`verified` = ?,`value` = ?,`onlineTime` = ?,`videoAuth` = ?,`logTime` = ? WHERE `uid` = ? AND `userId` = ?";
      }

      // Positions 1 to 18 mirror the insert binding.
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
        // WHERE bindings: uid at 19, userId at 20.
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
    // Update adapter for t_video_auth_detail: eight SET values plus uid at 9.
    this.__updateAdapterOfVideoAuthDetailEntity = new EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Replaces both video slots and approveState at once. Clearing one slot means passing its
        // fields as null or 0.
        return "UPDATE OR REPLACE `t_video_auth_detail` SET `uid` = ?,`videoUrl1` = ?,`videoThumbUrl1` = ?,`videoDur1` = ?,`videoUrl2` = ?,`videoThumbUrl2` = ?,`videoDur2` = ?,`approveState` = ? WHERE `uid` = ?";
      }

      // Positions 1 to 8 mirror the insert binding.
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
        // uid again at 9 for WHERE.
        if (value.uid == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.uid);
        }
      }
    };
  }

  // Inserts or replaces the caller's own profile row. The pattern here is shared by every write
  // method below: open a transaction, run one adapter call, mark success, and always end the
  // transaction.
  @Override
  public void save(final MyInfoDetailEntity entity) {
    // Room's guard against this blocking call conflicting with a coroutine-based transaction; it
    // throws when it detects that case. Room also rejects database work on the main thread by
    // default.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction. When the caller is already inside one, this nests into it, and the
    // outer transaction decides the final commit.
    __db.beginTransaction();
    try {
      // Binds the entity into the shared INSERT OR REPLACE statement and runs it.
      __insertionAdapterOfMyInfoDetailEntity.insert(entity);
      // Reached only if the insert did not throw. Without this call, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction closes even on an exception. In that case nothing from this
      // call is kept.
      __db.endTransaction();
    }
  }

  // Writes one t_my_stat row in its own transaction. Replacement is keyed by uid.
  @Override
  public void save(final MyStatEntity entity) {
    // Same guard as in the other writes; it throws rather than block inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStatEntity.insert(entity);
      // Commits only after the insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Caches the detail row for one other user, replacing any row with the same userId.
  @Override
  public void save(final UserInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 27-column insert; a constraint failure here undoes nothing else, because this
      // transaction holds only this row.
      __insertionAdapterOfUserInfoDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves the short profile of one user, replacing an existing row with the same userId.
  @Override
  public void save(final UserSimpleInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces the four columns.
      __insertionAdapterOfUserSimpleInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one t_user_item row. Replacement is by userId.
  @Override
  public void save(final UserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's insert runs once for this entity.
      __insertionAdapterOfUserItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes any number of visitor rows. They all share one reused statement and one transaction, so
  // if any insert throws, every row from this call is rolled back.
  @Override
  public void save(final VisitorItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array. An empty call writes nothing and commits an empty
      // transaction.
      __insertionAdapterOfVisitorItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves the status flags for one uid, replacing the previous row for that uid.
  @Override
  public void save(final MyStatusEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the eleven status columns.
      __insertionAdapterOfMyStatusEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves several t_user_list rows at once. Two entities with the same uid, userId and tag in one
  // call leave the later one stored, because each insert replaces the one before.
  @Override
  public void save(final UserListItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is inserted in array order inside the transaction.
      __insertionAdapterOfUserListItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves nearby users in one transaction. Re-sending an existing owner and user pair refreshes
  // its dist.
  @Override
  public void save(final NearbyUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every entity in order; a failure rolls back the whole batch.
      __insertionAdapterOfNearbyUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves follower rows in one transaction.
  @Override
  public void save(final FollowerItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The loop in the adapter reuses one statement for all rows.
      __insertionAdapterOfFollowerItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves a single KF row, replacing by userId.
  @Override
  public void save(final KFUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert inside its own transaction.
      __insertionAdapterOfKFUserItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves recommend rows in one transaction. A batch replaces matching rows but does not remove
  // rows missing from it.
  @Override
  public void save(final RecommendUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is written in order; a failure undoes the whole batch.
      __insertionAdapterOfRecommendUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves new-user rows in one transaction. Existing rows not in the array stay in the table.
  @Override
  public void save(final NewUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity through the shared statement.
      __insertionAdapterOfNewUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves same-city rows in one transaction.
  @Override
  public void save(final SameCityUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each row is inserted or replaced in turn.
      __insertionAdapterOfSameCityUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves hi-group rows. The sort values are stored as given; this method does not renumber them.
  @Override
  public void save(final HiGroupItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all entities in one transaction.
      __insertionAdapterOfHiGroupItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves featured rows in one transaction.
  @Override
  public void save(final FeaturedUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity; any failure rolls the batch back.
      __insertionAdapterOfFeaturedUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves photo-user rows. Replacement happens on the table's key, so a second entity with the
  // same userId overwrites the first even if its uid differs.
  @Override
  public void save(final PhotoUserEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the call share one transaction.
      __insertionAdapterOfPhotoUserEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Saves one video authentication record, replacing by uid.
  @Override
  public void save(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the eight-column row.
      __insertionAdapterOfVideoAuthDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the detail row whose userId matches. It returns nothing, and a userId that matches no
  // row is not an error.
  @Override
  public void delete(final UserInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and this method drops that count.
      __deletionAdapterOfUserInfoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given visitor by uid and userId in one transaction. Entities with no matching row
  // are skipped without error.
  @Override
  public void delete(final VisitorItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity, in array order.
      __deletionAdapterOfVisitorItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes t_user_list rows, each matched on all three identity columns.
  @Override
  public void delete(final UserListItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every deletion is part of the same transaction, so a failure keeps all rows.
      __deletionAdapterOfUserListItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes nearby rows by uid and userId.
  @Override
  public void delete(final NearbyUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity, all in one transaction.
      __deletionAdapterOfNearbyUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes follower rows by uid and userId.
  @Override
  public void delete(final FollowerItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete per entity; the count is discarded.
      __deletionAdapterOfFollowerItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes KF rows by userId. The other fields of each entity are not read.
  @Override
  public void delete(final KFUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity, inside the transaction.
      __deletionAdapterOfKFUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes recommend rows by owner and user.
  @Override
  public void delete(final RecommendUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes commit together or not at all.
      __deletionAdapterOfRecommendUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes new-user rows by uid and userId.
  @Override
  public void delete(final NewUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity.
      __deletionAdapterOfNewUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes same-city rows by uid and userId.
  @Override
  public void delete(final SameCityUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are handled in one transaction.
      __deletionAdapterOfSameCityUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes hi-group rows by uid and userId.
  @Override
  public void delete(final HiGroupItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity.
      __deletionAdapterOfHiGroupItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes featured rows by uid and userId.
  @Override
  public void delete(final FeaturedUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are handled in one transaction.
      __deletionAdapterOfFeaturedUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes photo-user rows by userId alone.
  @Override
  public void delete(final PhotoUserEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per entity; a userId present twice in the array simply matches nothing the
      // second time.
      __deletionAdapterOfPhotoUserEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the video authentication record for the entity's uid.
  @Override
  public void delete(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single-placeholder DELETE once.
      __deletionAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the profile row whose uid matches with every field of the entity. Unlike save, it
  // never creates a row when the uid is missing.
  @Override
  public void update(final MyInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed: 0 when the uid is absent, 1 when it matched. This
      // method drops the value.
      __updateAdapterOfMyInfoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the t_my_stat row for the entity's uid.
  @Override
  public void update(final MyStatEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the six-binding UPDATE once.
      __updateAdapterOfMyStatEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the detail row for the entity's userId.
  @Override
  public void update(final UserInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null userId matches no row, so the call has no effect.
      __updateAdapterOfUserInfoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the simple-info row for the entity's userId.
  @Override
  public void update(final UserSimpleInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once inside the transaction.
      __updateAdapterOfUserSimpleInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the t_user_item row for the entity's userId.
  @Override
  public void update(final UserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once.
      __updateAdapterOfUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every status field of the row for the entity's uid.
  @Override
  public void update(final MyStatusEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the twelve-binding UPDATE once.
      __updateAdapterOfMyStatusEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one t_user_list row. A call with exactly one argument picks this overload, because
  // Java tries non-varargs methods before varargs ones.
  @Override
  public void update(final UserListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on uid, userId and tag, then rewrites the row.
      __updateAdapterOfUserListItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs update of t_user_list rows in one transaction. Entities that match no row are skipped
  // without error.
  @Override
  public void update(final UserListItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity.
      __updateAdapterOfUserListItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the KF row for the entity's userId.
  @Override
  public void update(final KFUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once.
      __updateAdapterOfKFUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity update of a recommend row; Java picks it over the varargs overload for one
  // argument.
  @Override
  public void update(final RecommendUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by uid and userId.
      __updateAdapterOfRecommendUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch update of recommend rows in one transaction.
  @Override
  public void update(final RecommendUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per entity; a failure rolls back every row of the call.
      __updateAdapterOfRecommendUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity update of a new-user row.
  @Override
  public void update(final NewUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by uid and userId.
      __updateAdapterOfNewUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch update of new-user rows in one transaction.
  @Override
  public void update(final NewUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity.
      __updateAdapterOfNewUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity update of a same-city row.
  @Override
  public void update(final SameCityUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by uid and userId.
      __updateAdapterOfSameCityUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch update of same-city rows. The parameter is named entity but is an array.
  @Override
  public void update(final SameCityUserItemEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per array element, in order.
      __updateAdapterOfSameCityUserItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity update of a hi-group row.
  @Override
  public void update(final HiGroupItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by uid and userId.
      __updateAdapterOfHiGroupItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch update of hi-group rows, for example to rewrite several sort values at once in one
  // transaction.
  @Override
  public void update(final HiGroupItemEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per element; all commit together.
      __updateAdapterOfHiGroupItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity update of a featured row.
  @Override
  public void update(final FeaturedUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by uid and userId.
      __updateAdapterOfFeaturedUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch update of featured rows in one transaction.
  @Override
  public void update(final FeaturedUserItemEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE per element.
      __updateAdapterOfFeaturedUserItemEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the video authentication record for the entity's uid.
  @Override
  public void update(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the nine-binding UPDATE once.
      __updateAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData that holds the profile row for uid, or null when there is none. Room re-runs
  // the query whenever t_my_info_detail is written while the LiveData is observed.
  @Override
  public LiveData<MyInfoDetailEntity> loadMyInfoEntity(final String uid) {
    // Selects every column, so the reader below finds each one by name rather than by position.
    final String _sql = "select * from t_my_info_detail where uid = ?";
    // Takes a query object with one argument slot from Room's pool. It is kept for the whole life
    // of the LiveData, not per run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds SQL NULL. WHERE uid = NULL matches no row, so observers receive null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The table list tells the invalidation tracker which writes trigger a re-run. false means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_info_detail"}, false, new Callable<MyInfoDetailEntity>() {
      // Runs once when the LiveData becomes active and again after each invalidation. It reuses
      // the same bound statement every time.
      @Override
      public MyInfoDetailEntity call() throws Exception {
        // Executes the query with no cancellation signal and no copying of the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name before the cursor moves, so a missing column
          // throws even when no row matches.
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
          // Only the first row is read. When the cursor is empty the result is null, which becomes
          // the LiveData's value.
          if(_cursor.moveToFirst()) {
            _result = new MyInfoDetailEntity();
            // getString returns null for a NULL column, so text fields need no isNull check.
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.mobile = _cursor.getString(_cursorIndexOfMobile);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
            _result.background = _cursor.getString(_cursorIndexOfBackground);
            // approve is nullable, so NULL is turned into null here. getInt alone would not tell
            // NULL apart from 0.
            if (_cursor.isNull(_cursorIndexOfApprove)) {
              _result.approve = null;
            } else {
              _result.approve = _cursor.getInt(_cursorIndexOfApprove);
            }
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            // birthday is read straight into a long with no NULL branch.
            _result.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // Same null handling for bodyHeight as for approve.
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
            // vipLevel keeps NULL as null through the isNull check.
            if (_cursor.isNull(_cursorIndexOfVipLevel)) {
              _result.vipLevel = null;
            } else {
              _result.vipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
            }
            // The stored integer becomes a boolean: 0 is false, any other value true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVip);
            _result.vip = _tmp != 0;
            _result.verification = _cursor.getString(_cursorIndexOfVerification);
            // giftCount keeps NULL as null, matching how it was written.
            if (_cursor.isNull(_cursorIndexOfGiftCount)) {
              _result.giftCount = null;
            } else {
              _result.giftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            }
            // The three counts are read with getInt and have no null handling.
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
          // Closes the cursor after every run but keeps the statement, because the LiveData will
          // run it again.
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims this Callable. Until then the pooled query
      // stays checked out.
      @Override
      protected void finalize() {
        // Returns the query object to Room's pool.
        _statement.release();
      }
    });
  }

  // Reads the profile row for uid once, on the calling thread. It returns null when no row
  // matches, including when uid is null.
  @Override
  public MyInfoDetailEntity getMyInfoEntity(final String uid) {
    // Same SQL as the LiveData variant, but run a single time.
    final String _sql = "select * from t_my_info_detail where uid = ?";
    // Pooled query with one slot. It is released in finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Throws if called from a suspending transaction context. Room also normally refuses this call
    // on the main thread.
    __db.assertNotSuspendingTransaction();
    // Executes at once and returns the cursor that the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, and the finally block still closes the cursor and releases
      // the statement.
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
      // Reads only the first matching row; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new MyInfoDetailEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
        _result.background = _cursor.getString(_cursorIndexOfBackground);
        // The nullable Integer fields use isNull so that NULL stays null.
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
        // Maps the stored vip integer back to a boolean with != 0.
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
        // No matching row means a null return rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before handing the statement back.
      _cursor.close();
      // Releasing here is right because nothing reuses this query after the method returns.
      _statement.release();
    }
  }

  // LiveData of the t_my_stat row for uid, refreshed on writes to that table.
  @Override
  public LiveData<MyStatEntity> loadMyStatEntity(final String uid) {
    // One-row lookup by uid.
    final String _sql = "select * from t_my_stat where uid = ?";
    // Pooled query held until the Callable is reclaimed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, which matches nothing, so the LiveData holds null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Tracks only t_my_stat. Writes to t_my_info_detail do not refresh this LiveData even though
    // both tables hold these counters.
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
          // Takes the first row, or null when none exists.
          if(_cursor.moveToFirst()) {
            _result = new MyStatEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            // giftCount is the one nullable counter, restored through isNull.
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
          // Closes the cursor after each run; the statement lives on.
          _cursor.close();
        }
      }

      // Hands the query back to the pool once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the t_my_stat row for uid once and returns null if it is absent.
  @Override
  public MyStatEntity getMyStatEntity(final String uid) {
    // Same one-row SQL as the LiveData form.
    final String _sql = "select * from t_my_stat where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query immediately on this thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followerCount");
      final int _cursorIndexOfVisitorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorCount");
      final MyStatEntity _result;
      // First row only, or null.
      if(_cursor.moveToFirst()) {
        _result = new MyStatEntity();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        // Keeps NULL giftCount as null.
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
      // Returns the query to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // LiveData of one other user's detail row, looked up by userId. Room refreshes it on writes to
  // t_user_info_detail.
  @Override
  public LiveData<UserInfoDetailEntity> loadUserDetailEntity(String userId) {
    // Matches the column that the delete and update adapters use as the key.
    final String _sql = "select * from t_user_info_detail where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // userId is bound once here. The Callable captures only the bound statement, not the argument.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Watches t_user_info_detail only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_info_detail"}, false, new Callable<UserInfoDetailEntity>() {
      // Each run maps the current row into a fresh entity, so observers receive a new object on
      // every change.
      @Override
      public UserInfoDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up all 27 column positions before reading.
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
          // Null when the user has no cached row.
          if(_cursor.moveToFirst()) {
            _result = new UserInfoDetailEntity();
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            // age and bodyHeight are read with getInt and no isNull check, matching how they are
            // written.
            _result.age = _cursor.getInt(_cursorIndexOfAge);
            _result.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
            _result.tags = _cursor.getString(_cursorIndexOfTags);
            _result.location = _cursor.getString(_cursorIndexOfLocation);
            _result.role = _cursor.getString(_cursorIndexOfRole);
            _result.photoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            _result.photoListJson = _cursor.getString(_cursorIndexOfPhotoListJson);
            // isFollowing comes back as true for any nonzero stored value.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _result.isFollowing = _tmp != 0;
            _result.signText = _cursor.getString(_cursorIndexOfSignText);
            _result.signAudioUrl = _cursor.getString(_cursorIndexOfSignAudioUrl);
            _result.signAudioDur = _cursor.getInt(_cursorIndexOfSignAudioDur);
            _result.wx = _cursor.getString(_cursorIndexOfWx);
            _result.qq = _cursor.getString(_cursorIndexOfQq);
            // isVip is mapped the same way as isFollowing.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _result.isVip = _tmp_1 != 0;
            _result.activeCount = _cursor.getInt(_cursorIndexOfActiveCount);
            _result.lastActiveJson = _cursor.getString(_cursorIndexOfLastActiveJson);
            _result.giftListJson = _cursor.getString(_cursorIndexOfGiftListJson);
            // lastLoginTime is read as a long, and dist as a double in the next step.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one user's detail row once, or returns null.
  @Override
  public UserInfoDetailEntity getUserDetailEntity(String userId) {
    // Same lookup by userId as the LiveData form.
    final String _sql = "select * from t_user_info_detail where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Executes the query on the calling thread.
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
      // First row only.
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
        // The two boolean columns are decoded with != 0.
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
        // Null when no row matches or userId is null.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed first.
      _cursor.close();
      // Then the statement goes back to the pool.
      _statement.release();
    }
  }

  // LiveData of the four-column simple profile for userId, refreshed on writes to
  // t_user_simple_info.
  @Override
  public LiveData<UserSimpleInfoEntity> loadUserSimpleInfoEntity(String userId) {
    // One-row lookup by userId.
    final String _sql = "select * from t_user_simple_info where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Null userId binds NULL and yields a null value.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Watches t_user_simple_info only.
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
          // First row, or null.
          if(_cursor.moveToFirst()) {
            _result = new UserSimpleInfoEntity();
            // All four fields are text, and getString returns null for NULL.
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.nickname = _cursor.getString(_cursorIndexOfNickname);
            _result.gender = _cursor.getString(_cursorIndexOfGender);
            _result.avatarThumb = _cursor.getString(_cursorIndexOfAvatarThumb);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Returns the query to the pool when collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the simple profile for userId once.
  @Override
  public UserSimpleInfoEntity getUserSimpleInfoEntity(String userId) {
    // Same one-row SQL as the LiveData form.
    final String _sql = "select * from t_user_simple_info where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatarThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumb");
      final UserSimpleInfoEntity _result;
      // First row, or null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // Reads one t_user_item row by userId. This class has no LiveData form for this table.
  @Override
  public UserItemEntity getUserItemEntity(String userId) {
    // Lookup on the column that the update adapter matches.
    final String _sql = "select * from t_user_item where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final UserItemEntity _result;
      // First row, or null when the user is not cached.
      if(_cursor.moveToFirst()) {
        _result = new UserItemEntity();
        _result.userId = _cursor.getString(_cursorIndexOfUserId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _result.gender = _cursor.getString(_cursorIndexOfGender);
        // logTime is read as a long.
        _result.logTime = _cursor.getLong(_cursorIndexOfLogTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of the visitors recorded for one owner, newest first. The argument, despite its name,
  // is matched against the uid column, not userId.
  @Override
  public LiveData<List<VisitorItemEntity>> loadVisitorItemEntities(String userId) {
    // Ordered by logTime descending: visits at 300, 100 and 200 come out as 300, 200, 100. Rows
    // with equal logTime come in no defined order.
    final String _sql = "select * from t_user_visitors where uid = ? order by logTime desc";
    // One-slot pooled query kept for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument yields an empty list, not null.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Watches t_user_visitors, so any save or delete of a visitor refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_user_visitors"}, false, new Callable<List<VisitorItemEntity>>() {
      @Override
      public List<VisitorItemEntity> call() throws Exception {
        // Each run opens a new cursor over the current rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
          // The list is sized to the row count. With no rows it is empty, never null.
          final List<VisitorItemEntity> _result = new ArrayList<VisitorItemEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included.
          while(_cursor.moveToNext()) {
            final VisitorItemEntity _item;
            _item = new VisitorItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            // type is an int, and 0 is what a NULL in that column reads as.
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            // Rows are appended in the SQL order, newest first.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor each run.
          _cursor.close();
        }
      }

      // Releases the query once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same newest-first visitor list as the LiveData form, read once. key is matched against uid.
  @Override
  public List<VisitorItemEntity> getVisitorItemEntities(String key) {
    // Identical SQL to loadVisitorItemEntities.
    final String _sql = "select * from t_user_visitors where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Pre-sized list, empty when nothing matches.
      final List<VisitorItemEntity> _result = new ArrayList<VisitorItemEntity>(_cursor.getCount());
      // Walks every row from the start.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }


  // LiveData of the status flags for uid. It is null until a row exists and refreshes on writes to
  // t_my_status.
  @Override
  public LiveData<MyStatusEntity> loadMyStatusEntity(String uid) {
    // One-row lookup by uid.
    final String _sql = "select * from t_my_status where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds uid once; a null binds NULL and the value is null.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // In this Callable finalize is declared before call; the order of the methods has no effect.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_my_status"}, false, new Callable<MyStatusEntity>() {
      // Returns the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Reads the current row on each run of the LiveData.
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
          // First row, or null.
          if(_cursor.moveToFirst()) {
            _result = new MyStatusEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            // All ten status fields are read with getInt, so a NULL would read as 0.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }
    });
  }

  // Reads the status row for key, which is matched against uid, once on the calling thread.
  @Override
  public MyStatusEntity getMyStatusEntity(String key) {
    // Same SQL as loadMyStatusEntity.
    final String _sql = "select * from t_my_status where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Guard against blocking inside a suspending transaction.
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
      // First row, or null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }



  // Returns every t_user_list row for one owner and user, one per tag, in no defined order. It is
  // empty when the pair is unknown.
  @Override
  public List<UserListItemEntity> getUserListItemEntityList(String uid, String userId) {
    // tag is not in the filter, so a user stored under three tags gives three rows.
    final String _sql = "select * from t_user_list where uid = ? and userId = ?";
    // Two argument slots, bound as uid then userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Slot 1 takes uid, or NULL when missing; a NULL here makes the result empty.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Slot 2 takes userId in the same way.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guard against blocking inside a suspending transaction.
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
      // List sized to the number of rows found.
      final List<UserListItemEntity> _result = new ArrayList<UserListItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserListItemEntity _item;
        _item = new UserListItemEntity();
        _item.uid = _cursor.getString(_cursorIndexOfUid);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.tag = _cursor.getString(_cursorIndexOfTag);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        // vipLevel and bodyHeight are read with getInt and no null handling.
        _item.vipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
        _item.gender = _cursor.getString(_cursorIndexOfGender);
        _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.tags = _cursor.getString(_cursorIndexOfTags);
        _item.signText = _cursor.getString(_cursorIndexOfSignText);
        // audioSign and vip are decoded with != 0.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAudioSign);
        _item.audioSign = _tmp != 0;
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        // sortValue is read but plays no part in the row order here.
        _item.sortValue = _cursor.getLong(_cursorIndexOfSortValue);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
        _item.vip = _tmp_1 != 0;
        _item.verification = _cursor.getString(_cursorIndexOfVerification);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of nearby users for uid, closest first, refreshed on writes to t_nearby_user_item.
  @Override
  public LiveData<List<NearbyUserItemEntity>> loadNearbyUserItemEntityList(String uid) {
    // Ascending dist: 0.5, 1.2 and 3.0 come out in that order. Ties have no defined order.
    final String _sql = "select * from t_nearby_user_item where uid = ? order by dist asc";
    // Pooled query kept until the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid gives an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_nearby_user_item only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_nearby_user_item"}, false, new Callable<List<NearbyUserItemEntity>>() {
      // Releases the query when the Callable is collected; declaring it before call has no effect.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Maps every current row on each run.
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
          // Pre-sized list, possibly empty.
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
            // dist is read as a double, which keeps fractions.
            _item.dist = _cursor.getDouble(_cursorIndexOfDist);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor per run.
          _cursor.close();
        }
      }
    });
  }

  // Nearby users for key, matched against uid, closest first, read once.
  @Override
  public List<NearbyUserItemEntity> getNearbyUserItemEntityList(String key) {
    // Same dist-ascending SQL as the LiveData form.
    final String _sql = "select * from t_nearby_user_item where uid = ? order by dist asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Guard against blocking inside a suspending transaction.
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
      // Empty list when nothing matches.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of followers for uid, newest logTime first.
  @Override
  public LiveData<List<FollowerItemEntity>> loadFollowerItemEntityList(String uid) {
    // Descending logTime: the most recent follower is first.
    final String _sql = "select * from t_follower_list where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_follower_list only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_follower_list"}, false, new Callable<List<FollowerItemEntity>>() {
      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Re-reads the list after each invalidation.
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
          // Pre-sized, possibly empty list.
          final List<FollowerItemEntity> _result = new ArrayList<FollowerItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FollowerItemEntity _item;
            _item = new FollowerItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // bodyHeight keeps NULL as null, matching the nullable binding on write.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }
    });
  }

  // Followers for uid, newest first, read once.
  @Override
  public List<FollowerItemEntity> getFollowerItemEntityList(final String uid) {
    // Same SQL as loadFollowerItemEntityList.
    final String _sql = "select * from t_follower_list where uid = ? order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
        _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
        // NULL bodyHeight stays null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of one row from t_kf_user_item, or null when the table is empty. It takes no
  // argument, so it covers the whole table.
  @Override
  public LiveData<KFUserItemEntity> loadFirstKFUserItemEntity() {
    // LIMIT 0, 1 means skip zero rows and take one. With no ORDER BY, which row comes first is up
    // to SQLite, unlike getFirstKFUserItemEntity, which sorts by logTime.
    final String _sql = "select * from t_kf_user_item limit 0, 1";
    // Zero argument slots, since nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches t_kf_user_item, so saving or deleting any KF row can change the value.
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
          // At most one row comes back because of the LIMIT.
          if(_cursor.moveToFirst()) {
            _result = new KFUserItemEntity();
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the KF row with the largest logTime, or null when the table is empty. Rows tied on
  // logTime come back in no defined order.
  @Override
  public KFUserItemEntity getFirstKFUserItemEntity() {
    // Descending logTime with LIMIT 0, 1: among logTime 5, 9 and 7 this returns the row with 9.
    final String _sql = "select * from t_kf_user_item order by logTime desc limit 0, 1";
    // No arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      final KFUserItemEntity _result;
      // Null when the table has no rows.
      if(_cursor.moveToFirst()) {
        _result = new KFUserItemEntity();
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // All KF rows, newest logTime first, with no filter.
  @Override
  public List<KFUserItemEntity> getKFUserItemEntityList() {
    // Whole-table query sorted by logTime descending.
    final String _sql = "select * from t_kf_user_item order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
      // Empty list for an empty table.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of recommended users for uid, leaving out rows whose blackList is not 0. It refreshes
  // on writes to t_recommend_users.
  @Override
  public LiveData<List<RecommendUserItemEntity>> loadRecommendUserItemEntityList(final String uid) {
    // Sorts by value ascending, then logTime descending within equal value. For rows (value 2, t
    // 10), (value 1, t 5) and (value 1, t 9) the order is (1, 9), (1, 5), (2, 10).
    final String _sql = "select * from t_recommend_users where uid = ? and blackList = 0 order by value, logTime desc";
    // Pooled query held for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_recommend_users only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_recommend_users"}, false, new Callable<List<RecommendUserItemEntity>>() {
      // Each run maps the rows that currently pass the blackList filter.
      @Override
      public List<RecommendUserItemEntity> call() throws Exception {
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
          // Pre-sized list, empty when nothing passes the filter.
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
            // blackList is still read even though the filter makes it 0 for every row returned.
            _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _item.vip = _tmp_1 != 0;
            _item.verification = _cursor.getString(_cursorIndexOfVerification);
            // value is read as an int, and logTime and onlineTime as longs.
            _item.value = _cursor.getInt(_cursorIndexOfValue);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All recommend rows for uid, read once. Unlike the LiveData form it has no blackList filter and
  // no ORDER BY, so blocked rows are included and the order is undefined.
  @Override
  public List<RecommendUserItemEntity> getRecommendUserItemEntityList(final String uid) {
    // Filters only on uid.
    final String _sql = "select * from t_recommend_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
      // Empty list when uid has no rows or is null.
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
        // audioSign and vip are decoded with != 0.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // Looks up one recommend row by owner and user, whatever its blackList value. It returns null
  // when absent.
  @Override
  public RecommendUserItemEntity getRecommendUserItemEntity(final String uid, final String userId) {
    // Filters on the same two columns the update and delete adapters match.
    final String _sql = "select * from t_recommend_users where uid = ? and userId = ?";
    // Two slots, uid then userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Moves to the second slot before binding userId.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guard against blocking inside a suspending transaction.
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
      // First matching row, or null.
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
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of new users for uid, leaving out blocked rows, newest logTime first.
  @Override
  public LiveData<List<NewUserItemEntity>> loadNewUserItemEntityList(String uid) {
    // blackList = 0 drops blocked rows, and descending logTime puts the latest first.
    final String _sql = "select * from t_new_users where uid = ? and blackList = 0 order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_new_users only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_new_users"}, false, new Callable<List<NewUserItemEntity>>() {
      // Re-reads the filtered list on each invalidation.
      @Override
      public List<NewUserItemEntity> call() throws Exception {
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
          // Pre-sized, possibly empty list.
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
            // Boolean columns are decoded with != 0.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one new-user row by uid and userId, blocked or not. It returns null when absent.
  @Override
  public NewUserItemEntity getNewUserItemEntity(String uid, String userId) {
    // Two-column match on the pair the update adapter uses.
    final String _sql = "select * from t_new_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Second slot takes userId.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guard against blocking inside a suspending transaction.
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
      // First matching row, or null.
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
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // All new-user rows for uid, read once, blocked rows included and in no defined order.
  @Override
  public List<NewUserItemEntity> getNewUserItemEntityList(String uid) {
    // Filters only on uid.
    final String _sql = "select * from t_new_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
      // Empty list when nothing matches.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of same-city users for uid, leaving out blocked rows, ordered by onlineTime with the
  // largest first.
  @Override
  public LiveData<List<SameCityUserItemEntity>> loadSameCityUserItemEntityList(String uid) {
    // Descending onlineTime: rows with 50, 80 and 20 come out as 80, 50, 20.
    final String _sql = "select * from t_same_city_users where uid = ? and blackList = 0 order by onlineTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_same_city_users only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_same_city_users"}, false, new Callable<List<SameCityUserItemEntity>>() {
      // Maps every row that passes the filter on each run.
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
          // Pre-sized, possibly empty list.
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
            // The three city fields come back as text, or null where NULL was stored.
            _item.province = _cursor.getString(_cursorIndexOfProvince);
            _item.cityCode = _cursor.getString(_cursorIndexOfCityCode);
            _item.cityName = _cursor.getString(_cursorIndexOfCityName);
            // dist is read as a double, and logTime and onlineTime as longs.
            _item.dist = _cursor.getDouble(_cursorIndexOfDist);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All same-city rows for uid, read once, blocked rows included and in no defined order.
  @Override
  public List<SameCityUserItemEntity> getSameCityUserItemEntityList(final String uid) {
    // Filters only on uid.
    final String _sql = "select * from t_same_city_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
      // Empty list when nothing matches.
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
        _item.dist = _cursor.getDouble(_cursorIndexOfDist);
        _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
        _item.onlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // Looks up one same-city row by uid and userId, blocked or not. It returns null when absent.
  @Override
  public SameCityUserItemEntity getSameCityUserItemEntity(final String uid, final String userId) {
    // Matches the same pair the update and delete adapters use.
    final String _sql = "select * from t_same_city_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Second slot takes userId.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guard against blocking inside a suspending transaction.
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
      // First matching row, or null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of hi-group users for uid in ascending sort order, refreshed on writes to
  // t_hi_group_users.
  @Override
  public LiveData<List<HiGroupItemEntity>> loadHiGroupItemEntityList(final String uid) {
    // Ascending sort: values 3, 1 and 2 come out as 1, 2, 3. Rows sharing a sort value come in no
    // defined order.
    final String _sql = "select * from t_hi_group_users where uid = ? order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_hi_group_users only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_hi_group_users"}, false, new Callable<List<HiGroupItemEntity>>() {
      // Re-reads the ordered list on each invalidation.
      @Override
      public List<HiGroupItemEntity> call() throws Exception {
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
          // Pre-sized, possibly empty list.
          final List<HiGroupItemEntity> _result = new ArrayList<HiGroupItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HiGroupItemEntity _item;
            _item = new HiGroupItemEntity();
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.birthday = _cursor.getLong(_cursorIndexOfBirthday);
            // bodyHeight keeps NULL as null.
            if (_cursor.isNull(_cursorIndexOfBodyHeight)) {
              _item.bodyHeight = null;
            } else {
              _item.bodyHeight = _cursor.getInt(_cursorIndexOfBodyHeight);
            }
            _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
            // sort is an int, and type is text that may be null.
            _item.sort = _cursor.getInt(_cursorIndexOfSort);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.logTime = _cursor.getLong(_cursorIndexOfLogTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Hi-group users for uid in ascending sort order, read once.
  @Override
  public List<HiGroupItemEntity> getHiGroupItemEntityList(final String uid) {
    // Same SQL as the LiveData form.
    final String _sql = "select * from t_hi_group_users where uid = ? order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
        // NULL bodyHeight stays null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of featured users for uid, leaving out blocked rows, ordered by value ascending then
  // logTime descending.
  @Override
  public LiveData<List<FeaturedUserItemEntity>> loadFeaturedUserItemEntityList(final String uid) {
    // For rows (value 0, t 4), (value 0, t 8) and (value 1, t 9) the order is (0, 8), (0, 4), (1,
    // 9).
    final String _sql = "select * from t_featured_users where uid = ? and blackList = 0 order by value, logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_featured_users only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_featured_users"}, false, new Callable<List<FeaturedUserItemEntity>>() {
      // Maps the filtered rows on each run.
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
          // Pre-sized, possibly empty list.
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
            _item.blackList = _cursor.getInt(_cursorIndexOfBlackList);
            // vip, verified and videoAuth are each decoded with != 0.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All featured rows for uid, read once, blocked rows included and in no defined order.
  @Override
  public List<FeaturedUserItemEntity> getFeaturedUserItemEntityList(String uid) {
    // Filters only on uid.
    final String _sql = "select * from t_featured_users where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
      // Empty list when nothing matches.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // Looks up one featured row by uid and userId, blocked or not. It returns null when absent.
  @Override
  public FeaturedUserItemEntity getFeaturedUserItemEntity(String uid, String userId) {
    // Two-column match on the pair used by the update adapter.
    final String _sql = "select * from t_featured_users where uid = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Second slot takes userId.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Guard against blocking inside a suspending transaction.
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
      // First matching row, or null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of photo users for uid, leaving out blocked rows, newest logTime first. The filter is
  // on uid even though the delete adapter identifies rows by userId.
  @Override
  public LiveData<List<PhotoUserEntity>> loadPhotoUserEntityList(String uid) {
    // blackList = 0 drops blocked rows; descending logTime puts the latest first.
    final String _sql = "select * from t_photo_user where uid = ? and blackList = 0 order by logTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_photo_user only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_photo_user"}, false, new Callable<List<PhotoUserEntity>>() {
      // Re-reads the filtered list on each invalidation.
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
          // Pre-sized, possibly empty list.
          final List<PhotoUserEntity> _result = new ArrayList<PhotoUserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoUserEntity _item;
            _item = new PhotoUserEntity();
            _item.userId = _cursor.getString(_cursorIndexOfUserId);
            _item.uid = _cursor.getString(_cursorIndexOfUid);
            _item.gender = _cursor.getString(_cursorIndexOfGender);
            _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            _item.headImgThumb = _cursor.getString(_cursorIndexOfHeadImgThumb);
            // vip is read as a plain int, not as a boolean, so any stored number comes back
            // unchanged.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All photo-user rows for uid, read once, blocked rows included and in no defined order.
  @Override
  public List<PhotoUserEntity> getPhotoUserEntityList(String uid) {
    // Filters only on uid.
    final String _sql = "select * from t_photo_user where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
      // Empty list when nothing matches.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }

  // LiveData of the video authentication record for uid. It is null until one is saved and
  // refreshes on writes to t_video_auth_detail.
  @Override
  public LiveData<VideoAuthDetailEntity> loadVideoAuthDetailEntity(String uid) {
    // One-row lookup by uid.
    final String _sql = "select * from t_video_auth_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL and the value stays null.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Watches t_video_auth_detail only.
    return __db.getInvalidationTracker().createLiveData(new String[]{"t_video_auth_detail"}, false, new Callable<VideoAuthDetailEntity>() {
      // Maps the current row on each run.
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
          // First row, or null.
          if(_cursor.moveToFirst()) {
            _result = new VideoAuthDetailEntity();
            _result.uid = _cursor.getString(_cursorIndexOfUid);
            _result.videoUrl1 = _cursor.getString(_cursorIndexOfVideoUrl1);
            _result.videoThumbUrl1 = _cursor.getString(_cursorIndexOfVideoThumbUrl1);
            // Both durations are read with getInt; the URLs and approveState may be null.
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
          // Closes the cursor per run.
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the video authentication record for uid once, or returns null.
  @Override
  public VideoAuthDetailEntity getVideoAuthDetailEntity(String uid) {
    // Same one-row SQL as the LiveData form.
    final String _sql = "select * from t_video_auth_detail where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Guard against blocking inside a suspending transaction.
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
      // First row, or null.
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
      // Closes the cursor.
      _cursor.close();
      // Releases the pooled query.
      _statement.release();
    }
  }
}
