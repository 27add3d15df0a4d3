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

// Save, delete and update methods that write user entities to the database through Room adapters.
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every method runs its write inside a transaction on this database, so one failure rolls back
  // all rows passed in that call.
  private final RoomDatabase __db;

  // Insertion adapters hold the insert statement for one entity type. What happens on a key
  // conflict is set where the adapter is built, not in the save methods.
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

  // Deletion adapters match rows by primary key. An entity whose key matches no row deletes
  // nothing and raises no error.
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

  // Update adapters also match by primary key and overwrite the other columns of that row. An
  // entity with no matching row changes nothing and is not inserted.
  private final EntityDeletionOrUpdateAdapter<MyInfoDetailEntity> __updateAdapterOfMyInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatEntity> __updateAdapterOfMyStatEntity;

  private final EntityDeletionOrUpdateAdapter<UserInfoDetailEntity> __updateAdapterOfUserInfoDetailEntity;

  private final EntityDeletionOrUpdateAdapter<UserSimpleInfoEntity> __updateAdapterOfUserSimpleInfoEntity;

  private final EntityDeletionOrUpdateAdapter<UserItemEntity> __updateAdapterOfUserItemEntity;

  private final EntityDeletionOrUpdateAdapter<MyStatusEntity> __updateAdapterOfMyStatusEntity;

  private final EntityDeletionOrUpdateAdapter<UserListItemEntity> __updateAdapterOfUserListItemEntity;

  private final EntityDeletionOrUpdateAdapter<KFUserItemEntity> __updateAdapterOfKFUserItemEntity;

  // Every method in this class follows the same order. Keep that order when adding one.
  @Override
  public void save(final MyInfoDetailEntity entity) {
    // This rejects a blocking call made while a suspending transaction is open on this database,
    // which could otherwise deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the try, so endTransaction only runs for a transaction that did
    // open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyInfoDetailEntity.insert(entity);
      // This must stay the last statement in the try. If the insert throws, it is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // This commits only if setTransactionSuccessful ran, and rolls back otherwise. It sits in
      // finally so the transaction never stays open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final MyStatEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStatEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final UserInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final UserSimpleInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSimpleInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final UserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All visitors in the array go into one transaction, so one failing row undoes the whole batch.
  // An empty array writes nothing but still opens and commits a transaction.
  @Override
  public void save(final VisitorItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes to the adapter in one call, which reuses one statement for each
      // element rather than preparing one per row.
      __insertionAdapterOfVisitorItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final MyStatusEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStatusEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This has the same all-or-nothing rule as the other array saves. A caller who wants partial
  // success has to call once for each element.
  @Override
  public void save(final UserListItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserListItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final NearbyUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNearbyUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final FollowerItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFollowerItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This takes a single entity, unlike the other list-item saves. Several of these need one call
  // each, and so one transaction each.
  @Override
  public void save(final KFUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKFUserItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RecommendUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final NewUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final SameCityUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSameCityUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final HiGroupItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHiGroupItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final FeaturedUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeaturedUserItemEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final PhotoUserEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoUserEntity.insert(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is a single-entity save with the usual begin, mark and end order.
  @Override
  public void save(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoAuthDetailEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This removes the row whose primary key equals the entity's key. Other fields of the passed
  // entity are not compared.
  @Override
  public void delete(final UserInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserInfoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All matched rows go in one transaction. If any row fails, rows already deleted in this call
  // come back on rollback.
  @Override
  public void delete(final VisitorItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the delete statement to each element in turn inside the open
      // transaction.
      __deletionAdapterOfVisitorItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserListItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserListItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NearbyUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNearbyUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FollowerItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFollowerItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This delete takes an array, while save for this type takes a single entity.
  @Override
  public void delete(final KFUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfKFUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecommendUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecommendUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NewUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SameCityUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSameCityUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HiGroupItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHiGroupItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FeaturedUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeaturedUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhotoUserEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoUserEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is a single-row delete by primary key for the video auth detail. Nothing is removed if
  // the key is absent.
  @Override
  public void delete(final VideoAuthDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoAuthDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This rewrites the stored row matching this entity's primary key. The row must already exist
  // for the call to have any effect.
  @Override
  public void update(final MyInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyInfoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MyStatEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyStatEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfoDetailEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfoDetailEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserSimpleInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserSimpleInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MyStatusEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyStatusEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The single and array forms of this update share one adapter, so both write the same columns.
  @Override
  public void update(final UserListItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserListItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This updates each element by its own key inside one transaction. An empty array changes
  // nothing.
  @Override
  public void update(final UserListItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception on any element skips the success mark, so earlier updates in this call are
      // rolled back too.
      __updateAdapterOfUserListItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is a single-row update by primary key. No array form is shown here for this type.
  @Override
  public void update(final KFUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKFUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecommendUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecommendUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecommendUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewUserItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewUserItemEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NewUserItemEntity... entitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewUserItemEntity.handleMultiple(entitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
