/*
 * Declares the Room data access for user-related tables. Each cached list or detail entity has
 * insert, delete and update methods, and queries read rows back by user id, by a pair of ids, by
 * group id or by type. Most reads come twice: one returns LiveData that Room re-queries and
 * re-emits whenever the named table changes, and the other returns the value directly, blocking
 * the calling thread. The write methods set no conflict strategy, so Room's default ABORT applies,
 * and inserting an entity whose primary key already exists throws instead of replacing it.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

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

import java.util.List;

@Dao
public interface UserDao {
    /**
     * Inserts all given group rows in one transaction; a duplicate key in any of them aborts and
     * rolls back the whole call.
     */
    @Insert
    void save(HiGroupItemEntity... list);

    @Delete
    void delete(HiGroupItemEntity... list);

    /**
     * Update and delete match each entity by its primary key; an entity with no matching row
     * changes nothing and raises no error.
     */
    @Update
    void update(HiGroupItemEntity single);

    /**
     * The varargs form updates every given entity in one transaction, and an empty array does
     * nothing.
     */
    @Update
    void update(HiGroupItemEntity... list);

    /**
     * This and the other single-entity saves insert exactly one row and fail on a repeated key, so
     * a caller that may already hold the row needs update instead.
     */
    @Insert
    void save(UserItemEntity userItemEntity);

    @Update
    void update(UserItemEntity userItemEntity);

    @Insert
    void save(UserSimpleInfoEntity userSimpleInfoEntity);

    @Update
    void update(UserSimpleInfoEntity userInfoEntity);

    @Insert
    void save(UserInfoDetailEntity userDetailEntity);

    @Update
    void update(UserInfoDetailEntity userInfoDetailEntity);

    @Delete
    void delete(UserInfoDetailEntity userInfoDetailEntity);

    @Insert
    void save(MyStatEntity myStat);

    @Update
    void update(MyStatEntity myStatEntity);

    @Insert
    void save(MyStatusEntity myStat);

    @Update
    void update(MyStatusEntity myStatEntity);

    @Insert
    void save(MyInfoDetailEntity myInfoDetailEntity);

    @Update
    void update(MyInfoDetailEntity myInfoDetailEntity);

    @Insert
    void save(KFUserItemEntity single);

    @Update
    void update(KFUserItemEntity single);

    @Delete
    void delete(KFUserItemEntity... list);

    @Insert
    void save(RecommendUserItemEntity... list);

    @Delete
    void delete(RecommendUserItemEntity... list);

    @Update
    void update(RecommendUserItemEntity list);

    @Update
    void update(RecommendUserItemEntity... list);

    @Insert
    void save(SameCityUserItemEntity... list);

    @Delete
    void delete(SameCityUserItemEntity... list);

    @Update
    void update(SameCityUserItemEntity single);

    @Update
    void update(SameCityUserItemEntity... list);

    @Insert
    void save(NewUserItemEntity... list);

    @Delete
    void delete(NewUserItemEntity... list);

    @Update
    void update(NewUserItemEntity single);

    @Update
    void update(NewUserItemEntity... list);

    @Insert
    void save(NearbyUserItemEntity... list);

    @Delete
    void delete(NearbyUserItemEntity... list);

    @Insert
    void save(FeaturedUserItemEntity... list);

    @Delete
    void delete(FeaturedUserItemEntity... list);

    @Update
    void update(FeaturedUserItemEntity single);

    @Update
    void update(FeaturedUserItemEntity... list);

    @Insert
    void save(FollowerItemEntity... list);

    @Delete
    void delete(FollowerItemEntity... list);

    @Insert
    void save(VisitorItemEntity... list);

    @Delete
    void delete(VisitorItemEntity... list);

    @Insert
    void save(PhotoUserEntity... list);

    @Delete
    void delete(PhotoUserEntity... list);

    @Insert
    void save(VideoAuthDetailEntity entity);

    @Update
    void update(VideoAuthDetailEntity entity);

    @Delete
    void delete(VideoAuthDetailEntity entity);

    @Insert
    void save(UserListItemEntity... list);

    @Delete
    void delete(UserListItemEntity... list);

    @Update
    void update(UserListItemEntity single);

    @Update
    void update(UserListItemEntity... list);

    /**
     * The LiveData emits null while no row has this userId and emits a fresh value after each
     * write to t_user_items.
     */
    @Query("SELECT * from t_user_items WHERE userId =:userId ")
    LiveData<UserSimpleInfoEntity> loadUserSimpleInfoEntity(String userId);

    /**
     * Runs on the calling thread and returns null when no row matches; if several rows match, only
     * the first is mapped.
     */
    @Query("SELECT * from t_user_items WHERE userId =:userId ")
    UserSimpleInfoEntity getUserSimpleInfoEntity(String userId);


    /**
     * Reads the same t_user_items rows as the simple-info queries but maps them onto
     * UserInfoDetailEntity.
     */
    @Query("SELECT * from t_user_items WHERE userId =:userId ")
    LiveData<UserInfoDetailEntity> loadUserDetailEntity(String userId);

    @Query("SELECT * from t_user_items WHERE userId =:userId ")
    UserInfoDetailEntity getUserDetailEntity(String userId);

    /**
     * t_my_stat and t_my_stat_status are separate tables, both filtered by the same userId
     * parameter; each direct getter returns null when the user has no row.
     */
    @Query("SELECT * from t_my_stat WHERE userId =:userId ")
    LiveData<MyStatEntity> loadMyStatEntity(String userId);

    @Query("SELECT * from t_my_stat WHERE userId =:userId ")
    MyStatEntity getMyStatEntity(String userId);

    @Query("SELECT * from t_my_stat_status WHERE userId =:userId ")
    LiveData<MyStatusEntity> loadMyStatusEntity(String userId);

    @Query("SELECT * from t_my_stat_status WHERE userId =:userId ")
    MyStatusEntity getMyStatusEntity(String userId);

    @Query("SELECT * from t_my_info WHERE userId =:userId ")
    LiveData<MyInfoDetailEntity> loadMyInfoEntity(String userId);

    @Query("SELECT * from t_my_info WHERE userId =:userId ")
    MyInfoDetailEntity getMyInfoEntity(String userId);


    /**
     * LIMIT 1 caps the result at one row, and the userId filter is a fixed literal, so no
     * parameter is taken; null is returned when nothing passes it.
     */
    @Query("SELECT * from t_kf_user_items WHERE userId = '' LIMIT 1")
    KFUserItemEntity getFirstKFUserItemEntity();

    @Query("SELECT * from t_kf_user_items WHERE userId = '' LIMIT 1")
    LiveData<KFUserItemEntity> loadFirstKFUserItemEntity();

    /**
     * Returns every row passing the same fixed filter, or an empty list when none do.
     */
    @Query("SELECT * from t_kf_user_items WHERE userId = '' ")
    List<KFUserItemEntity> getKFUserItemEntityList();


    /**
     * List queries return an empty list, never null, when nothing matches; the LiveData form
     * re-emits the whole list after each change to the table.
     */
    @Query("SELECT * from t_recommend_user_items WHERE userId =:userId ")
    LiveData<List<RecommendUserItemEntity>> loadRecommendUserItemEntityList(String userId);

    @Query("SELECT * from t_recommend_user_items WHERE userId =:userId ")
    List<RecommendUserItemEntity> getRecommendUserItemEntityList(String userId);

    /**
     * Looks up one entry by the pair of ids, returning null when the pair has no row and the first
     * row when it occurs more than once.
     */
    @Query("SELECT * from t_recommend_user_items WHERE userId =:userId and otherUserId =:otherUserId")
    RecommendUserItemEntity getRecommendUserItemEntity(String userId, String otherUserId);


    @Query("SELECT * from t_same_city_user_items WHERE userId =:userId ")
    LiveData<List<SameCityUserItemEntity>> loadSameCityUserItemEntityList(String userId);

    @Query("SELECT * from t_same_city_user_items WHERE userId =:userId ")
    List<SameCityUserItemEntity> getSameCityUserItemEntityList(String userId);

    @Query("SELECT * from t_same_city_user_items WHERE userId =:userId and otherUserId =:otherUserId")
    SameCityUserItemEntity getSameCityUserItemEntity(String userId, String otherUserId);


    @Query("SELECT * from t_new_user_items WHERE userId =:userId ")
    LiveData<List<NewUserItemEntity>> loadNewUserItemEntityList(String userId);

    @Query("SELECT * from t_new_user_items WHERE userId =:userId ")
    List<NewUserItemEntity> getNewUserItemEntityList(String userId);

    @Query("SELECT * from t_new_user_items WHERE userId =:userId and otherUserId =:otherUserId")
    NewUserItemEntity getNewUserItemEntity(String userId, String otherUserId);


    /**
     * Nearby entries have only save, delete and these two list reads, with no update or single-row
     * lookup.
     */
    @Query("SELECT * from t_nearby_user_items WHERE userId =:userId ")
    LiveData<List<NearbyUserItemEntity>> loadNearbyUserItemEntityList(String userId);

    @Query("SELECT * from t_nearby_user_items WHERE userId =:userId ")
    List<NearbyUserItemEntity> getNearbyUserItemEntityList(String userId);


    @Query("SELECT * from t_featured_user_items WHERE userId =:userId ")
    LiveData<List<FeaturedUserItemEntity>> loadFeaturedUserItemEntityList(String userId);

    @Query("SELECT * from t_featured_user_items WHERE userId =:userId ")
    List<FeaturedUserItemEntity> getFeaturedUserItemEntityList(String userId);

    @Query("SELECT * from t_featured_user_items WHERE userId =:userId and otherUserId =:otherUserId")
    FeaturedUserItemEntity getFeaturedUserItemEntity(String userId, String otherUserId);


    /**
     * Follower, visitor and photo entries are likewise only saved, deleted and read as a list per
     * userId.
     */
    @Query("SELECT * from t_follower_items WHERE userId =:userId ")
    LiveData<List<FollowerItemEntity>> loadFollowerItemEntityList(String userId);

    @Query("SELECT * from t_follower_items WHERE userId =:userId ")
    List<FollowerItemEntity> getFollowerItemEntityList(String userId);

    @Query("SELECT * from t_visitor_items WHERE userId =:userId ")
    LiveData<List<VisitorItemEntity>> loadVisitorItemEntities(String userId);

    @Query("SELECT * from t_visitor_items WHERE userId =:userId ")
    List<VisitorItemEntity> getVisitorItemEntities(String userId);

    @Query("SELECT * from t_photo_user_items WHERE userId =:userId ")
    LiveData<List<PhotoUserEntity>> loadPhotoUserEntityList(String userId);

    @Query("SELECT * from t_photo_user_items WHERE userId =:userId ")
    List<PhotoUserEntity> getPhotoUserEntityList(String userId);

    @Query("SELECT * from t_video_auth_detail WHERE userId =:userId ")
    LiveData<VideoAuthDetailEntity> loadVideoAuthDetailEntity(String userId);

    @Query("SELECT * from t_video_auth_detail WHERE userId =:userId ")
    VideoAuthDetailEntity getVideoAuthDetailEntity(String userId);


    /**
     * Group rows are selected by groupId, unlike the other list queries, which filter on userId.
     */
    @Query("SELECT * from t_hi_group_items WHERE groupId =:groupId ")
    LiveData<List<HiGroupItemEntity>> loadHiGroupItemEntityList(String groupId);

    @Query("SELECT * from t_hi_group_items WHERE groupId =:groupId")
    List<HiGroupItemEntity> getHiGroupItemEntityList(String groupId);

    /**
     * Reads t_user_item, a different table from the t_user_items used by the simple-info and
     * detail queries; returns null when no row matches.
     */
    @Query("SELECT * from t_user_item WHERE userId =:userId")
    UserItemEntity getUserItemEntity(String userId);


    /**
     * Filters on both userId and type, so rows of the same user with another type are left out;
     * the result is empty rather than null when nothing matches.
     */
    @Query("SELECT * from t_user_list_items WHERE userId =:userId and type =:type")
    List<UserListItemEntity> getUserListItemEntityList(String userId, String type);

}
