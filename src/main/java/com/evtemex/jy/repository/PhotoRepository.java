/*
 * Keeps the app's photo, video, like and comment data in step between the server API and the local
 * PhotoDao tables, and hands screens LiveData of Resource wrappers. Reads build a
 * NetworkBoundResource whose overrides name the cached query, the server call, whether to fetch,
 * and how to turn the reply into entity rows. Writes build a NetworkResource that makes one call
 * and then patches the cache in saveCallResult. Most list loads replace every cached row of their
 * scope (logged-in user, viewed user, or photo type) with the server's list. The logged-in user id
 * is read from LoginHelper at each use rather than held, so each cache scope follows the current
 * login, and the device video scan uses a BackgroundResource in place of a server call.
 */
package com.evtemex.jy.repository;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.beans.LocalVideoItem;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.PhotoDao;
import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.dto.MyPhotoItem;
import com.evtemex.jy.dto.PhotoCommentItem;
import com.evtemex.jy.dto.UserPhoto;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.LocalVideoUtils;
import com.evtemex.jy.utils.ThumbUtils;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.utils.VideoUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Singleton
public class PhotoRepository {

    private static final String TAG = "PhotoRepository";

    /**
     * Shared by every resource built below; the repository keeps no other state, so each public
     * method returns a new, separate LiveData pipeline.
     */
    private final AppExecutors appExecutors;
    private final Application application;
    private final PhotoDao photoDao;
    private final ServiceApi serviceApi;

    /**
     * Supplied by injection (see PhotoRepository_Factory); only stores the four collaborators and
     * does no work.
     */
    @Inject
    public PhotoRepository(Application application, PhotoDao photoDao,
                           AppExecutors appExecutors,
                           ServiceApi serviceApi) {
        this.application = application;
        this.photoDao = photoDao;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * Loads the logged-in user's own photos and videos, showing the rows cached under that user id
     * and refreshing them from loadMyPhotoList.
     */
    public LiveData<Resource<List<MyPhotoItemEntity>>> loadMyPhotoItems() {
        // The first type argument is the cached entity list handed to observers, the second the
        // server reply shape that saveCallResult converts into rows.
        return new NetworkBoundResource<List<MyPhotoItemEntity>, List<MyPhotoItem>>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull List<MyPhotoItem> myPhotoItems) {
                // Replaces the user's whole cached list: the old rows are deleted first, so an
                // item gone from the server drops out too, e.g. with 3 cached and 2 returned
                // exactly those 2 rows remain.
                String userId = LoginHelper.getLoginUserId(application);
                List<MyPhotoItemEntity> existedEntities = photoDao.getMyPhotoItemEntities(userId);
                if (!existedEntities.isEmpty()) {
                    photoDao.delete(existedEntities.toArray(new MyPhotoItemEntity[0]));
                }

                // An empty reply leaves the user's list empty, since the delete above has already
                // run.
                if (!myPhotoItems.isEmpty()) {
                    List<MyPhotoItemEntity> myPhotoItemEntities = new ArrayList<>();
                    for (MyPhotoItem item : myPhotoItems) {
                        MyPhotoItemEntity entity = new MyPhotoItemEntity();
                        entity.fileId = item.fileId;
                        entity.uid = item.uid;
                        entity.fileType = item.fileType;
                        entity.fileLength = item.fileLength;
                        entity.url = item.url;
                        entity.thumbUrl = item.thumbUrl;
                        entity.duration = item.duration;
                        entity.description = item.description;
                        entity.playCount = item.playCount;
                        entity.likeCount = item.likeCount;
                        entity.logTime = item.logTime;
                        myPhotoItemEntities.add(entity);
                    }

                    photoDao.save(myPhotoItemEntities.toArray(new MyPhotoItemEntity[0]));
                }
            }

            @Override
            protected LiveData<List<MyPhotoItemEntity>> loadFromDb() {
                // Keyed by the same user id that saveCallResult writes under, so the saved rows
                // are the ones this query returns.
                String userId = LoginHelper.getLoginUserId(application);
                return photoDao.loadMyPhotoItemEntities(userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<MyPhotoItem>>> createCall() {
                return serviceApi.loadMyPhotoList();
            }

            /**
             * 总是加载新数据
             */
            @Override
            protected boolean shouldFetch(@Nullable List<MyPhotoItemEntity> data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Loads another user's photo list by the given id, cached per userId and refreshed from the
     * server on every call.
     */
    public LiveData<Resource<List<UserPhotoItemEntity>>> loadUserPhotoList(String userId) {
        return new NetworkBoundResource<List<UserPhotoItemEntity>, List<UserPhoto>>(appExecutors) {

            @Override
            protected void saveCallResult(@NonNull List<UserPhoto> item) {
                // Same replace-all as the own-photo list, scoped to userId, so cached rows of
                // other users stay untouched.
                List<UserPhotoItemEntity> existedPhotoItems = photoDao.getUserPhotoItemEntities(userId);
                if (!existedPhotoItems.isEmpty()){
                    photoDao.delete(existedPhotoItems.toArray(new UserPhotoItemEntity[0]));
                }

                if (!item.isEmpty()) {
                    List<UserPhotoItemEntity> photoItemEntities = new ArrayList<>(item.size());
                    for (UserPhoto userPhoto : item) {
                        UserPhotoItemEntity entity = new UserPhotoItemEntity();
                        entity.fileId = userPhoto.fileId;
                        entity.fileType = userPhoto.fileType;
                        entity.userId = userPhoto.userId;
                        entity.displayName = userPhoto.displayName;
                        entity.fileLength = userPhoto.fileLength;
                        entity.url = userPhoto.url;
                        entity.thumbUrl = userPhoto.thumbUrl;
                        entity.duration = userPhoto.duration;
                        entity.description = userPhoto.description;
                        entity.likeCount = userPhoto.likeCount;
                        entity.playCount = userPhoto.playCount;
                        // Unlike the own-photo entity, this row carries the viewer's liked flag,
                        // which the like methods below change locally.
                        entity.liked = userPhoto.liked;
                        entity.logTime = userPhoto.logTime;
                        photoItemEntities.add(entity);
                    }
                    photoDao.save(photoItemEntities.toArray(new UserPhotoItemEntity[0]));
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<UserPhotoItemEntity> data) {
                return true;
            }

            @Override
            protected LiveData<List<UserPhotoItemEntity>> loadFromDb() {
                return photoDao.loadUserPhotoItemEntities(userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<UserPhoto>>> createCall() {
                return serviceApi.getUserPhotoList(userId);
            }
        }.asLiveData();
    }

    /**
     * Loads one photo's detail by fileId; shouldFetch asks for the network only when no cached row
     * exists, so a second open of the same photo uses the cached row, local like and play-count
     * changes included.
     */
    public LiveData<Resource<UserPhotoItemEntity>> loadUserPhoto(final String fileId) {
        return new NetworkBoundResource<UserPhotoItemEntity, UserPhoto>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull UserPhoto item) {
                UserPhotoItemEntity entity = new UserPhotoItemEntity();
                entity.fileId = item.fileId;
                entity.fileType = item.fileType;
                entity.userId = item.userId;
                entity.displayName = item.displayName;
                entity.fileLength = item.fileLength;
                entity.url = item.url;
                entity.thumbUrl = item.thumbUrl;
                entity.duration = item.duration;
                entity.description = item.description;
                entity.likeCount = item.likeCount;
                entity.playCount = item.playCount;
                entity.liked = item.liked;
                entity.logTime = item.logTime;

                // Looks up by the requested fileId, not the reply's, to choose update over insert,
                // so reloading a cached photo rewrites its row instead of adding it again.
                UserPhotoItemEntity existedEntity = photoDao.getUserPhotoItemEntity(fileId);

                if (null != existedEntity) {
                    photoDao.update(entity);
                } else {
                    photoDao.save(entity);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable UserPhotoItemEntity data) {
                return null == data;
            }

            @Override
            protected LiveData<UserPhotoItemEntity> loadFromDb() {
                return photoDao.loadUserPhotoItemEntity(fileId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UserPhoto>> createCall() {
                return serviceApi.loadUserPhotoDetail(fileId);
            }
        }.asLiveData();
    }

    /**
     * Reads the cached row only, with no server call, so it reflects whatever the other methods
     * last wrote for that fileId.
     */
    public LiveData<UserPhotoItemEntity> loadUserPhotoItem(final String fileId) {
        return photoDao.loadUserPhotoItemEntity(fileId);
    }

    /**
     * Deletes one of the user's photos on the server; the cache is touched only when the server
     * answers true.
     */
    public LiveData<Resource<Boolean>> deleteMyPhotoItem(final String fileId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean item) {
                if (item) {
                    String userId = LoginHelper.getLoginUserId(application);
                    MyPhotoItemEntity entity = photoDao.getMyPhotoItemEntity(userId, fileId);

                    if (null != entity) {
                        photoDao.delete(entity);
                    }

                    // Also drops the cached comments for that user and photo, so they do not
                    // outlive the photo.
                    List<PhotoCommentEntity> commentEntities = photoDao.getPhotoCommentList(userId, fileId);

                    if (null != commentEntities && !commentEntities.isEmpty()) {
                        photoDao.delete(commentEntities.toArray(new PhotoCommentEntity[0]));
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deletePhoto(fileId);
            }
        }.asLiveData();
    }

    /**
     * Uploads local image files in one multipart request and caches each returned item as a row of
     * the logged-in user's photos.
     */
    public LiveData<Resource<MyPhotoItem[]>> uploadMyPhotoItem(String[] filePaths) {
        return new NetworkResource<MyPhotoItem[]>(appExecutors) {
            @Override
            protected void saveCallResult(MyPhotoItem[] items) {
                String userId = LoginHelper.getLoginUserId(application);
                List<MyPhotoItemEntity> entities = new ArrayList<>();
                for (MyPhotoItem item : items) {
                    MyPhotoItemEntity entity = new MyPhotoItemEntity();
                    entity.fileId = item.fileId;
                    entity.fileType = item.fileType;
                    // uid is set to the logged-in user, the key loadMyPhotoItems reads by, so new
                    // uploads land in that cached list.
                    entity.uid = userId;
                    entity.url = item.url;
                    entity.thumbUrl = item.thumbUrl;
                    entity.duration = item.duration;
                    entity.description = item.description;
                    entity.playCount = item.playCount;
                    entity.likeCount = item.likeCount;
                    entity.logTime = item.logTime;
                    entities.add(entity);
                }

                photoDao.save(entities.toArray(new MyPhotoItemEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyPhotoItem[]>> createCall() {
                List<MultipartBody.Part> parts = new ArrayList<>();
                // Each path becomes a part named "file" whose media type comes from
                // Utils.getContentType; an empty array sends a request with no parts.
                for (String filePath : filePaths) {
                    File file = new File(filePath);
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse(Utils.getContentType(file)));
                    MultipartBody.Part part = MultipartBody.Part.createFormData(
                            "file", file.getName(), requestBody);
                    parts.add(part);
                }

                return serviceApi.uploadPhotoFiles(parts.toArray(new MultipartBody.Part[0]));
            }
        }.asLiveData();
    }

    /**
     * Uploads one video with a thumbnail and a duration, then caches the returned item as the
     * logged-in user's photo.
     */
    public LiveData<Resource<MyPhotoItem>> uploadVideo(final String videoFile, String videoThumbFile,
                                                         int videoDuration) {
        return new NetworkResource<MyPhotoItem>(appExecutors) {
            @Override
            protected void saveCallResult(MyPhotoItem item) {
                String userId = LoginHelper.getLoginUserId(application);
                MyPhotoItemEntity entity = new MyPhotoItemEntity();
                entity.fileId = item.fileId;
                entity.fileType = item.fileType;
                entity.uid = userId;
                entity.url = item.url;
                entity.thumbUrl = item.thumbUrl;
                entity.duration = item.duration;
                entity.description = item.description;
                entity.playCount = item.playCount;
                entity.likeCount = item.likeCount;
                entity.logTime = item.logTime;

                photoDao.save(entity);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyPhotoItem>> createCall() {
                XLog.d(TAG, "videoFile - {}, videoThumbFile - {}, duration - {}",
                        videoFile, videoThumbFile, videoDuration);
                // The video itself goes as the part named "videoFile", typed by
                // Utils.getContentType like the image uploads.
                File video = new File(videoFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("videoFile", video.getName(),
                        RequestBody.create(video, MediaType.parse(Utils.getContentType(video))));

                // The duration sent to the server is measured from the file here by VideoUtils.
                int duration = VideoUtils.getVideoDuration(videoFile);

                // The thumbnail is drawn from the video by ThumbUtils and written to a file by
                // LocalFileUtils before it becomes the part named "videoThumbFile".
                Bitmap bitmap = ThumbUtils.createChatVideoThumb(application.getApplicationContext(), videoFile);

                File videoThumb = LocalFileUtils.saveMsgVideoThumbFile(application.getApplicationContext(), bitmap);

                XLog.d(TAG, "video file - " + videoFile);
                XLog.d(TAG, "video duration - " + duration);
                XLog.d(TAG, "video thumb file - " + videoThumb.getAbsolutePath());

                MultipartBody.Part thumbPart = MultipartBody.Part.createFormData("videoThumbFile", videoThumb.getName(),
                        RequestBody.create(videoThumb, MediaType.parse(Utils.getContentType(videoThumb))));


                // Sends the video part, thumbnail part and measured duration in one request.
                return serviceApi.uploadVideoFile(part, thumbPart, duration);
            }
        }.asLiveData();
    }

    /**
     * Posts a comment on a photo. The cached photo row keeps no comment count, so a comment leaves
     * it as it is.
     */
    public LiveData<Resource<Boolean>> addPhotoComment(final String photoId, final String comment) {
        return new NetworkResource<Boolean>(appExecutors) {
            // The reply is not stored anywhere, so it reaches the caller only through the returned
            // Resource.
            @Override
            protected void saveCallResult(Boolean item) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addPhotoComment(photoId, comment);
            }
        }.asLiveData();
    }

    /**
     * Reports one video play; on a true reply the cached row's playCount rises by one, e.g. 7
     * becomes 8, so the shown count matches without a reload, while a false reply or an uncached
     * fileId changes nothing locally.
     */
    public LiveData<Resource<Boolean>> updateVideoPlayCount(final String fileId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean item) {
                if (item) {
                    UserPhotoItemEntity item1 = photoDao.getUserPhotoItemEntity(fileId);

                    if (null != item1) {
                        item1.playCount += 1;
                        photoDao.update(item1);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addVideoPlayCount(fileId);
            }
        }.asLiveData();
    }

    /**
     * Likes a photo and mirrors it in the cached row: likeCount goes up by one and liked is set,
     * e.g. 4 and false become 5 and true.
     */
    public LiveData<Resource<Boolean>> addPhotoLike(final String fileId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean item) {
                UserPhotoItemEntity item1 = photoDao.getUserPhotoItemEntity(fileId);

                // A photo with no cached row for this fileId is left alone; only the server call
                // records the like.
                if (null != item1) {
                    item1.likeCount += 1;
                    item1.liked = true;
                    photoDao.update(item1);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addPhotoLike(fileId);
            }
        }.asLiveData();
    }

    /**
     * Removes the like, reversing addPhotoLike in the cached row.
     */
    public LiveData<Resource<Boolean>> deletePhotoLike(final String fileId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean item) {
                UserPhotoItemEntity item1 = photoDao.getUserPhotoItemEntity(fileId);

                // The likeCount > 0 guard keeps the count from going negative: at 1 it drops to 0
                // and liked clears, but at 0 the row, liked flag included, is not written.
                if (null != item1 && item1.likeCount > 0) {
                    item1.likeCount -= 1;
                    item1.liked = false;
                    photoDao.update(item1);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deletePhotoLike(fileId);
            }
        }.asLiveData();
    }

    /**
     * Loads comments on the logged-in user's photos of one photoType, cached per user and type and
     * refreshed from loadPhotoCommentList on each call.
     */
    public LiveData<Resource<List<PhotoCommentEntity>>> loadMyPhotoComments(final String photoType) {
        return new NetworkBoundResource<List<PhotoCommentEntity>, List<PhotoCommentItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<PhotoCommentItem> item) {
                String userId = LoginHelper.getLoginUserId(application);
                // Replace-all within the user and photoType scope, so cached comments of other
                // types stay in place.
                List<PhotoCommentEntity> entityList = photoDao.getPhotosCommentList(userId, photoType);

                if (!entityList.isEmpty()) {
                    photoDao.delete(entityList.toArray(new PhotoCommentEntity[0]));
                }

                List<PhotoCommentEntity> photoCommentEntities = new ArrayList<>();
                for (PhotoCommentItem item1 : item) {
                    PhotoCommentEntity entity = new PhotoCommentEntity();
                    entity.commentId = item1.commentId;
                    // uid and photoType come from this call, not from the reply, so the rows match
                    // the key loadFromDb queries by.
                    entity.uid = userId;
                    entity.userId = item1.userId;
                    entity.nickname = item1.nickname;
                    entity.portrait = item1.portrait;
                    entity.photoId = item1.photoId;
                    entity.photoType = photoType;
                    entity.imgUrl = item1.imgUrl;
                    entity.comment = item1.comment;
                    entity.logTime = item1.logTime;
                    photoCommentEntities.add(entity);
                }

                photoDao.save(photoCommentEntities.toArray(new PhotoCommentEntity[0]));
            }

            @Override
            protected LiveData<List<PhotoCommentEntity>> loadFromDb() {
                String userId = LoginHelper.getLoginUserId(application);
                return photoDao.loadPhotosCommentList(userId, photoType);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<PhotoCommentItem>>> createCall() {
                return serviceApi.loadPhotoCommentList(photoType);
            }

            /**
             * 总是获取最新数据
             */
            @Override
            protected boolean shouldFetch(@Nullable List<PhotoCommentEntity> data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Deletes one comment on the server and, on a true reply, the matching cached row for the
     * logged-in user.
     */
    public LiveData<Resource<Boolean>> deleteMyPhotoComment(final String commentId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean item) {
                if (item) {
                    String userId = LoginHelper.getLoginUserId(application);
                    PhotoCommentEntity entity = photoDao.getPhotoCommentEntity(userId, commentId);

                    if (null != entity) {
                        photoDao.delete(entity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deletePhotoComment(commentId);
            }
        }.asLiveData();
    }

    /**
     * Scans the device for videos for the picker and mirrors the scan into the picker table, which
     * the returned LiveData reads.
     */
    public LiveData<Resource<List<PickerVideoItemEntity>>> loadLocalVideos() {
        return new BackgroundResource<List<PickerVideoItemEntity>, List<LocalVideoItem>>(appExecutors) {
            @Override
            protected List<LocalVideoItem> process() {
                // Collects the local videos through LocalVideoUtils; the loop below only logs each
                // one.
                List<LocalVideoItem> items = LocalVideoUtils.getLocalVideoItems(application.getApplicationContext());
                for (LocalVideoItem item : items) {
                    XLog.d(TAG, "uri - {}, mimeType - {}, duration - {}, fileSize - {}",
                            item.uri, item.mineType, item.duration, item.size);
                }
                return items;
            }

            @Override
            protected void saveCallResult(List<LocalVideoItem> item) {
                // The table holds only the latest scan: old rows are deleted so videos removed
                // from the device vanish from the picker.
                List<PickerVideoItemEntity> existedEntities = photoDao.getPickerVideoItemEntityList();

                if (!existedEntities.isEmpty()) {
                    photoDao.delete(existedEntities.toArray(new PickerVideoItemEntity[0]));
                }

                List<PickerVideoItemEntity> itemEntities = new ArrayList<>();
                for (LocalVideoItem item1 : item) {
                    PickerVideoItemEntity entity = new PickerVideoItemEntity();
                    entity.id = item1.id;
                    entity.path = item1.path;
                    entity.thumbPath = item1.thumbPath;
                    // Uri values are stored as strings, so each scanned item needs a non-null
                    // thumbUri and uri or this loop throws.
                    entity.thumbUri = item1.thumbUri.toString();
                    entity.isSelect = item1.isSelect;
                    entity.folderName = item1.folderName;
                    entity.folderPath = item1.folderPath;
                    entity.name = item1.name;
                    entity.date = item1.date;
                    entity.uri = item1.uri.toString();
                    entity.duration = item1.duration;
                    itemEntities.add(entity);
                }

                photoDao.save(itemEntities.toArray(new PickerVideoItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<PickerVideoItemEntity> item) {
                // Rescans on every call, so videos added to the device since the last scan show
                // up.
                return true;
            }

            @Override
            protected LiveData<List<PickerVideoItemEntity>> loadFromDb() {
                return photoDao.loadPickerVideoItemEntityList();
            }
        }.asLiveData();
    }

}
