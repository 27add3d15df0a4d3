/*
 * Binds a phone number to the logged-in account in two server steps: first request an SMS code,
 * then submit the mobile number, code and password. Each step returns the LiveData of a
 * NetworkResource for the caller to observe. Only the bind step writes local data: it copies the
 * bound number into the current user's cached profile row through UserDao. The code request stores
 * nothing.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.dto.MobileBindResult;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MobileRepository {
    private final AppExecutors appExecutors;
    private final Application application;
    private final UserDao userDao;
    private final ServiceApi serviceApi;

    @Inject
    public MobileRepository(Application application, UserDao userDao, AppExecutors appExecutors, ServiceApi serviceApi) {
        this.application = application;
        this.userDao = userDao;
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    public LiveData<Resource<Boolean>> getBindMobileSmsCode(String mobile) {
        return new NetworkResource<Boolean>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<Boolean>> createCall() {
                return serviceApi.getBindMobileSmsCode(mobile);
            }

            // The code request has no local data to save, so this stays empty.
            @Override
            protected void saveCallResult(Boolean data) {
            }
        }.asLiveData();
    }

    public LiveData<Resource<MobileBindResult>> bindMobile(String mobile, String code, String pwd) {
        return new NetworkResource<MobileBindResult>(appExecutors) {

            @Override
            protected LiveData<ApiResponse<MobileBindResult>> createCall() {
                // Arguments go in as mobile, pwd, code, which differs from this method's own
                // parameter order; keep the two in step when editing either signature.
                return serviceApi.bindMobile(mobile, pwd, code);
            }

            @Override
            protected void saveCallResult(MobileBindResult data) {
                String myUserId = LoginHelper.getLoginUserId(application);
                // With no cached profile row for the current user there is nothing to update.
                MyInfoDetailEntity detailEntity = userDao.getMyInfoEntity(myUserId);
                if (detailEntity != null) {
                    // Only the mobile field is taken from the result; every other cached profile
                    // field keeps its value.
                    detailEntity.mobile = data.mobile;
                    userDao.update(detailEntity);
                }
            }
        }.asLiveData();
    }
}
