/*
 * Keeps the logged-in user's VIP period in a local table and offers the server's VIP price list.
 * loadMyVip reads the row for the current login user id and fetches from the server when forced or
 * when no row exists. It then copies the period fields into that user's row and checks validity
 * with VipHelper against the stored row. loadVipPriceList is a plain network call whose result is
 * not stored.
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
import com.evtemex.jy.content.VipHelper;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.dao.VipDao;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.dto.VipPriceList;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VipRepository {
    /**
     * Used only to look up the login user id through LoginHelper.
     */
    private final Application application;
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;

    private final VipDao vipDao;
    private final UserDao userDao;

    @Inject
    public VipRepository(Application application, AppExecutors appExecutors, ServiceApi serviceApi, VipDao vipDao, UserDao userDao) {
        this.application = application;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
        this.vipDao = vipDao;
        this.userDao = userDao;
    }

    /**
     * forceFetch is captured for shouldFetch; passing false lets an existing cached row stand.
     */
    public LiveData<Resource<VipEntity>> loadMyVip(boolean forceFetch) {
        return new NetworkBoundResource<VipEntity, VipEntity>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull VipEntity vipEntity) {
                // The row is keyed by the local login id, not by any id in the reply, so the
                // server's answer is always filed under the current user.
                String userId = LoginHelper.getLoginUserId(application);
                // Updates the row when the user already has one and inserts a new row otherwise.
                // Both paths set userId and copy the same four time fields: startTime, endTime,
                // updateTime and logTime.
                VipEntity tmp = vipDao.getVipEntity(userId);
                if (tmp != null) {
                    tmp.userId = userId;
                    tmp.startTime = vipEntity.startTime;
                    tmp.endTime = vipEntity.endTime;
                    tmp.updateTime = vipEntity.updateTime;
                    tmp.logTime = vipEntity.logTime;

                    vipDao.update(tmp);
                } else {
                    tmp = new VipEntity();
                    tmp.userId = userId;
                    tmp.startTime = vipEntity.startTime;
                    tmp.endTime = vipEntity.endTime;
                    tmp.updateTime = vipEntity.updateTime;
                    tmp.logTime = vipEntity.logTime;

                    vipDao.save(tmp);
                }

                // Reads the row that was just written, so the VIP check runs on the stored values.
                tmp = vipDao.getVipEntity(userId);
                if (tmp != null) {
                    // The profile row is looked up with the same user id, and the flag is only set
                    // when both that row and the VIP row exist.
                    MyInfoDetailEntity entity = userDao.getMyInfoEntity(userId);
                    if (entity != null) {
                        // The vip flag on the profile object takes the result of
                        // VipHelper.isValidateVip for this row.
                        entity.vip = VipHelper.isValidateVip(tmp);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable VipEntity vipEntity) {
                // Example: forceFetch false with a cached row gives false, so no request is made;
                // forceFetch true, or no cached row, gives true.
                return forceFetch || vipEntity == null;
            }

            @NonNull
            @Override
            protected LiveData<VipEntity> loadFromDb() {
                // The query here and the save both use LoginHelper.getLoginUserId, so they refer
                // to the same user as long as the login does not change in between.
                String userId = LoginHelper.getLoginUserId(application);
                return vipDao.loadVipEntity(userId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<VipEntity>> createCall() {
                return serviceApi.loadMyVip();
            }
        }.asLiveData();
    }

    /**
     * Fetches the price list on every call and hands it over only through the returned LiveData.
     */
    public LiveData<Resource<VipPriceList>> loadVipPriceList() {
        return new NetworkResource<VipPriceList>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull VipPriceList vipPriceList) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<VipPriceList>> createCall() {
                return serviceApi.loadVipPriceList();
            }
        }.asLiveData();
    }
}
