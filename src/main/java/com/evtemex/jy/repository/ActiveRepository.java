/*
 * Keeps a local cache of activity posts, their likes and their comments in step with the server.
 * Each public method builds an anonymous NetworkResource or NetworkBoundResource, passes it
 * appExecutors, and returns its asLiveData stream. NetworkResource subclasses supply only
 * createCall and saveCallResult: one ServiceApi call plus a write of its result into ActiveDao.
 * NetworkBoundResource subclasses also supply loadFromDb and shouldFetch, so callers observe
 * cached entities that a server response can replace. List loaders delete the cached rows for the
 * logged-in user, or for a user and post pair, before inserting the new batch, and the like,
 * unlike, comment and delete calls patch cached rows in place.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.ActiveDao;
import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.dto.ActiveCommentItem;
import com.evtemex.jy.dto.FollowingActiveItem;
import com.evtemex.jy.dto.MyActiveItem;
import com.evtemex.jy.dto.TaActiveItem;
import com.evtemex.jy.dto.UserActive;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance is shared through injection, so it keeps no per-request state; each request keeps
 * its arguments inside the anonymous resource object it creates.
 */
@Singleton
public class ActiveRepository {

    /**
     * Used only to read the logged-in user id through LoginHelper, which scopes cached rows to the
     * current account.
     */
    private final Application application;
    /**
     * The one cache for every entity kind read or written here: own posts, user posts, following
     * posts, another user's posts and comments.
     */
    private final ActiveDao activeDao;
    /**
     * Never used directly here; it is handed unchanged to every resource object created below.
     */
    private final AppExecutors appExecutors;
    /**
     * Source of the LiveData<ApiResponse<...>> that each createCall returns.
     */
    private final ServiceApi serviceApi;

    @Inject
    public ActiveRepository(@NonNull Application application,
                            @NonNull ActiveDao activeDao,
                            @NonNull AppExecutors appExecutors,
                            @NonNull ServiceApi serviceApi) {
        this.application = application;
        this.activeDao = activeDao;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * Publishes a post with text, location and any images, video thumbnail and video as one
     * multipart request, then caches the returned post as an own-post ActiveItemEntity. A null or
     * empty imgPaths sends no image parts, and a blank videoPath or videoThumbPath sends no part
     * for that file. videoDuration is passed through unchanged.
     */
    public LiveData<Resource<MyActiveItem>> addTIVActive(String text, String location, String[] imgPaths, String videoThumbPath, String videoPath, int videoDuration) {
        return new NetworkResource<MyActiveItem>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull MyActiveItem data) {
                // The lookup by the server's activeId picks update or insert below, so a post
                // already cached, for example by loadMyActiveItems, is overwritten rather than
                // added a second time.
                ActiveItemEntity oldActiveItemEntity = activeDao.getMyActiveItemEntity(data.activeId);

                // Every field is copied straight from the response; unlike the other entity kinds
                // here, no uid from LoginHelper is stored, and userId is the server's value.
                ActiveItemEntity activeItemEntity = new ActiveItemEntity();
                activeItemEntity.activeId = data.activeId;
                activeItemEntity.userId = data.userId;
                activeItemEntity.gender = data.gender;
                activeItemEntity.type = data.type;
                activeItemEntity.text = data.text;
                activeItemEntity.urls = data.urls;
                activeItemEntity.thumbUrls = data.thumbUrls;
                activeItemEntity.imgUrls = data.imgUrls;
                activeItemEntity.imgThumbUrls = data.imgThumbUrls;
                activeItemEntity.videoUrl = data.videoUrl;
                activeItemEntity.videoThumbUrl = data.videoThumbUrl;
                activeItemEntity.videoDuration = data.videoDuration;
                activeItemEntity.audioUrl = data.audioUrl;
                activeItemEntity.audioDuration = data.audioDuration;
                activeItemEntity.location = data.location;
                activeItemEntity.likeCount = data.likeCount;
                activeItemEntity.commentCount = data.commentCount;
                activeItemEntity.scanCount = data.scanCount;
                activeItemEntity.updateTime = data.updateTime;
                activeItemEntity.logTime = data.logTime;

                // Example: if a row with this activeId exists, update replaces it in place; if the
                // lookup returns null, save inserts a new row.
                if (oldActiveItemEntity != null) {
                    activeDao.update(activeItemEntity);
                } else {
                    activeDao.save(activeItemEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MyActiveItem>> createCall() {
                // Stays null when there are no image paths, so the API receives null instead of an
                // empty array.
                MultipartBody.Part[] imgParts = null;
                if (imgPaths != null && imgPaths.length > 0) {
                    List<MultipartBody.Part> imgPartList = new ArrayList<>();
                    // Files are not checked for existence here; each path becomes a File part as
                    // given.
                    for (String imgPath : imgPaths) {
                        File file = new File(imgPath);
                        // The media type comes from Utils.getContentType for each file, so
                        // different images in one post may carry different content types.
                        RequestBody requestBody = RequestBody.create(file, MediaType.parse(Utils.getContentType(file)));
                        // Every image uses the same form field name "imgFile", so several images
                        // reach the server as repeated parts under one name; the part's file name
                        // is the last segment of the path.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(), requestBody);
                        imgPartList.add(part);
                    }
                    // Converting with a zero-length array lets toArray allocate an array of
                    // exactly the list's size.
                    imgParts = imgPartList.toArray(new MultipartBody.Part[0]);
                }

                MultipartBody.Part videoThumbPart = null;
                MultipartBody.Part videoPart = null;

                // isNotBlank treats null, empty and whitespace-only paths as absent. The video and
                // its thumbnail are checked separately, so either one can be sent without the
                // other.
                if (StringUtils.isNotBlank(videoPath)) {
                    File file = new File(videoPath);
                    RequestBody videoRequestBody = RequestBody.create(file, MediaType.parse(Utils.getContentType(file)));
                    // Sent under the form field "videoFile".
                    videoPart = MultipartBody.Part.createFormData("videoFile", file.getName(), videoRequestBody);
                }

                if (StringUtils.isNotBlank(videoThumbPath)) {
                    File thumbFile = new File(videoThumbPath);
                    RequestBody thumbRequestBody = RequestBody.create(thumbFile, MediaType.parse(Utils.getContentType(thumbFile)));
                    // Sent under the form field "videoThumbFile".
                    videoThumbPart = MultipartBody.Part.createFormData("videoThumbFile", thumbFile.getName(), thumbRequestBody);
                }

                // Absent media go through as null parts, and text and location are passed as
                // given, including null.
                return serviceApi.addTIVActive(
                        text, location,
                        imgParts, videoThumbPart, videoPart, videoDuration
                );
            }
        }.asLiveData();
    }

    /**
     * Lists the logged-in user's own posts. The cached rows come from loadFromDb, and because
     * shouldFetch always returns true the server list is requested on every call, and
     * saveCallResult then replaces the cached set.
     */
    public LiveData<Resource<List<ActiveItemEntity>>> loadMyActiveItems() {
        return new NetworkBoundResource<List<ActiveItemEntity>, List<MyActiveItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<MyActiveItem> items) {
                // The uid selects which cached own-post rows are cleared before the new list is
                // saved.
                String uid = LoginHelper.getLoginUserId(application);

                // 先将旧数据删除
                List<ActiveItemEntity> oldItems = activeDao.getMyActiveItemEntities(uid);
                // A null or empty result skips the delete call entirely instead of passing an
                // empty array to the DAO.
                if (oldItems != null && !oldItems.isEmpty()) {
                    activeDao.delete(oldItems.toArray(new ActiveItemEntity[0]));
                }

                // 保存取回的数据
                List<ActiveItemEntity> entities = new ArrayList<>();
                // An empty server list leaves the cache empty: the old rows were removed above and
                // an empty array is saved below.
                for (MyActiveItem item : items) {
                    // userId comes from each server item, not from the login uid read above.
                    ActiveItemEntity entity = new ActiveItemEntity();
                    entity.activeId = item.activeId;
                    entity.userId = item.userId;
                    entity.gender = item.gender;
                    entity.type = item.type;
                    entity.text = item.text;
                    entity.urls = item.urls;
                    entity.thumbUrls = item.thumbUrls;
                    entity.imgUrls = item.imgUrls;
                    entity.imgThumbUrls = item.imgThumbUrls;
                    entity.videoUrl = item.videoUrl;
                    entity.videoThumbUrl = item.videoThumbUrl;
                    entity.videoDuration = item.videoDuration;
                    entity.audioUrl = item.audioUrl;
                    entity.audioDuration = item.audioDuration;
                    entity.location = item.location;
                    entity.likeCount = item.likeCount;
                    entity.commentCount = item.commentCount;
                    entity.scanCount = item.scanCount;
                    entity.updateTime = item.updateTime;
                    entity.logTime = item.logTime;
                    entities.add(entity);
                }
                // All new rows go to the DAO in a single save call.
                activeDao.save(entities.toArray(new ActiveItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(@Nullable List<ActiveItemEntity> data) {
                // Fetching is unconditional, whatever the cache holds.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<ActiveItemEntity>> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                // The query is scoped to the current login uid, matching the rows cleared in
                // saveCallResult.
                return activeDao.loadMyActiveItemEntities(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<MyActiveItem>>> createCall() {
                return serviceApi.loadMyActiveItems();
            }
        }.asLiveData();
    }

    /**
     * Asks the server to delete one of the user's posts. Only when the server answers true is the
     * cached own-post row removed; false leaves the cache as it was. Rows with the same activeId
     * in the user, following and other-user tables are not touched here.
     */
    public LiveData<Resource<Boolean>> deleteActive(String activeId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean data) {
                if (data) {
                    // A post that was never cached gives null and nothing is deleted.
                    ActiveItemEntity myActiveItemEntity = activeDao.getMyActiveItemEntity(activeId);
                    if (myActiveItemEntity != null) {
                        activeDao.delete(myActiveItemEntity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteActive(activeId);
            }
        }.asLiveData();
    }

    /**
     * Loads one post by id and caches it as a UserActiveItemEntity tagged with the logged-in uid.
     * It always fetches, and any cached row is shown through loadFromDb.
     */
    public LiveData<Resource<UserActiveItemEntity>> loadUserActiveItem(String activeId) {
        return new NetworkBoundResource<UserActiveItemEntity, UserActive>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull UserActive data) {
                String uid = LoginHelper.getLoginUserId(application);

                // Delete then insert instead of update: an existing row for the requested activeId
                // is removed before the new one is saved.
                UserActiveItemEntity oldTaActiveItemEntity = activeDao.getUserActiveItemEntity(activeId);
                if (oldTaActiveItemEntity != null) {
                    activeDao.delete(oldTaActiveItemEntity);
                }

                UserActiveItemEntity userActiveItemEntity = new UserActiveItemEntity();
                userActiveItemEntity.activeId = data.activeId;
                // uid is the viewer from LoginHelper, while userId is the post's author from the
                // response.
                userActiveItemEntity.uid = uid;
                userActiveItemEntity.userId = data.userId;
                userActiveItemEntity.nickname = data.nickname;
                userActiveItemEntity.gender = data.gender;
                userActiveItemEntity.avatar = data.avatar;
                userActiveItemEntity.bodyHeight = data.bodyHeight;
                userActiveItemEntity.birthday = data.birthday;
                userActiveItemEntity.type = data.type;
                userActiveItemEntity.text = data.text;
                userActiveItemEntity.imgUrls = data.imgUrls;
                userActiveItemEntity.imgThumbUrls = data.imgThumbUrls;
                userActiveItemEntity.videoUrl = data.videoUrl;
                userActiveItemEntity.videoThumbUrl = data.videoThumbUrl;
                userActiveItemEntity.videoDuration = data.videoDuration;
                userActiveItemEntity.audioUrl = data.audioUrl;
                userActiveItemEntity.audioDuration = data.audioDuration;
                userActiveItemEntity.location = data.location;
                // The server's numeric flag becomes a boolean: 1 gives true, while 0 or any
                // negative value gives false.
                userActiveItemEntity.liked = data.liked > 0;
                userActiveItemEntity.likeCount = data.likeCount;
                userActiveItemEntity.commentCount = data.commentCount;
                userActiveItemEntity.scanCount = data.scanCount;
                userActiveItemEntity.updateTime = data.updateTime;
                userActiveItemEntity.logTime = data.logTime;
                activeDao.save(userActiveItemEntity);
            }

            @NonNull
            @Override
            protected LiveData<UserActiveItemEntity> loadFromDb() {
                // Reads by activeId alone, with no uid filter, unlike the list loaders.
                return activeDao.loadUserActiveItemEntity(activeId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UserActive>> createCall() {
                return serviceApi.loadUserActiveItem(activeId);
            }

            @Override
            protected boolean shouldFetch(@Nullable UserActiveItemEntity data) {
                // Always asks the server, even when a cached row exists.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Loads the latest post of the given user. The post id is not known before the response, so
     * loadFromDb selects by viewer uid and userId, while saveCallResult works from the response's
     * activeId.
     */
    public LiveData<Resource<UserActiveItemEntity>> loadUserLastActiveItem(String userId) {
        return new NetworkBoundResource<UserActiveItemEntity, UserActive>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull UserActive data) {
                String uid = LoginHelper.getLoginUserId(application);

                // Uses data.activeId, because this method has no activeId parameter; an existing
                // row with that id is removed before insert.
                UserActiveItemEntity oldTaActiveItemEntity = activeDao.getUserActiveItemEntity(data.activeId);
                if (oldTaActiveItemEntity != null) {
                    activeDao.delete(oldTaActiveItemEntity);
                }

                UserActiveItemEntity userActiveItemEntity = new UserActiveItemEntity();
                userActiveItemEntity.activeId = data.activeId;
                userActiveItemEntity.uid = uid;
                userActiveItemEntity.userId = data.userId;
                userActiveItemEntity.nickname = data.nickname;
                userActiveItemEntity.gender = data.gender;
                userActiveItemEntity.avatar = data.avatar;
                userActiveItemEntity.bodyHeight = data.bodyHeight;
                userActiveItemEntity.birthday = data.birthday;
                userActiveItemEntity.type = data.type;
                userActiveItemEntity.text = data.text;
                userActiveItemEntity.imgUrls = data.imgUrls;
                userActiveItemEntity.imgThumbUrls = data.imgThumbUrls;
                userActiveItemEntity.videoUrl = data.videoUrl;
                userActiveItemEntity.videoThumbUrl = data.videoThumbUrl;
                userActiveItemEntity.videoDuration = data.videoDuration;
                userActiveItemEntity.audioUrl = data.audioUrl;
                userActiveItemEntity.audioDuration = data.audioDuration;
                userActiveItemEntity.location = data.location;
                // Same mapping as above: a positive liked value means true.
                userActiveItemEntity.liked = data.liked > 0;
                userActiveItemEntity.likeCount = data.likeCount;
                userActiveItemEntity.commentCount = data.commentCount;
                userActiveItemEntity.scanCount = data.scanCount;
                userActiveItemEntity.updateTime = data.updateTime;
                userActiveItemEntity.logTime = data.logTime;
                activeDao.save(userActiveItemEntity);
            }

            @NonNull
            @Override
            protected LiveData<UserActiveItemEntity> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                // The cached row is looked up by the (uid, userId) pair rather than by post id.
                return activeDao.loadUserLastActiveItemEntity(uid, userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<UserActive>> createCall() {
                // Only userId goes to the server; the viewer is not sent as a parameter.
                return serviceApi.loadUserLastActiveItem(userId);
            }

            @Override
            protected boolean shouldFetch(@Nullable UserActiveItemEntity data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Lists user posts for the logged-in viewer. With refresh false, a non-empty cache is served
     * without a network call; with refresh true, or when nothing is cached, the server list
     * replaces the cache.
     */
    public LiveData<Resource<List<UserActiveItemEntity>>> loadUserActiveItems(boolean refresh) {
        return new NetworkBoundResource<List<UserActiveItemEntity>, List<UserActive>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<UserActive> data) {
                String uid = LoginHelper.getLoginUserId(application);

                // 先将旧数据删除
                List<UserActiveItemEntity> oldItems = activeDao.getUserActiveItemEntities(uid);
                // Every row the DAO returns for this uid is deleted, so the new list replaces the
                // old one rather than merging with it.
                if (oldItems != null && !oldItems.isEmpty()) {
                    activeDao.delete(oldItems.toArray(new UserActiveItemEntity[0]));
                }

                // 保存取回的数据
                List<UserActiveItemEntity> entities = new ArrayList<>();
                // Each row gets the viewer uid, so the next getUserActiveItemEntities(uid) call
                // finds it for replacement.
                for (UserActive item : data) {
                    UserActiveItemEntity entity = new UserActiveItemEntity();
                    entity.activeId = item.activeId;
                    entity.uid = uid;
                    entity.userId = item.userId;
                    entity.nickname = item.nickname;
                    entity.gender = item.gender;
                    entity.avatar = item.avatar;
                    entity.bodyHeight = item.bodyHeight;
                    entity.birthday = item.birthday;
                    entity.type = item.type;
                    entity.text = item.text;
                    entity.imgUrls = item.imgUrls;
                    entity.imgThumbUrls = item.imgThumbUrls;
                    entity.videoUrl = item.videoUrl;
                    entity.videoThumbUrl = item.videoThumbUrl;
                    entity.videoDuration = item.videoDuration;
                    entity.audioUrl = item.audioUrl;
                    entity.audioDuration = item.audioDuration;
                    entity.location = item.location;
                    // A positive liked flag becomes true, and zero or a negative value becomes
                    // false.
                    entity.liked = item.liked > 0;
                    entity.likeCount = item.likeCount;
                    entity.commentCount = item.commentCount;
                    entity.scanCount = item.scanCount;
                    entity.updateTime = item.updateTime;
                    entity.logTime = item.logTime;

                    entities.add(entity);
                }
                // An empty list saves nothing new, and the uid's cached rows are already gone.
                activeDao.save(entities.toArray(new UserActiveItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(@Nullable List<UserActiveItemEntity> data) {
                // Example: refresh=false with 5 cached rows returns false and no request is made;
                // refresh=false with a null or empty list returns true; refresh=true always
                // returns true.
                return refresh || data == null || data.isEmpty();
            }

            @NonNull
            @Override
            protected LiveData<List<UserActiveItemEntity>> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                // Scoped by viewer uid, the same key used for the delete in saveCallResult.
                return activeDao.loadUserActiveItemEntities(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<UserActive>>> createCall() {
                return serviceApi.loadUserActiveItems();
            }
        }.asLiveData();
    }

    /**
     * Lists posts from followed users for the logged-in viewer, stored as
     * FollowingActiveItemEntity. Fetching follows the same refresh-or-empty rule as
     * loadUserActiveItems, and unlike that loader this entity also keeps urls and thumbUrls.
     */
    public LiveData<Resource<List<FollowingActiveItemEntity>>> loadFollowingActiveItems(boolean refresh) {
        return new NetworkBoundResource<List<FollowingActiveItemEntity>, List<FollowingActiveItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<FollowingActiveItem> items) {
                String uid = LoginHelper.getLoginUserId(application);

                // 先将旧数据删除
                List<FollowingActiveItemEntity> oldItems = activeDao.getFollowingActiveItemEntityList(uid);
                // All of this uid's following rows are cleared first, so a post dropped from the
                // server list disappears from the cache.
                if (oldItems != null && !oldItems.isEmpty()) {
                    activeDao.delete(oldItems.toArray(new FollowingActiveItemEntity[0]));
                }

                // 保存取回的数据
                List<FollowingActiveItemEntity> entities = new ArrayList<>();
                // Rows are saved in the order the server returned them; whether that order is kept
                // depends on the DAO query.
                for (FollowingActiveItem item : items) {
                    FollowingActiveItemEntity entity = new FollowingActiveItemEntity();
                    entity.activeId = item.activeId;
                    entity.uid = uid;
                    entity.userId = item.userId;
                    entity.nickname = item.nickname;
                    entity.gender = item.gender;
                    entity.avatar = item.avatar;
                    entity.bodyHeight = item.bodyHeight;
                    entity.birthday = item.birthday;
                    entity.type = item.type;
                    entity.text = item.text;
                    entity.urls = item.urls;
                    entity.thumbUrls = item.thumbUrls;
                    entity.imgUrls = item.imgUrls;
                    entity.imgThumbUrls = item.imgThumbUrls;
                    entity.videoUrl = item.videoUrl;
                    entity.videoThumbUrl = item.videoThumbUrl;
                    entity.videoDuration = item.videoDuration;
                    entity.audioUrl = item.audioUrl;
                    entity.audioDuration = item.audioDuration;
                    entity.location = item.location;
                    // A positive liked flag is stored as true.
                    entity.liked = item.liked > 0;
                    entity.likeCount = item.likeCount;
                    entity.commentCount = item.commentCount;
                    entity.scanCount = item.scanCount;
                    entity.updateTime = item.updateTime;
                    entity.logTime = item.logTime;

                    entities.add(entity);
                }
                // A single batch insert of the new snapshot.
                activeDao.save(entities.toArray(new FollowingActiveItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(@Nullable List<FollowingActiveItemEntity> data) {
                // Example: refresh=false with 3 cached rows skips the network; an empty or null
                // cache forces a fetch.
                return refresh || data == null || data.isEmpty();
            }

            @NonNull
            @Override
            protected LiveData<List<FollowingActiveItemEntity>> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                // Same uid key as the delete above, so reads and replacements cover the same rows.
                return activeDao.loadFollowingActiveItemEntityList(uid);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<FollowingActiveItem>>> createCall() {
                return serviceApi.loadFollowingActiveItems();
            }
        }.asLiveData();
    }

    /**
     * Loads the post list of another user, userId, as seen by the logged-in viewer, and caches it
     * as TopicActiveItemEntity keyed by the (uid, userId) pair. It always fetches.
     */
    public LiveData<Resource<List<TopicActiveItemEntity>>> loadTaActiveList(String userId) {
        return new NetworkBoundResource<List<TopicActiveItemEntity>, List<TaActiveItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<TaActiveItem> items) {
                String uid = LoginHelper.getLoginUserId(application);

                // 先将旧数据删除
                List<TopicActiveItemEntity> oldActiveItemEntities = activeDao.getTaActiveItemEntityList(uid, userId);
                // Only the rows for this viewer and this userId are replaced, so lists cached
                // earlier for other viewed users stay in place.
                if (oldActiveItemEntities != null && !oldActiveItemEntities.isEmpty()) {
                    activeDao.delete(oldActiveItemEntities.toArray(new TopicActiveItemEntity[0]));
                }

                // 保存取回的数据
                List<TopicActiveItemEntity> entities = new ArrayList<>();
                for (TaActiveItem item : items) {
                    // Each row stores both the viewer uid and the author userId, the two keys used
                    // by the delete above and by loadFromDb.
                    TopicActiveItemEntity entity = new TopicActiveItemEntity();
                    entity.activeId = item.activeId;
                    entity.uid = uid;
                    entity.userId = item.userId;
                    entity.nickname = item.nickname;
                    entity.gender = item.gender;
                    entity.avatar = item.avatar;
                    entity.bodyHeight = item.bodyHeight;
                    entity.birthday = item.birthday;
                    entity.type = item.type;
                    entity.text = item.text;
                    entity.urls = item.urls;
                    entity.thumbUrls = item.thumbUrls;
                    entity.imgUrls = item.imgUrls;
                    entity.imgThumbUrls = item.imgThumbUrls;
                    entity.videoUrl = item.videoUrl;
                    entity.videoThumbUrl = item.videoThumbUrl;
                    entity.videoDuration = item.videoDuration;
                    entity.audioUrl = item.audioUrl;
                    entity.audioDuration = item.audioDuration;
                    entity.location = item.location;
                    // A positive liked flag is stored as true.
                    entity.liked = item.liked > 0;
                    entity.likeCount = item.likeCount;
                    entity.commentCount = item.commentCount;
                    entity.scanCount = item.scanCount;
                    entity.updateTime = item.updateTime;
                    entity.logTime = item.logTime;

                    entities.add(entity);
                }
                // One batch insert; an empty server list leaves this pair's cache empty.
                activeDao.save(entities.toArray(new TopicActiveItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(@Nullable List<TopicActiveItemEntity> data) {
                // Always fetches, with no refresh flag, unlike the user and following list
                // loaders.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<TopicActiveItemEntity>> loadFromDb() {
                String uid = LoginHelper.getLoginUserId(application);
                // Reads by the same (uid, userId) pair that saveCallResult replaces.
                return activeDao.loadTaActiveItemEntityList(uid, userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<TaActiveItem>>> createCall() {
                return serviceApi.loadTaActiveList(userId);
            }
        }.asLiveData();
    }

    /**
     * Likes a post on the server. When the server returns true, each cached copy of the post in
     * the user, other-user and following tables is marked liked and its likeCount goes up by one;
     * a table with no row for activeId is skipped. The own-post ActiveItemEntity is not changed.
     * Example: a cached likeCount of 4 becomes 5.
     */
    public LiveData<Resource<Boolean>> addActiveLike(String activeId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean data) {
                if (data) {
                    // Looked up by activeId only, so the row is updated whichever viewer uid it
                    // was stored under.
                    UserActiveItemEntity userActiveItemEntity = activeDao.getUserActiveItemEntity(activeId);
                    if (userActiveItemEntity != null) {
                        userActiveItemEntity.liked = true;
                        userActiveItemEntity.likeCount += 1;
                        activeDao.update(userActiveItemEntity);
                    }

                    // The same post can sit in several tables at once, so each one is patched
                    // separately to keep the counts the same wherever the post is shown.
                    TopicActiveItemEntity taActiveItemEntity = activeDao.getTaActiveItemEntity(activeId);
                    if (taActiveItemEntity != null) {
                        taActiveItemEntity.liked = true;
                        taActiveItemEntity.likeCount += 1;
                        activeDao.update(taActiveItemEntity);
                    }

                    // Following-feed copy, patched in the same way as the two above.
                    FollowingActiveItemEntity followingActiveItemEntity = activeDao.getFollowingActiveItemEntity(activeId);
                    if (followingActiveItemEntity != null) {
                        followingActiveItemEntity.liked = true;
                        followingActiveItemEntity.likeCount += 1;
                        activeDao.update(followingActiveItemEntity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addActiveLike(activeId);
            }
        }.asLiveData();
    }

    /**
     * Removes a like on the server through deleteActiveLike. When the server returns true, each
     * cached copy of the post in the user, other-user and following tables is marked not liked and
     * its likeCount goes down by one; tables without a row are skipped. Example: a cached
     * likeCount of 5 becomes 4.
     */
    public LiveData<Resource<Boolean>> cancelActiveLike(String activeId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean data) {
                if (data) {
                    UserActiveItemEntity userActiveItemEntity = activeDao.getUserActiveItemEntity(activeId);
                    if (userActiveItemEntity != null) {
                        userActiveItemEntity.liked = false;
                        // The count is reduced by one on each successful call, whatever the row's
                        // liked flag was before.
                        userActiveItemEntity.likeCount -= 1;
                        activeDao.update(userActiveItemEntity);
                    }

                    TopicActiveItemEntity taActiveItemEntity = activeDao.getTaActiveItemEntity(activeId);
                    if (taActiveItemEntity != null) {
                        taActiveItemEntity.liked = false;
                        taActiveItemEntity.likeCount -= 1;
                        activeDao.update(taActiveItemEntity);
                    }

                    FollowingActiveItemEntity followingActiveItemEntity = activeDao.getFollowingActiveItemEntity(activeId);
                    if (followingActiveItemEntity != null) {
                        followingActiveItemEntity.liked = false;
                        followingActiveItemEntity.likeCount -= 1;
                        activeDao.update(followingActiveItemEntity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteActiveLike(activeId);
            }
        }.asLiveData();
    }


    /**
     * Posts a comment on activeId; commentTo is passed to the server unchanged. The returned
     * comment is upserted by commentId, and commentCount goes up by one on the cached user-table
     * and other-user-table rows for the post. Unlike the Boolean calls, no success flag is checked
     * here.
     */
    public LiveData<Resource<ActiveCommentItem>> addActiveComment(String activeId, String content, String commentTo) {
        return new NetworkResource<ActiveCommentItem>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull ActiveCommentItem data) {
                // Upsert by the server's commentId: an existing row has its author, text and time
                // overwritten but keeps its stored activeId, while a new row takes activeId from
                // the response.
                ActiveCommentItemEntity activeCommentItemEntity = activeDao.getActiveCommentItemEntity(data.commentId);
                if (activeCommentItemEntity != null) {
                    activeCommentItemEntity.userId = data.userId;
                    activeCommentItemEntity.nickname = data.nickname;
                    activeCommentItemEntity.imgUrl = data.imgUrl;
                    // The DTO's content field is stored in the entity's text column.
                    activeCommentItemEntity.text = data.content;
                    activeCommentItemEntity.logTime = data.logTime;
                    activeDao.update(activeCommentItemEntity);
                } else {
                    ActiveCommentItemEntity entity = new ActiveCommentItemEntity();
                    entity.commentId = data.commentId;
                    // activeId comes from the response here, but the count updates below use the
                    // method's activeId argument.
                    entity.activeId = data.activeId;
                    entity.userId = data.userId;
                    entity.nickname = data.nickname;
                    entity.imgUrl = data.imgUrl;
                    entity.text = data.content;
                    entity.logTime = data.logTime;
                    activeDao.save(entity);
                }

                // Example: a cached commentCount of 2 becomes 3; nothing happens when the post is
                // not cached in this table.
                UserActiveItemEntity userActiveItemEntity = activeDao.getUserActiveItemEntity(activeId);
                if (userActiveItemEntity != null) {
                    userActiveItemEntity.commentCount += 1;
                    activeDao.update(userActiveItemEntity);
                }

                // The other-user table copy is incremented the same way; the following-feed and
                // own-post rows are not changed by this method.
                TopicActiveItemEntity taActiveItemEntity = activeDao.getTaActiveItemEntity(activeId);
                if (taActiveItemEntity != null) {
                    taActiveItemEntity.commentCount += 1;
                    activeDao.update(taActiveItemEntity);
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ActiveCommentItem>> createCall() {
                return serviceApi.addActiveComment(activeId, content, commentTo);
            }
        }.asLiveData();
    }

    /**
     * Deletes a comment on the server. When the server returns true and the comment is cached, the
     * row is removed and the commentCount of the own-post row for its post goes down by one. If
     * the comment was never cached, its post is unknown here and no count changes.
     */
    public LiveData<Resource<Boolean>> deleteActiveComment(String commentId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean data) {
                if (data) {
                    ActiveCommentItemEntity activeCommentItemEntity = activeDao.getActiveCommentItemEntity(commentId);
                    if (activeCommentItemEntity != null) {
                        activeDao.delete(activeCommentItemEntity);

                        // The deleted entity object still holds its activeId in memory, which is
                        // used to find the post whose count is lowered.
                        ActiveItemEntity myActiveItemEntity = activeDao.getMyActiveItemEntity(activeCommentItemEntity.activeId);
                        if (myActiveItemEntity != null) {
                            // Example: a commentCount of 3 becomes 2. Only the own-post table is
                            // adjusted here.
                            myActiveItemEntity.commentCount -= 1;
                            activeDao.update(myActiveItemEntity);
                        }
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteActiveComment(commentId);
            }
        }.asLiveData();
    }

    /**
     * Loads the comments of one post, always fetching, and replaces the cached comments for that
     * activeId with the server's list.
     */
    public LiveData<Resource<List<ActiveCommentItemEntity>>> loadActiveCommentList(String activeId) {
        return new NetworkBoundResource<List<ActiveCommentItemEntity>, List<ActiveCommentItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<ActiveCommentItem> data) {
                // 先将旧数据删除
                List<ActiveCommentItemEntity> oldActiveCommentItemEntityList = activeDao.getActiveCommentItemEntityList(activeId);
                if (oldActiveCommentItemEntityList != null && !oldActiveCommentItemEntityList.isEmpty()) {
                    activeDao.delete(oldActiveCommentItemEntityList.toArray(new ActiveCommentItemEntity[0]));
                }

                // Each server item maps one-to-one to a row, with content stored as text.
                List<ActiveCommentItemEntity> entityList = new ArrayList<>();
                for (ActiveCommentItem item : data) {
                    ActiveCommentItemEntity entity = new ActiveCommentItemEntity();
                    entity.commentId  = item.commentId;
                    entity.activeId = item.activeId;
                    entity.userId = item.userId;
                    entity.nickname = item.nickname;
                    entity.imgUrl = item.imgUrl;
                    entity.text = item.content;
                    entity.logTime = item.logTime;
                    entityList.add(entity);
                }

                // When the server returns no comments, the save is skipped, so the old comments
                // removed above are not replaced.
                if (!entityList.isEmpty()) {
                    // 保存取回的新数据
                    activeDao.save(entityList.toArray(new ActiveCommentItemEntity[0]));
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable List<ActiveCommentItemEntity> data) {
                // Always fetches; the cached list is only what is shown before the response
                // arrives.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<ActiveCommentItemEntity>> loadFromDb() {
                // Reads the same activeId-scoped list that saveCallResult replaces.
                return activeDao.loadActiveCommentItemEntityList(activeId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<ActiveCommentItem>>> createCall() {
                // The second argument is always null here, so every request sends the same
                // parameters for a given activeId.
                return serviceApi.loadActiveCommentList(activeId,null);
            }
        }.asLiveData();
    }

}
