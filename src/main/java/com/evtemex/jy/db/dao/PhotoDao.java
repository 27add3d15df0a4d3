/*
 * Holds the Room access paths for photo data tied to a user id: the user_photo and my_photo lists,
 * photo comments and picker video items, plus a save for photo profiles. Every read keyed by user
 * id is ordered newest first by record_time, and comes either as a one-shot query on the calling
 * thread or as LiveData that Room refreshes when its table changes. Inserts replace rows that
 * clash on primary key, while updates and deletes find rows by primary key and leave absent rows
 * untouched.
 */
package com.evtemex.jy.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.db.entity.UserPhotoProfileEntity;

import java.util.List;

@Dao
public interface PhotoDao {
    /**
     * limit 0,1 skips no rows and keeps one, so this is the most recent photo for the user, or
     * null when the user has none.
     */
    @Query("select * from user_photo where user_id=:userId order by record_time desc limit 0,1")
    UserPhotoItemEntity getUserPhotoItemEntity(String userId);

    @Query("select * from user_photo where user_id=:userId order by record_time desc limit 0,1")
    LiveData<UserPhotoItemEntity> loadUserPhotoItemEntity(String userId);

    @Query("select * from user_photo where user_id=:userId order by record_time desc")
    List<UserPhotoItemEntity> getUserPhotoItemEntities(String userId);

    @Query("select * from user_photo where user_id=:userId order by record_time desc")
    LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(String userId);

    /**
     * Same ordering capped at n rows: an n of 2 gives the two newest photos, 0 gives an empty
     * list, and a negative n removes the cap in SQLite.
     */
    @Query("select * from user_photo where user_id=:userId order by record_time desc limit 0,:n")
    LiveData<List<UserPhotoItemEntity>> loadUserPhotoItemEntities(String userId, int n);

    @Query("select * from my_photo where user_id=:userId order by record_time desc")
    List<MyPhotoItemEntity> getMyPhotoItemEntities(String userId);

    /**
     * Arguments bind by name, so photoId fills related_id even though it comes first; the result
     * holds every comment on that photo by that user.
     */
    @Query("select * from photo_comment where user_id=:userId and related_id=:photoId order by record_time desc")
    List<PhotoCommentEntity> getPhotoCommentList(String photoId, String userId);

    /**
     * Matches on the photo_id column and, because rows are sorted newest first, maps only the
     * newest match; no match gives null.
     */
    @Query("select * from photo_comment where photo_id=:photoId and user_id=:userId order by record_time desc")
    PhotoCommentEntity getPhotoCommentEntity(String photoId, String userId);

    @Query("select * from photo_comment where user_id=:userId and related_id=:photoId order by record_time desc")
    List<PhotoCommentEntity> getPhotosCommentList(String photoId, String userId);

    @Query("select * from photo_comment where user_id=:userId and related_id=:photoId order by record_time desc")
    LiveData<List<PhotoCommentEntity>> loadPhotosCommentList(String photoId, String userId);

    @Query("select * from my_photo where user_id=:userId order by record_time desc")
    LiveData<List<MyPhotoItemEntity>> loadMyPhotoItemEntities(String userId);

    @Query("select * from my_photo where user_id=:userId and photo_id=:photoId order by record_time desc")
    MyPhotoItemEntity getMyPhotoItemEntity(String photoId, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserPhotoProfileEntity profile);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserPhotoItemEntity... entities);

    @Delete
    void delete(UserPhotoItemEntity... entities);

    /**
     * Update changes only a row whose primary key already exists; an entity that was never saved
     * is ignored rather than inserted.
     */
    @Update
    void update(UserPhotoItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyPhotoItemEntity... entities);

    @Delete
    void delete(MyPhotoItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PhotoCommentEntity... entities);

    @Update
    void update(MyPhotoItemEntity entity);

    @Delete
    void delete(PhotoCommentEntity... entities);

    @Delete
    void delete(PickerVideoItemEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyPhotoItemEntity entity);

    @Delete
    void delete(MyPhotoItemEntity entity);

    @Delete
    void delete(PhotoCommentEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerVideoItemEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickerVideoItemEntity... entities);

    @Update
    void update(PickerVideoItemEntity entity);

    @Query("select * from picker_video_item")
    List<PickerVideoItemEntity> getPickerVideoItemEntityList();

    @Query("select * from picker_video_item")
    LiveData<List<PickerVideoItemEntity>> loadPickerVideoItemEntityList();
}
