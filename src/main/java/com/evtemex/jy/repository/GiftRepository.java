/*
 * Keeps three kinds of gift data: the gift catalogue and the user's own gift list, both cached per
 * logged-in user, and a local count of gifts sent, kept per recipient and gift. The two list loads
 * are NetworkBoundResource objects. Each one reads rows for the id that LoginHelper reports,
 * always asks for a fetch, and on a server result deletes the user's old rows before inserting
 * converted ones. Sending a gift is a NetworkResource: the server call comes first, and only a
 * true reply changes the local count. All database access goes through one GiftDao, which is
 * shared by the three entity types.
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
import com.evtemex.jy.db.dao.GiftDao;
import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.db.entity.UserGiftItemEntity;
import com.evtemex.jy.dto.GiftItem;
import com.evtemex.jy.dto.MyGiftItem;
import com.evtemex.jy.vo.Resource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 礼物仓库
 */
@Singleton
public class GiftRepository {
    /**
     * Used only as the context from which LoginHelper reads the current user id.
     */
    private final Application application;
    private final AppExecutors appExecutors;
    private final GiftDao giftDao;
    private final ServiceApi serviceApi;

    @Inject
    public GiftRepository(Application application,
                          AppExecutors appExecutors,
                          GiftDao giftDao,
                          ServiceApi serviceApi) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.giftDao = giftDao;
        this.serviceApi = serviceApi;
    }

    /**
     * 加载礼物列表
     *
     * @return LiveData<Resource < List < GiftItemEntity>>>
     */
    public LiveData<Resource<List<GiftItemEntity>>> loadGiftList() {
        // The server sends GiftItem objects, but the cache stores GiftItemEntity rows, so
        // saveCallResult converts each one.
        return new NetworkBoundResource<List<GiftItemEntity>, List<GiftItem>>(appExecutors) {
            @SuppressLint("RestrictedApi")
            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<GiftItem> item) {
                String currentUserId = LoginHelper.getLoginUserId(application);
                // 1、先删除该用户的所有礼物
                List<GiftItemEntity> entities = giftDao.getGiftItemEntityList(currentUserId);
                // The null and empty check skips the delete call when this user has nothing
                // cached.
                if (entities != null && !entities.isEmpty()) {
                    giftDao.delete(entities.toArray(new GiftItemEntity[0]));
                }
                // 2、然后添加到该用户的所有礼物
                entities = new ArrayList<>();
                // Each returned gift becomes one row tagged with the current user in uid. For
                // example, 4 cached rows and 6 returned gifts end in 4 deletes and 6 inserts. An
                // empty reply clears the user's rows and saves a zero-length array.
                for (GiftItem giftItem : item) {
                    GiftItemEntity entity = new GiftItemEntity();
                    entity.uid = currentUserId;
                    entity.giftId = giftItem.giftId;
                    entity.name = giftItem.name;
                    entity.imgUrl = giftItem.imgUrl;
                    entity.price = giftItem.price;
                    entity.discount = giftItem.discount;
                    entity.logTime = giftItem.logTime;
                    entities.add(entity);
                }
                giftDao.save(entities.toArray(new GiftItemEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<List<GiftItemEntity>> loadFromDb() {
                // Reads rows for the same user id that saveCallResult writes, so another account's
                // cached gifts are not shown.
                String currentUserId = LoginHelper.getLoginUserId(application);
                return giftDao.loadGiftItemEntityList(currentUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<GiftItem>>> createCall() {
                return serviceApi.loadGiftList();
            }

            @Override
            protected boolean shouldFetch(@Nullable List<GiftItemEntity> giftItemData) {
                // Returning true asks for a fetch every time, whatever the cache holds.
                return true;
            }
        }.asLiveData();
    }

    /**
     * 加载我的礼物列表
     *
     * @return LiveData<Resource < List < MyGiftItemEntity>>>
     */
    public LiveData<Resource<List<MyGiftItemEntity>>> loadMyGiftList() {
        // Uses the same replace-all pattern as loadGiftList, but for MyGiftItem, which also
        // carries itemId, userId, nickname, avatar and count.
        return new NetworkBoundResource<List<MyGiftItemEntity>, List<MyGiftItem>>(appExecutors) {
            @SuppressLint("RestrictedApi")
            @WorkerThread
            @Override
            protected void saveCallResult(@NonNull List<MyGiftItem> item) {
                String currentUserId = LoginHelper.getLoginUserId(application);
                // 1、先删除该用户的所有我的礼物
                List<MyGiftItemEntity> entities = giftDao.getMyGiftItemEntityList(currentUserId);
                // The delete call is skipped when nothing is cached for this user.
                if (entities != null && !entities.isEmpty()) {
                    giftDao.delete(entities.toArray(new MyGiftItemEntity[0]));
                }
                // 2、将我的礼物信息存储到本地
                entities = new ArrayList<>();
                for (MyGiftItem myGiftItem : item) {
                    MyGiftItemEntity entity = new MyGiftItemEntity();
                    // itemId is copied from the server, while uid is always the current user and
                    // not a server field.
                    entity.itemId = myGiftItem.itemId;
                    entity.uid = currentUserId;
                    entity.userId = myGiftItem.userId;
                    entity.nickname = myGiftItem.nickname;
                    entity.avatar = myGiftItem.avatar;
                    entity.giftId = myGiftItem.giftId;
                    entity.name = myGiftItem.name;
                    entity.imgUrl = myGiftItem.imgUrl;
                    entity.count = myGiftItem.count;
                    entity.price = myGiftItem.price;
                    entity.discount = myGiftItem.discount;
                    entity.logTime = myGiftItem.logTime;
                    entities.add(entity);
                }
                giftDao.save(entities.toArray(new MyGiftItemEntity[0]));
            }

            @NonNull
            @Override
            protected LiveData<List<MyGiftItemEntity>> loadFromDb() {
                // Scoped by the same user id that saveCallResult writes.
                String currentUserId = LoginHelper.getLoginUserId(application);
                return giftDao.loadMyGiftItemEntityList(currentUserId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<MyGiftItem>>> createCall() {
                return serviceApi.loadMyGiftList();
            }

            @Override
            protected boolean shouldFetch(@Nullable List<MyGiftItemEntity> myGiftItemData) {
                // Always asks for a fetch, whatever the cache holds.
                return true;
            }
        }.asLiveData();
    }

    /**
     * 送出礼物
     *
     * @param userId   赠送给哪个用户ID
     * @param giftId   礼物ID
     * @param name     礼物名字
     * @param imgUrl   图标URL
     * @param sentCount 送出的数量
     * @return LiveData<Resource < Boolean>>
     */
    public LiveData<Resource<Boolean>> sentGift(String userId, String giftId, String name, String imgUrl, Integer sentCount) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull Boolean success) {
                // A false reply writes nothing. On true, the count row is looked up by recipient
                // userId and giftId, not by the logged-in user.
                if (success) {
                    UserGiftItemEntity entity = giftDao.getUserGiftItemEntity(userId, giftId);
                    if (entity != null) {
                        entity.name = name;
                        entity.imgUrl = imgUrl;
                        // Adds the number sent to the existing count, so a row with count 3 and
                        // sentCount 2 becomes 5. The name and imgUrl passed in overwrite the
                        // stored ones, and logTime is reset to the current time in milliseconds.
                        entity.count += sentCount;
                        entity.logTime = System.currentTimeMillis();
                        giftDao.update(entity);
                    } else {
                        // If no row exists yet for this recipient and gift, a new row starts its
                        // count at sentCount.
                        entity = new UserGiftItemEntity();
                        entity.userId = userId;
                        entity.giftId = giftId;
                        entity.name = name;
                        entity.imgUrl = imgUrl;
                        entity.count = sentCount;
                        entity.logTime = System.currentTimeMillis();
                        giftDao.save(entity);
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                // name and imgUrl are not sent to the server. They are used only for the local row
                // written in saveCallResult.
                return serviceApi.sentGift(userId, giftId, sentCount);
            }
        }.asLiveData();
    }
}
