package com.evtemex.jy.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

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

/**
 * Room implementation of {@link UserDao}: it holds the database reference and the
 * insert, delete and update adapters for each user-related entity.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Every adapter below is built against this database. Their statements are only valid while it
   * stays open, and they share its transaction and write lock.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter compiles one INSERT statement and reuses it for every row bound to it.
   * The conflict strategy on a duplicate primary key comes from the matching insert declaration in
   * UserDao.
   */
  private final EntityInsertionAdapter<MyInfoDetailEntity> __insertionAdapterOfMyInfoDetailEntity;

  private final EntityInsertionAdapter<MyStatEntity> __insertionAdapterOfMyStatEntity;

  private final EntityInsertionAdapter<UserInfoDetailEntity> __insertionAdapterOfUserInfoDetailEntity;

  private final EntityInsertionAdapter<UserSimpleInfoEntity> __insertionAdapterOfUserSimpleInfoEntity;

  private final EntityInsertionAdapter<UserItemEntity> __insertionAdapterOfUserItemEntity;

  /**
   * VisitorItemEntity can be inserted and deleted through this class, but it has no update
   * adapter, so a change to a visitor has to be written through an insert.
   */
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

  /**
   * PhotoUserEntity is in the same position as VisitorItemEntity: it has insert and delete
   * adapters but no update adapter.
   */
  private final EntityInsertionAdapter<PhotoUserEntity> __insertionAdapterOfPhotoUserEntity;

  private final EntityInsertionAdapter<VideoAuthDetailEntity> __insertionAdapterOfVideoAuthDetailEntity;

  /**
   * Room uses one adapter class for both deletes and updates, so separate delete and update fields
   * are kept for the same entity, each with its own statement. Deletes match rows by primary key
   * only. There is no delete adapter here for MyInfoDetailEntity, MyStatEntity,
   * UserSimpleInfoEntity, UserItemEntity or MyStatusEntity.
   */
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

  /**
   * Update adapters write every column of the entity and match the row by primary key. If no row
   * has that key, nothing changes and no row is inserted. There is no update adapter here for
   * VisitorItemEntity, NearbyUserItemEntity, FollowerItemEntity or PhotoUserEntity.
   */
  private final EntityDeletionOrUpdateAdapter<MyInfoDetailEntity> __updateAdapterOfMyInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatEntity> __updateAdapterOfMyStatEntity;

  /**
   * UserInfoDetailEntity is the only entity here with all three adapters: insert, delete and
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfoDetailEntity> __updateAdapterOfUserInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity> __updateAdapterOfUserSimpleInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserItemEntity> __updateAdapterOfUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatusEntity> __updateAdapterOfMyStatusEntity;

  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __updateAdapterOfUserListItemEntity;

  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __updateAdapterOfKFUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<RecommendUserItemEntity> __updateAdapterOfRecommendUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<NewUserItemEntity> __updateAdapterOfNewUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<SameCityUserItemEntity> __updateAdapterOfSameCityUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<HiGroupItemEntity> __updateAdapterOfHiGroupItemEntity;

  private final EntityDeletionOrUpdateAdapter<FeaturedUserItemEntity> __updateAdapterOfFeaturedUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<VideoAuthDetailEntity> __updateAdapterOfVideoAuthDetailEntity;
}
