/*
 * Fetches the WeChat Pay parameters for an order id through ServiceApi and returns them to the
 * caller as the LiveData of a NetworkResource. Nothing is stored locally.
 */
package com.evtemex.jy.repository;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.dto.WxPayParams;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PayRepository {
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;

    @Inject
    public PayRepository(AppExecutors appExecutors, ServiceApi serviceApi) {
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    public LiveData<Resource<WxPayParams>> getWxPayParams(String orderId) {
        return new NetworkResource<WxPayParams>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<WxPayParams>> createCall() {
                return serviceApi.getWxPayParams(orderId);
            }

            // There is no local store for payment parameters, so this stays empty.
            @Override
            protected void saveCallResult(WxPayParams result) {
            }
        }.asLiveData();
    }
}
