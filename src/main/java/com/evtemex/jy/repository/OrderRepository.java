/*
 * Places three kinds of order through ServiceApi: addVipOrder with an int value, addQbOrder with
 * an int index and addShellOrder with a string id. Each method wraps its call in a NetworkResource
 * and returns that resource's LiveData. Every saveCallResult is empty and no DAO is injected, so
 * this class writes nothing to local storage; the order result reaches callers only through the
 * returned LiveData.
 */
package com.evtemex.jy.repository;

import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.dto.QbOrderResult;
import com.evtemex.jy.dto.ShellOrderResult;
import com.evtemex.jy.dto.VipOrderResult;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderRepository {
    private final ServiceApi serviceApi;
    private final AppExecutors appExecutors;


    @Inject
    public OrderRepository(AppExecutors appExecutors, ServiceApi serviceApi) {
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * vipVal goes to the server unchanged; no range check happens here.
     */
    public LiveData<Resource<VipOrderResult>> addVipOrder(int vipVal) {
        return new NetworkResource<VipOrderResult>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<VipOrderResult>> createCall() {
                return serviceApi.addVipOrder(vipVal);
            }

            // With no DAO held here there is nothing to persist the order into, so this stays
            // empty.
            @Override
            protected void saveCallResult(VipOrderResult result) {
            }
        }.asLiveData();
    }

    public LiveData<Resource<QbOrderResult>> addQbOrder(int qbIndex) {
        return new NetworkResource<QbOrderResult>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<QbOrderResult>> createCall() {
                return serviceApi.addQbOrder(qbIndex);
            }

            @Override
            protected void saveCallResult(QbOrderResult result) {
            }
        }.asLiveData();
    }

    public LiveData<Resource<ShellOrderResult>> addShellOrder(String shellId) {
        return new NetworkResource<ShellOrderResult>(appExecutors) {
            @Override
            protected LiveData<ApiResponse<ShellOrderResult>> createCall() {
                return serviceApi.addShellOrder(shellId);
            }

            @Override
            protected void saveCallResult(ShellOrderResult result) {
            }
        }.asLiveData();
    }
}
