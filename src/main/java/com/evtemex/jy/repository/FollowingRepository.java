/*
 * Caches the logged-in user's following list in the local database and sends follow and unfollow
 * requests to the server. Each public method builds an anonymous NetworkBoundResource or
 * NetworkResource from the shared executors and returns its asLiveData stream of Resource values.
 * Every list hook asks LoginHelper for the current user id when it runs, so the database query and
 * the rewrite both use whoever is logged in at that moment. Unfollowing removes the matching
 * cached row after a true server reply, while following only sends the request.
 */
package com.evtemex.jy.repository;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.entity.FollowingItemEntity;
import com.evtemex.jy.dto.FollowingItem;
import com.evtemex.jy.vo.Resource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 关注仓库
 */
@Singleton
public class FollowingRepository {
    /**
     * Used only as the context from which LoginHelper reads the current user id.
     */
    private final Application application;
    /**
     * Passed to every resource object these methods build.
     */
    private final AppExecutors appExecutors;
    private final FollowingDao followingDao;
    private final ServiceApi serviceApi;

    @Inject
    public FollowingRepository(Application application,
                               AppExecutors appExecutors,
                               FollowingDao followingDao,
                               ServiceApi serviceApi) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.followingDao = followingDao;
        this.serviceApi = serviceApi;
    }

    /**
     * 加载关注列表
     *
     * @return LiveData<Resource < List < FollowingItemEntity>>>
     */
    public LiveData<Resource<List<FollowingItemEntity>>> loadFollowingList() {
        // Server items and cached rows are different types here, so saveCallResult copies each
        // FollowingItem field by field into a new FollowingItemEntity.
        return new NetworkBoundResource<List<FollowingItemEntity>, List<FollowingItem>>(appExecutors) {
            @SuppressLint("RestrictedApi")
            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<FollowingItem> item) {
                // This same id is used for both the delete and the insert, so only this user's
                // rows are replaced.
                String currentUserId = LoginHelper.getLoginUserId(application);
                // 1、先删除该用户的所有关注
                List<FollowingItemEntity> entities =
                        followingDao.getFollowingItemEntityList(currentUserId);
                // The null and empty check skips the delete call when this user has no cached
                // rows.
                if(entities != null && !entities.isEmpty()) {
                    followingDao.delete(entities.toArray(new FollowingItemEntity[0]));
                }
                // 2、然后添加当前所有关注
                entities = new ArrayList<>();
                // Each server item becomes one row, with uid set to the current user and userId
                // set to the followed person. For example, 2 cached rows and 3 returned items end
                // in 2 deletes and 3 inserts. An empty server list leaves the user with no rows,
                // and save receives a zero-length array.
                for(FollowingItem followingItem : item) {
                    FollowingItemEntity entity = new FollowingItemEntity();
                    entity.uid = currentUserId;
                    entity.userId = followingItem.userId;
                    entity.nickname = followingItem.nickname;
                    entity.gender = followingItem.gender;
                    entity.birthday = followingItem.birthday;
                    entity.bodyHeight = followingItem.bodyHeight;
                    entity.headImg = followingItem.headImg;
                    entity.tags = followingItem.tags;
                    entity.signText = followingItem.signText;
                    entity.location = followingItem.location;
                    entity.logTime = followingItem.logTime;
                    entities.add(entity);
                }
                followingDao.save(entities.toArray(new FollowingItemEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<List<FollowingItemEntity>> loadFromDb() {
                // The query is scoped by the same user id that saveCallResult writes, so rows
                // cached for another account are not returned.
                String currentUserId = LoginHelper.getLoginUserId(application);
                return followingDao.loadFollowingItemEntityList(currentUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<FollowingItem>>> createCall() {
                return serviceApi.loadFollowingItem();
            }

            @Override
            protected boolean shouldFetch(@Nullable List<FollowingItemEntity> followingItemEntities) {
                // Returning true asks for a network call whenever the base class checks, whatever
                // the cache holds, including null or an empty list.
                return true;
            }
        }.asLiveData();
    }

    /**
     * 取消关注
     *
     * @param userId 用户ID
     * @return LiveData<Resource < Boolean>>
     */
    public LiveData<Resource<Boolean>> cancelFollowing(final String userId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean success) {
                // A false reply leaves the cache untouched. On true, the row for the pair of
                // current user and userId is deleted if present, and a missing row is ignored.
                if(success) {
                    String currentUserId = LoginHelper.getLoginUserId(application);
                    FollowingItemEntity entity =
                            followingDao.getFollowingItemEntity(currentUserId, userId);
                    if(entity != null) {
                        followingDao.delete(entity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                // Uses the userId captured from the method argument, the same one saveCallResult
                // looks up.
                return serviceApi.deleteFollowingUser(userId);
            }
        }.asLiveData();
    }

    /**
     * 关注某人
     *
     * @param userId 用户ID
     * @return LiveData<Resource < Boolean>>
     */
    public LiveData<Resource<Boolean>> addFollowing(final String userId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addFollowingUser(userId);
            }

            @Override
            protected void saveCallResult(@NonNull Boolean success) {

            }
        }.asLiveData();
    }
}
