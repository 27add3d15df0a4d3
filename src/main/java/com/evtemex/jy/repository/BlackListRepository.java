/*
 * Keeps the local block list and the related user tables in step with the server. addBlack and
 * deleteBlack each wrap one server call in a NetworkResource. When the server answers true, they
 * rewrite local rows for the pair of the logged-in user id and the target userId. loadBlackList
 * uses a NetworkBoundResource that shows stored rows and always refreshes them from the server.
 * Each entry point builds a new anonymous resource and returns its LiveData.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.BlackListDao;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.FollowingDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.BlackListItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.FollowingItemEntity;
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.db.entity.UserListItemEntity;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BlackListRepository {
    private final Application application;
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;
    private final BlackListDao blackListDao;
    private final ChatDao chatDao;
    private final FollowingDao followingDao;
    private final UserDao userDao;

    @Inject
    public BlackListRepository(Application application, AppExecutors appExecutors, ServiceApi serviceApi,
                               BlackListDao blackListDao, ChatDao chatDao, FollowingDao followingDao,
                               UserDao userDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
        this.blackListDao = blackListDao;
        this.chatDao = chatDao;
        this.followingDao = followingDao;
        this.userDao = userDao;
    }

    /**
     * Blocks userId on the server. On a true reply it removes the chat and following rows for that
     * user, sets blackList to 1 in every user table that holds the user, and upserts the
     * block-list row with the given nickname, avatar and current time.
     */
    public LiveData<Resource<Boolean>> addBlack(String userId, String nickname, String avatar) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean value) {
                // value is a boxed Boolean; the whole local update runs only when it is true, so a
                // false reply leaves the database untouched.
                if (value) {
                    // Every lookup below uses the logged-in user id as uid, so rows stored under
                    // another account are not affected.
                    String uid = LoginHelper.getLoginUserId(application);

                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(uid, userId);
                    if (conversationItemEntity != null) {
                        chatDao.delete(conversationItemEntity);
                    }

                    FollowingItemEntity followingItemEntity = followingDao.getFollowingItemEntity(uid, userId);
                    if (followingItemEntity != null) {
                        followingDao.delete(followingItemEntity);
                    }

                    // One user may appear in several user-list rows; all are flagged and written
                    // in a single batch update, and the batch is skipped when the query returns
                    // null or an empty list.
                    List<UserListItemEntity> userListItemEntityList = userDao.getUserListItemEntityList(uid, userId);
                    if (userListItemEntityList != null && !userListItemEntityList.isEmpty()) {
                        for (UserListItemEntity itemEntity : userListItemEntityList) {
                            itemEntity.blackList = 1;
                        }
                        userDao.update(userListItemEntityList.toArray(new UserListItemEntity[0]));
                    }

                    // Upsert: an existing row keeps its key and only gets a fresh nickname, avatar
                    // and logTime, while a missing row is built with both ids; logTime is epoch
                    // milliseconds from System.currentTimeMillis.
                    BlackListItemEntity blackListItemEntity = blackListDao.getBlackListItemEntity(uid, userId);
                    if (blackListItemEntity != null) {
                        blackListItemEntity.nickname = nickname;
                        blackListItemEntity.avatar = avatar;
                        blackListItemEntity.logTime = System.currentTimeMillis();
                        blackListDao.update(blackListItemEntity);
                    } else {
                        blackListItemEntity = new BlackListItemEntity();
                        blackListItemEntity.uid = uid;
                        blackListItemEntity.userId = userId;
                        blackListItemEntity.nickname = nickname;
                        blackListItemEntity.avatar = avatar;
                        blackListItemEntity.logTime = System.currentTimeMillis();
                        blackListDao.save(blackListItemEntity);
                    }

                    // The featured, recommended, new and same-city lookups each return a single
                    // entity; a missing one is skipped, otherwise its blackList flag is set to 1
                    // and written back on its own.
                    FeaturedUserItemEntity featuredUserItemEntity = userDao.getFeaturedUserItemEntity(uid, userId);
                    if (featuredUserItemEntity != null) {
                        featuredUserItemEntity.blackList = 1;
                        userDao.update(featuredUserItemEntity);
                    }

                    RecommendUserItemEntity recommendUserItemEntity = userDao.getRecommendUserItemEntity(uid, userId);
                    if (recommendUserItemEntity != null) {
                        recommendUserItemEntity.blackList = 1;
                        userDao.update(recommendUserItemEntity);
                    }

                    NewUserItemEntity newUserItemEntity = userDao.getNewUserItemEntity(uid, userId);
                    if (newUserItemEntity != null) {
                        newUserItemEntity.blackList = 1;
                        userDao.update(newUserItemEntity);
                    }

                    SameCityUserItemEntity sameCityUserItemEntity = userDao.getSameCityUserItemEntity(uid, userId);
                    if (sameCityUserItemEntity != null) {
                        sameCityUserItemEntity.blackList = 1;
                        userDao.update(sameCityUserItemEntity);
                    }
                }
            }

            // The server call carries only userId; nickname and avatar are used only for the local
            // block-list row.
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.addBlack(userId);
            }
        }.asLiveData();
    }

    /**
     * After the server confirms, this deletes the block-list row and sets blackList back to 0 in
     * the same user tables that addBlack marks. Chat and following rows that addBlack deleted are
     * not recreated here.
     */
    public LiveData<Resource<Boolean>> deleteBlack(String userId) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(Boolean value) {
                if (value) {
                    String uid = LoginHelper.getLoginUserId(application);
                    BlackListItemEntity blackListItemEntity = blackListDao.getBlackListItemEntity(uid, userId);
                    if (blackListItemEntity != null) {
                        blackListDao.delete(blackListItemEntity);
                    }

                    List<UserListItemEntity> userListItemEntityList = userDao.getUserListItemEntityList(uid, userId);
                    if (userListItemEntityList != null && !userListItemEntityList.isEmpty()) {
                        for (UserListItemEntity itemEntity : userListItemEntityList) {
                            itemEntity.blackList = 0;
                        }
                        userDao.update(userListItemEntityList.toArray(new UserListItemEntity[0]));
                    }

                    FeaturedUserItemEntity featuredUserItemEntity = userDao.getFeaturedUserItemEntity(uid, userId);
                    if (featuredUserItemEntity != null) {
                        featuredUserItemEntity.blackList = 0;
                        userDao.update(featuredUserItemEntity);
                    }

                    RecommendUserItemEntity recommendUserItemEntity = userDao.getRecommendUserItemEntity(uid, userId);
                    if (recommendUserItemEntity != null) {
                        recommendUserItemEntity.blackList = 0;
                        userDao.update(recommendUserItemEntity);
                    }

                    NewUserItemEntity newUserItemEntity = userDao.getNewUserItemEntity(uid, userId);
                    if (newUserItemEntity != null) {
                        newUserItemEntity.blackList = 0;
                        userDao.update(newUserItemEntity);
                    }

                    SameCityUserItemEntity sameCityUserItemEntity = userDao.getSameCityUserItemEntity(uid, userId);
                    if (sameCityUserItemEntity != null) {
                        sameCityUserItemEntity.blackList = 0;
                        userDao.update(sameCityUserItemEntity);
                    }
                }
            }

            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.deleteBlack(userId);
            }
        }.asLiveData();
    }

    /**
     * Emits stored block-list rows for the logged-in user and refreshes them from the server on
     * every load, because shouldFetch returns true whatever the cached data holds.
     */
    public LiveData<Resource<List<BlackListItemEntity>>> loadBlackList() {
        return new NetworkBoundResource<List<BlackListItemEntity>, List<BlackListItemEntity>>(appExecutors) {
            @Override
            protected void saveCallResult(List<BlackListItemEntity> items) {
                // Each item is stamped with the logged-in uid before the batch save, so
                // loadFromDb, which filters by that uid, can find it; an empty list writes nothing
                // and leaves stored rows unchanged.
                if (!items.isEmpty()) {
                    String uid = LoginHelper.getLoginUserId(application);
                    for (BlackListItemEntity itemEntity : items) {
                        itemEntity.uid = uid;
                    }
                    blackListDao.save(items.toArray(new BlackListItemEntity[0]));
                }
            }

            @Override
            protected boolean shouldFetch(List<BlackListItemEntity> data) {
                return true;
            }

            @Override
            protected LiveData<List<BlackListItemEntity>> loadFromDb() {
                // uid is read when the query is built, so the returned LiveData stays bound to the
                // user who was logged in at that moment.
                String uid = LoginHelper.getLoginUserId(application);
                return blackListDao.loadBlackListItemEntities(uid);
            }

            @Override
            protected LiveData<ApiResponse<List<BlackListItemEntity>>> createCall() {
                return serviceApi.loadBlackList();
            }
        }.asLiveData();
    }
}
