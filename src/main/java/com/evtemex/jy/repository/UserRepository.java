/*
 * Supplies callers with LiveData streams of Resource-wrapped user data, built from the remote
 * ServiceApi and two local DAOs. One-shot requests such as login, tags, shake and greetings go
 * through NetworkResource, where only createCall and saveCallResult are supplied and nothing is
 * read from the local tables. Profiles and user lists go through NetworkBoundResource, where each
 * method supplies four hooks: loadFromDb reads the cache, shouldFetch decides on a request from
 * the cached value, createCall issues it, and saveCallResult rewrites the cache. List caches are
 * filtered by the login user id read from LoginHelper, and each list save deletes that account's
 * old rows before inserting the new ones. Several saves also copy nickname and avatar into
 * matching ChatDao conversation rows so chat entries follow profile changes.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.db.entity.PhotoUserEntity;
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.db.entity.UserInfoDetailEntity;
import com.evtemex.jy.db.entity.UserSimpleInfoEntity;
import com.evtemex.jy.db.entity.VisitorItemEntity;
import com.evtemex.jy.dto.DTOUserDetail;
import com.evtemex.jy.dto.DTOUserSimple;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.dto.FeaturedUserItem;
import com.evtemex.jy.dto.FollowerItem;
import com.evtemex.jy.dto.KFUser;
import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.dto.NearbyUserItem;
import com.evtemex.jy.dto.NewUserItem;
import com.evtemex.jy.dto.PhotoUser;
import com.evtemex.jy.dto.RecommendUserItem;
import com.evtemex.jy.dto.SameCityUserItem;
import com.evtemex.jy.dto.ShakeItem;
import com.evtemex.jy.dto.TagItem;
import com.evtemex.jy.vo.Resource;
import com.evtemex.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRepository {

    /**
     * Log tag used with XLog, at present only by the featured-list save to record which login user
     * id the rows are stored under.
     */
    private static final String TAG = "UserRepository";

    /**
     * Kept only to pass to LoginHelper.getLoginUserId. Each hook asks for the id at the moment it
     * runs instead of caching it here, so rows are read and written under whichever account is
     * logged in at that time.
     */
    private final Application application;

    /**
     * Handed to every NetworkResource and NetworkBoundResource built below; the repository never
     * schedules work on it directly.
     */
    private final AppExecutors appExecutors;

    /**
     * Remote API client. Each createCall hook returns its LiveData<ApiResponse<T>> unchanged, so
     * any request parameters must already be captured when the resource is built.
     */
    private final ServiceApi serviceApi;

    /**
     * Offers two kinds of access used side by side: get* methods return entities or lists directly
     * and are used inside the save hooks, while load* methods return LiveData and are used by
     * loadFromDb.
     */
    private final UserDao userDao;
    /**
     * Used only to look up a conversation row by (login user id, peer user id) and patch its
     * nickname and avatar thumbnail after profile data arrives.
     */
    private final ChatDao chatDao;


    /**
     * Only stores the five injected dependencies. No query or request is made until one of the
     * public methods is called.
     */
    @Inject
    public UserRepository(
            Application application,
            AppExecutors appExecutors,
            ServiceApi serviceApi,
            UserDao userDao,
            ChatDao chatDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
        this.userDao = userDao;
        this.chatDao = chatDao;
    }

    /**
     * Logs in with mobile number and password through a single network call; no table is read or
     * written, so a repeated call always makes a new request.
     */
    public LiveData<Resource<LoginInfo>> login(final String mobile, final String password) {
        return new NetworkResource<LoginInfo>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<LoginInfo>> createCall() {
                return serviceApi.loginViaMobile(mobile, password);
            }

            // Left empty, so the LoginInfo is written to no table by this repository; whatever
            // needs it later must take it from the Resource emitted on the returned LiveData.
            @Override
            protected void saveCallResult(@NonNull LoginInfo item) {
            }

        }.asLiveData();
    }


    /**
     * Third-party login: the open id and the profile fields are forwarded to the API exactly as
     * given, and, as with mobile login, the empty save hook keeps nothing locally.
     */
    public LiveData<Resource<LoginInfo>> loginQQ(final String openId,
                                                 final String nickname,
                                                 final String gender,
                                                 final String portrait,
                                                 final String portraitThumb) {
        return new NetworkResource<LoginInfo>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<LoginInfo>> createCall() {
                return serviceApi.loginViaQQ(openId, nickname, gender, portrait, portraitThumb);
            }

            @Override
            protected void saveCallResult(@NonNull LoginInfo item) {
            }

        }.asLiveData();
    }

    /**
     * Login with the code string passed in; the response is not cached, matching the other login
     * methods.
     */
    public LiveData<Resource<LoginInfo>> loginWX(final String code) {
        return new NetworkResource<LoginInfo>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<LoginInfo>> createCall() {
                return serviceApi.loginViaWX(code);
            }

            @Override
            protected void saveCallResult(@NonNull LoginInfo item) {
            }

        }.asLiveData();
    }


    /**
     * Loads one user's full profile. shouldFetch returns true for any cached state, so every call
     * requests fresh data, and the save writes the result into three places: the detail table, the
     * simple-info table and any existing conversation row with that user.
     */
    public LiveData<Resource<UserInfoDetailEntity>> loadUserDetail(final String userId) {
        return new NetworkBoundResource<UserInfoDetailEntity, DTOUserDetail>(appExecutors) {
            @Override
            protected LiveData<UserInfoDetailEntity> loadFromDb() {
                return userDao.loadUserDetailEntity(userId);
            }

            @Override
            protected boolean shouldFetch(UserInfoDetailEntity entity) {
                // Fetches even when a cached row exists, so loadFromDb's row never stands in for
                // the request.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<DTOUserDetail>> createCall() {
                return serviceApi.loadUserDetail(userId);
            }

            @Override
            protected void saveCallResult(@NonNull DTOUserDetail item) {
                // Needed only for the conversation lookup at the end, since conversation rows are
                // found by the pair (login user, viewed user) rather than by the viewed user
                // alone.
                String loginUserId = LoginHelper.getLoginUserId(application);
                // 用户详情
                UserInfoDetailEntity enty = userDao.getUserDetailEntity(userId);
                if (enty != null) {
                    userDao.delete(enty);
                }
                UserInfoDetailEntity entity = new UserInfoDetailEntity();
                // The new row takes the response's userId, while the delete above and the two
                // lookups below use the requested userId passed to this method.
                entity.userId = item.userId;
                entity.nickname = item.nickname;
                entity.gender = item.gender;
                entity.age = item.age;
                entity.bodyHeight = item.bodyHeight;
                entity.avatar = item.avatar;
                entity.avatarThumb = item.avatarThumb;
                entity.tags = item.tags;
                entity.role = item.role;
                entity.location = item.location;
                entity.photoCount = item.photoCount;
                entity.photoListJson = item.photoListJson;
                entity.isFollowing = item.isFollowing;
                entity.signText = item.signText;
                entity.signAudioUrl = item.signAudioUrl;
                entity.signAudioDur = item.signAudioDur;
                entity.wx = item.wx;
                entity.qq = item.qq;
                entity.isVip = item.isVip;
                entity.activeCount = item.activeCount;
                entity.lastActiveJson = item.lastActiveJson;
                entity.giftListJson = item.giftListJson;
                entity.lastLoginTime = item.lastLoginTime;
                entity.dist = item.dist;
                entity.hiCount = item.hiCount;
                entity.followerCount = item.followerCount;
                entity.likedCount = item.likedCount;
                userDao.save(entity);

                // 用户简单信息table
                UserSimpleInfoEntity userSimpleInfoEntity = userDao.getUserSimpleInfoEntity(userId);
                if (userSimpleInfoEntity != null) {
                    userSimpleInfoEntity.nickname = entity.nickname;
                    userSimpleInfoEntity.avatarThumb = entity.avatarThumb;
                    userSimpleInfoEntity.gender = entity.gender;
                    userDao.update(userSimpleInfoEntity);
                } else {
                    userSimpleInfoEntity = new UserSimpleInfoEntity();
                    userSimpleInfoEntity.userId = entity.userId;
                    userSimpleInfoEntity.nickname = entity.nickname;
                    userSimpleInfoEntity.avatarThumb = entity.avatarThumb;
                    userSimpleInfoEntity.gender = entity.gender;
                    userDao.save(userSimpleInfoEntity);
                }

                // 消息table
                ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(loginUserId, userId);
                if (conversationItemEntity != null) {
                    conversationItemEntity.nickname = entity.nickname;
                    conversationItemEntity.avatarThumb = entity.avatarThumb;
                    chatDao.update(conversationItemEntity);
                }
            }

        }.asLiveData();
    }

    /**
     * Loads the short profile, fetching only when no row is cached. Once a row exists this method
     * never refreshes it; fresher values reach it only through loadUserDetail's save, which writes
     * the same three fields.
     */
    public LiveData<Resource<UserSimpleInfoEntity>> loadUserSimpleInfo(final String userId) {
        return new NetworkBoundResource<UserSimpleInfoEntity, DTOUserSimple>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull DTOUserSimple item) {
                // Reads by the requested userId, while a newly created row below takes the
                // response's userId.
                UserSimpleInfoEntity userSimpleInfoEntity = userDao.getUserSimpleInfoEntity(userId);
                if (userSimpleInfoEntity != null) {
                    userSimpleInfoEntity.nickname = item.nickname;
                    // The response field portrait is stored in the avatarThumb column, the same
                    // column loadUserDetail fills from avatarThumb.
                    userSimpleInfoEntity.avatarThumb = item.portrait;
                    userSimpleInfoEntity.gender = item.gender;
                    userDao.update(userSimpleInfoEntity);
                } else {
                    userSimpleInfoEntity = new UserSimpleInfoEntity();
                    userSimpleInfoEntity.userId = item.userId;
                    userSimpleInfoEntity.nickname = item.nickname;
                    userSimpleInfoEntity.avatarThumb = item.portrait;
                    userSimpleInfoEntity.gender = item.gender;
                    userDao.save(userSimpleInfoEntity);
                }
            }

            @Override
            protected boolean shouldFetch(UserSimpleInfoEntity entity) {
                // Example: a null cached row gives true and a request is made; any cached row,
                // however old, gives false and the request is skipped.
                return entity == null;
            }

            @Override
            protected LiveData<UserSimpleInfoEntity> loadFromDb() {
                return userDao.loadUserSimpleInfoEntity(userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<DTOUserSimple>> createCall() {
                return serviceApi.loadUserSimple(userId);
            }
        }.asLiveData();
    }

    /**
     * Loads a single KF user entry, fetching only when the local table gives no row.
     */
    public LiveData<Resource<KFUserItemEntity>> loadFirstKfUser() {
        return new NetworkBoundResource<KFUserItemEntity, KFUser>(appExecutors) {
            @Override
            protected boolean shouldFetch(KFUserItemEntity item) {
                // Null means nothing is cached; any row found by loadFromDb is used as is, without
                // a request.
                return item == null;
            }

            @Override
            protected LiveData<KFUserItemEntity> loadFromDb() {
                return userDao.loadFirstKFUserItemEntity();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<KFUser>> createCall() {
                return serviceApi.loadFirstKfUser();
            }

            @Override
            protected void saveCallResult(@NonNull KFUser item) {
                // These rows are not filtered by login user: every KF row is deleted before the
                // new one is saved, so after a save the table holds just the row from this
                // response.
                List<KFUserItemEntity> list = userDao.getKFUserItemEntityList();
                if (list != null && !list.isEmpty()) {
                    userDao.delete(list.toArray(new KFUserItemEntity[0]));
                }

                KFUserItemEntity entity = new KFUserItemEntity();
                entity.userId = item.userId;
                entity.nickname = item.nickname;
                entity.gender = item.gender;
                entity.imgUrl = item.imgUrl;
                entity.logTime = item.logTime;
                userDao.save(entity);
            }

        }.asLiveData();
    }

    /**
     * Loads the login user's visitor list. The API returns VisitorItemEntity objects directly, so
     * no DTO mapping is needed; the rows are stamped and saved as received.
     */
    public LiveData<Resource<List<VisitorItemEntity>>> loadVisitorItems() {
        return new NetworkBoundResource<List<VisitorItemEntity>, List<VisitorItemEntity>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<VisitorItemEntity> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);
                // Reads the previous rows for this account only; visitor rows saved under other
                // login ids are not touched.
                List<VisitorItemEntity> entityList = userDao.getVisitorItemEntities(loginUserId);
                if (!entityList.isEmpty()) {
                    // 删除旧数据
                    userDao.delete(entityList.toArray(new VisitorItemEntity[0]));
                }

                // Sets each received row's uid to the login user id, which is what loadFromDb
                // filters by; rows saved without it would not show up in this account's list.
                for (VisitorItemEntity entity : item) {
                    entity.uid = loginUserId;
                }
                // All rows are inserted in one save call; an empty response leaves this account
                // with no cached visitors, since the old rows were already deleted.
                userDao.save(item.toArray(new VisitorItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<VisitorItemEntity> entityList) {
                // Requests the list on every call, whatever the cache holds.
                return true;
            }

            @Override
            protected LiveData<List<VisitorItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadVisitorItemEntities(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<VisitorItemEntity>>> createCall() {
                return serviceApi.loadVisitorItems();
            }
        }.asLiveData();
    }

    /**
     * Loads the recommended-user list for the login account. isReload forces a request; otherwise
     * the network is used only when the cache is empty.
     */
    public LiveData<Resource<List<RecommendUserItemEntity>>> loadRecommendUserList(boolean isReload) {
        return new NetworkBoundResource<List<RecommendUserItemEntity>, List<RecommendUserItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<RecommendUserItem> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);

                // Only this account's old rows are deleted, so cached lists of other login ids
                // stay in the table.
                List<RecommendUserItemEntity> entityList = userDao.getRecommendUserItemEntityList(loginUserId);
                if (entityList != null && !entityList.isEmpty()) {
                    // 删除旧数据
                    userDao.delete(entityList.toArray(new RecommendUserItemEntity[0]));
                }

                // Each row is saved individually and the matching conversation row is patched in
                // the same pass, so a response of n users makes n saves plus up to n conversation
                // updates.
                for (RecommendUserItem recommendUserItem : item) {
                    RecommendUserItemEntity entity = new RecommendUserItemEntity();
                    entity.uid = loginUserId;
                    entity.userId = recommendUserItem.userId;
                    entity.nickname = recommendUserItem.nickname;
                    entity.gender = recommendUserItem.gender;
                    entity.headImg = recommendUserItem.headImg;
                    entity.tags = recommendUserItem.tags;
                    entity.signText = recommendUserItem.signText;
                    entity.audioSign = recommendUserItem.audioSign;
                    entity.onlineTime = recommendUserItem.onlineTime;
                    entity.birthday = recommendUserItem.birthday;
                    entity.bodyHeight = recommendUserItem.bodyHeight;
                    entity.vip = recommendUserItem.vip;
                    entity.verification = recommendUserItem.verification;
                    entity.value = recommendUserItem.value;
                    entity.logTime = recommendUserItem.logTime;
                    userDao.save(entity);
                    // update conversation item table
                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(entity.uid,
                            entity.userId);
                    if (conversationItemEntity != null) {
                        conversationItemEntity.nickname = entity.nickname;
                        conversationItemEntity.avatarThumb = entity.headImg;
                        chatDao.update(conversationItemEntity);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(List<RecommendUserItemEntity> entityList) {
                // Example: isReload false with 12 cached rows gives false and the cache is used;
                // isReload false with an empty or null list gives true; isReload true gives true
                // regardless of the cache.
                return isReload || entityList == null || entityList.isEmpty();
            }

            @Override
            protected LiveData<List<RecommendUserItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadRecommendUserItemEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<RecommendUserItem>>> createCall() {
                return serviceApi.loadRecommendUserList();
            }
        }.asLiveData();
    }

    /**
     * Loads the new-user list with the same scheme as the recommended list: filtered by login
     * user, replaced wholesale on each save, fetched when forced or empty.
     */
    public LiveData<Resource<List<NewUserItemEntity>>> loadNewUserList(boolean isReload) {
        return new NetworkBoundResource<List<NewUserItemEntity>, List<NewUserItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<NewUserItem> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);

                // Deletes only the rows stored under the current login user id before inserting
                // the response.
                List<NewUserItemEntity> entityList = userDao.getNewUserItemEntityList(loginUserId);
                if (entityList != null && !entityList.isEmpty()) {
                    // 删除旧数据
                    userDao.delete(entityList.toArray(new NewUserItemEntity[0]));
                }

                // Copies every response field into a new entity stamped with the login user id,
                // saves it, then updates the matching conversation row if one exists.
                for (NewUserItem newUserItem : item) {
                    NewUserItemEntity entity = new NewUserItemEntity();
                    entity.uid = loginUserId;
                    entity.userId = newUserItem.userId;
                    entity.nickname = newUserItem.nickname;
                    entity.gender = newUserItem.gender;
                    entity.headImg = newUserItem.headImg;
                    entity.tags = newUserItem.tags;
                    entity.signText = newUserItem.signText;
                    entity.audioSign = newUserItem.audioSign;
                    entity.logTime = newUserItem.logTime;
                    entity.onlineTime = newUserItem.onlineTime;
                    entity.birthday = newUserItem.birthday;
                    entity.bodyHeight = newUserItem.bodyHeight;
                    entity.vip = newUserItem.vip;
                    entity.verification = newUserItem.verification;
                    userDao.save(entity);
                    // update conversation item table
                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(entity.uid,
                            entity.userId);
                    if (conversationItemEntity != null) {
                        conversationItemEntity.nickname = entity.nickname;
                        conversationItemEntity.avatarThumb = entity.headImg;
                        chatDao.update(conversationItemEntity);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(List<NewUserItemEntity> entityList) {
                // Forced by isReload, otherwise requested only when no rows are cached for this
                // account.
                return isReload || entityList == null || entityList.isEmpty();
            }

            @Override
            protected LiveData<List<NewUserItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadNewUserItemEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<NewUserItem>>> createCall() {
                return serviceApi.loadNewUserList();
            }
        }.asLiveData();
    }

    /**
     * Loads the same-city user list; besides the usual profile fields it stores province, city
     * code, city name and distance for each user.
     */
    public LiveData<Resource<List<SameCityUserItemEntity>>> loadSameCityUserList(boolean isReload) {
        return new NetworkBoundResource<List<SameCityUserItemEntity>, List<SameCityUserItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<SameCityUserItem> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);

                // Clears this account's previous same-city rows so the table reflects only the
                // latest response.
                List<SameCityUserItemEntity> entityList = userDao.getSameCityUserItemEntityList(loginUserId);
                if (entityList != null && !entityList.isEmpty()) {
                    // 删除旧数据
                    userDao.delete(entityList.toArray(new SameCityUserItemEntity[0]));
                }

                // One save per user plus a conversation patch, as in the recommended and new-user
                // lists.
                for (SameCityUserItem sameCityUserItem : item) {
                    SameCityUserItemEntity entity = new SameCityUserItemEntity();
                    entity.uid = loginUserId;
                    entity.userId = sameCityUserItem.userId;
                    entity.nickname = sameCityUserItem.nickname;
                    entity.gender = sameCityUserItem.gender;
                    entity.headImg = sameCityUserItem.headImg;
                    entity.tags = sameCityUserItem.tags;
                    entity.signText = sameCityUserItem.signText;
                    entity.audioSign = sameCityUserItem.audioSign;
                    entity.birthday = sameCityUserItem.birthday;
                    entity.bodyHeight = sameCityUserItem.bodyHeight;
                    entity.vip = sameCityUserItem.vip;
                    entity.verification = sameCityUserItem.verification;
                    entity.province = sameCityUserItem.province;
                    entity.cityCode = sameCityUserItem.cityCode;
                    entity.cityName = sameCityUserItem.cityName;
                    entity.dist = sameCityUserItem.dist;
                    entity.logTime = sameCityUserItem.logTime;
                    entity.onlineTime = sameCityUserItem.onlineTime;
                    userDao.save(entity);

                    // update conversation item table
                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(entity.uid,
                            entity.userId);
                    if (conversationItemEntity != null) {
                        conversationItemEntity.nickname = entity.nickname;
                        conversationItemEntity.avatarThumb = entity.headImg;
                        chatDao.update(conversationItemEntity);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(List<SameCityUserItemEntity> entityList) {
                // Same rule as the other reloadable lists: fetch when isReload is true or the
                // cache is null or empty.
                return isReload || entityList == null || entityList.isEmpty();
            }

            @Override
            protected LiveData<List<SameCityUserItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadSameCityUserItemEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<SameCityUserItem>>> createCall() {
                return serviceApi.loadSameCityUserList();
            }
        }.asLiveData();
    }

    /**
     * Loads the tag list with no local cache; every call makes a request and the empty save hook
     * stores nothing.
     */
    public LiveData<Resource<List<TagItem>>> loadTagList() {
        return new NetworkResource<List<TagItem>>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<List<TagItem>>> createCall() {
                return serviceApi.loadTagList();
            }

            @Override
            protected void saveCallResult(@NonNull List<TagItem> item) {

            }
        }.asLiveData();
    }

    /**
     * Requests a single shake result; nothing is cached, so every call goes to the network.
     */
    public LiveData<Resource<ShakeItem>> loadShakeUserItem() {
        return new NetworkResource<ShakeItem>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<ShakeItem>> createCall() {
                return serviceApi.loadShakeUserItem();
            }

            @Override
            protected void saveCallResult(@NonNull ShakeItem item) {

            }
        }.asLiveData();
    }

    /**
     * Loads users near the given position. The two coordinates are captured here and passed
     * straight to the request, while cached rows are filtered only by login user.
     */
    public LiveData<Resource<List<NearbyUserItemEntity>>> loadNearbyUserItems(Double longitude, Double latitude) {
        return new NetworkBoundResource<List<NearbyUserItemEntity>, List<NearbyUserItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<NearbyUserItem> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);

                // Deletes this account's previous nearby rows so results from an earlier position
                // do not mix with the new ones.
                List<NearbyUserItemEntity> entityList = userDao.getNearbyUserItemEntityList(loginUserId);
                if (entityList != null && !entityList.isEmpty()) {
                    // 删除旧数据
                    userDao.delete(entityList.toArray(new NearbyUserItemEntity[0]));
                }

                // Entities are collected first and inserted with a single save call; unlike the
                // other list methods, no conversation row is updated here.
                List<NearbyUserItemEntity> entities = new ArrayList<>();
                for (NearbyUserItem nearbyUserItem : item) {
                    NearbyUserItemEntity entity = new NearbyUserItemEntity();
                    entity.uid = loginUserId;
                    entity.userId = nearbyUserItem.userId;
                    entity.nickname = nearbyUserItem.nickname;
                    entity.headImg = nearbyUserItem.headImg;
                    entity.tags = nearbyUserItem.tags;
                    entity.signText = nearbyUserItem.signText;
                    entity.dist = nearbyUserItem.dist;
                    entities.add(entity);
                }
                userDao.save(entities.toArray(new NearbyUserItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<NearbyUserItemEntity> entityList) {
                // Always requests, since the cache holds no record of the coordinates it was built
                // from and cannot show that it matches the new position.
                return true;
            }

            @Override
            protected LiveData<List<NearbyUserItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadNearbyUserItemEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<NearbyUserItem>>> createCall() {
                return serviceApi.loadNearbyUserItems(longitude, latitude);
            }
        }.asLiveData();
    }

    /**
     * Sends a text greeting to one user; the ErrorResult response is passed through without being
     * stored.
     */
    public LiveData<Resource<ErrorResult>> sayHi(final String userId, final String content) {
        return new NetworkResource<ErrorResult>(appExecutors) {
            @NonNull
            @Override
            protected LiveData<ApiResponse<ErrorResult>> createCall() {
                return serviceApi.sayHiText(userId, content);
            }

            @Override
            protected void saveCallResult(@NonNull ErrorResult item) {

            }
        }.asLiveData();
    }

    /**
     * Loads the login user's followers, requesting on every call and replacing this account's
     * cached follower rows with the response.
     */
    public LiveData<Resource<List<FollowerItemEntity>>> loadFollowers() {
        return new NetworkBoundResource<List<FollowerItemEntity>, List<FollowerItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<FollowerItem> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);
                List<FollowerItemEntity> oldEntityList = userDao.getFollowerItemEntityList(loginUserId);
                if (oldEntityList != null && !oldEntityList.isEmpty()) {
                    userDao.delete(oldEntityList.toArray(new FollowerItemEntity[0]));
                }

                // Builds all entities before one batch save, so the table is written with a single
                // insert after the old rows are removed.
                List<FollowerItemEntity> followerItemEntityList = new ArrayList<>();
                for (FollowerItem followerItem : item) {
                    FollowerItemEntity entity = new FollowerItemEntity();
                    entity.uid = loginUserId;
                    entity.userId = followerItem.userId;
                    entity.nickname = followerItem.nickname;
                    entity.gender = followerItem.gender;
                    entity.birthday = followerItem.birthday;
                    entity.bodyHeight = followerItem.bodyHeight;
                    entity.headImg = followerItem.headImg;
                    entity.tags = followerItem.tags;
                    entity.signText = followerItem.signText;
                    entity.location = followerItem.location;
                    entity.logTime = followerItem.logTime;
                    followerItemEntityList.add(entity);
                }
                userDao.save(followerItemEntityList.toArray(new FollowerItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<FollowerItemEntity> followerItemEntityList) {
                // Requests on every call regardless of the cached list.
                return true;
            }

            @Override
            protected LiveData<List<FollowerItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadFollowerItemEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<FollowerItem>>> createCall() {
                return serviceApi.loadFollowers();
            }
        }.asLiveData();
    }

    /**
     * Reads the pending group-greeting rows for the login user straight from the DAO, with no
     * network call and no Resource wrapper; these are the rows sayHiGroup clears after a send.
     */
    public LiveData<List<HiGroupItemEntity>> loadHiGroupItems() {
        String loginUserId = LoginHelper.getLoginUserId(application);
        return userDao.loadHiGroupItemEntityList(loginUserId);
    }

    /**
     * Sends one greeting request for a group of users and, once the response arrives, clears the
     * stored group list for the login account.
     */
    public LiveData<Resource<Boolean>> sayHiGroup(List<HiGroupItemEntity> data) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean item) {
                String loginUserId = LoginHelper.getLoginUserId(application);
                List<HiGroupItemEntity> oldEntityList = userDao.getHiGroupItemEntityList(loginUserId);
                if (oldEntityList != null && !oldEntityList.isEmpty()) {
                    userDao.delete(oldEntityList.toArray(new HiGroupItemEntity[0]));
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                // Joins the users' ids with commas. Example: rows with ids 7, 12 and 30 give
                // "7,12,30"; a null or empty list leaves ids as the empty string.
                String ids = "";
                if (data != null && !data.isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (HiGroupItemEntity item : data) {
                        // Adds a separator only once something has been written, so no leading
                        // comma appears before the first id.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(item.userId);
                    }
                    ids = stringBuilder.toString();
                }
                return serviceApi.addHiGroup(ids);
            }

        }.asLiveData();
    }

    /**
     * Loads the featured-user list for the login account, fetched when forced or when nothing is
     * cached, and patches conversation rows as it goes.
     */
    public LiveData<Resource<List<FeaturedUserItemEntity>>> loadFeaturedUserList(boolean isReload) {
        return new NetworkBoundResource<List<FeaturedUserItemEntity>, List<FeaturedUserItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<FeaturedUserItem> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);
                XLog.d(TAG, "uid - {}", loginUserId);
                // Reads the old rows by the same login user id logged above and deletes them
                // before inserting the response.
                List<FeaturedUserItemEntity> oldEntityList = userDao.getFeaturedUserItemEntityList(loginUserId);
                if (oldEntityList != null && !oldEntityList.isEmpty()) {
                    userDao.delete(oldEntityList.toArray(new FeaturedUserItemEntity[0]));
                }

                List<FeaturedUserItemEntity> entityList = new ArrayList<>();
                for (FeaturedUserItem featuredUserItem : item) {
                    FeaturedUserItemEntity entity = new FeaturedUserItemEntity();
                    entity.uid = loginUserId;
                    entity.userId = featuredUserItem.userId;
                    entity.nickname = featuredUserItem.nickname;
                    entity.gender = featuredUserItem.gender;
                    entity.birthday = featuredUserItem.birthday;
                    entity.height = featuredUserItem.height;
                    entity.headImg = featuredUserItem.headImg;
                    entity.headThumbImg = featuredUserItem.headThumbImg;
                    entity.tags = featuredUserItem.tags;
                    entity.signText = featuredUserItem.signText;
                    entity.location = featuredUserItem.location;
                    entity.vip = featuredUserItem.vip;
                    entity.verified = featuredUserItem.verified;
                    entity.value = featuredUserItem.value;
                    entity.videoAuth = featuredUserItem.videoAuth;
                    entity.logTime = featuredUserItem.logTime;
                    // Every fetched row gets blackList 0, so a value set on a cached row does not
                    // survive a refresh, since the old rows were deleted.
                    entity.blackList = 0;
                    entityList.add(entity);

                    // update conversation item table
                    ConversationItemEntity conversationItemEntity = chatDao.getConversationItemEntity(entity.uid,
                            entity.userId);
                    if (conversationItemEntity != null) {
                        conversationItemEntity.nickname = entity.nickname;
                        // Unlike the other lists, which copy headImg, featured rows give the
                        // conversation the thumbnail field headThumbImg.
                        conversationItemEntity.avatarThumb = entity.headThumbImg;
                        chatDao.update(conversationItemEntity);
                    }
                }
                // Inserted in one batch after the loop; the conversation updates inside the loop
                // do not read the featured table, so saving last changes nothing for them.
                userDao.save(entityList.toArray(new FeaturedUserItemEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<FeaturedUserItemEntity> entityList) {
                // Example: a reload request or an empty cache gives true; otherwise the cached
                // featured rows are used without a request.
                return isReload || entityList == null || entityList.isEmpty();
            }

            @Override
            protected LiveData<List<FeaturedUserItemEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadFeaturedUserItemEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<FeaturedUserItem>>> createCall() {
                return serviceApi.loadFeaturedUserList();
            }
        }.asLiveData();
    }

    /**
     * Loads the photo-user list, replacing this account's cached rows on each successful fetch;
     * fetched when forced or when nothing is cached.
     */
    public LiveData<Resource<List<PhotoUserEntity>>> loadPhotoUserList(boolean isReload) {
        return new NetworkBoundResource<List<PhotoUserEntity>, List<PhotoUser>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<PhotoUser> item) {
                String loginUserId = LoginHelper.getLoginUserId(application);
                List<PhotoUserEntity> oldEntityList = userDao.getPhotoUserEntityList(loginUserId);
                if (oldEntityList != null && !oldEntityList.isEmpty()) {
                    userDao.delete(oldEntityList.toArray(new PhotoUserEntity[0]));
                }

                List<PhotoUserEntity> entityList = new ArrayList<>();
                for (PhotoUser photoUser : item) {
                    PhotoUserEntity entity = new PhotoUserEntity();
                    entity.uid = loginUserId;
                    entity.userId = photoUser.userId;
                    entity.gender = photoUser.gender;
                    entity.nickname = photoUser.nickname;
                    entity.headImgThumb = photoUser.headImgThumb;
                    // The entity stores vip as an int: true becomes 1 and false becomes 0.
                    entity.vip = (photoUser.vip ? 1 : 0);
                    entity.photoUrl = photoUser.photoUrl;
                    entity.photoThumbUrl = photoUser.photoThumbUrl;
                    entity.photoCount = photoUser.photoCount;
                    entity.accessCount = photoUser.accessCount;
                    entity.logTime = photoUser.logTime;
                    // Reset to 0 on every refresh, so no blackList value on a cached row carries
                    // over to the newly fetched rows.
                    entity.blackList = 0;

                    entityList.add(entity);
                }
                // Written as one batch once all rows are built; no conversation rows are touched
                // for photo users.
                userDao.save(entityList.toArray(new PhotoUserEntity[0]));
            }

            @Override
            protected boolean shouldFetch(List<PhotoUserEntity> entityList) {
                // Same rule as the other reloadable lists: forced by isReload, otherwise only when
                // the cache is null or empty.
                return isReload || entityList == null || entityList.isEmpty();
            }

            @Override
            protected LiveData<List<PhotoUserEntity>> loadFromDb() {
                String loginUserId = LoginHelper.getLoginUserId(application);
                return userDao.loadPhotoUserEntityList(loginUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<PhotoUser>>> createCall() {
                return serviceApi.loadPhotoUserList();
            }
        }.asLiveData();
    }
}
