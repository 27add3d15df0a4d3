/*
 * Wraps four red-packet server calls (send, look up, receive and list) and returns each as
 * LiveData of Resource through NetworkResource. Nothing is written locally: every saveCallResult
 * is empty, so results reach callers only through the returned LiveData.
 */
package com.evtemex.jy.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.dto.RedPacketInfo;
import com.evtemex.jy.dto.RedPacketItem;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RedPacketRepository {
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;

    @Inject
    public RedPacketRepository(AppExecutors appExecutors,
                               ServiceApi serviceApi) {
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * receiverId and points are captured by the anonymous class and passed unchanged to ServiceApi
     * when createCall runs.
     */
    public LiveData<Resource<RedPacketInfo>> sentRedPacket(String receiverId, Integer points) {
        return new NetworkResource<RedPacketInfo>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull RedPacketInfo info) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<RedPacketInfo>> createCall() {
                return serviceApi.sentRedPacket(receiverId, points);
            }
        }.asLiveData();
    }

    /**
     * Looks up a packet by id through loadRedPacketInfo. recvRedPacket takes the same kind of id
     * but calls a different endpoint.
     */
    public LiveData<Resource<RedPacketInfo>> loadRedPacket(String redPacketId) {
        return new NetworkResource<RedPacketInfo>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull RedPacketInfo info) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<RedPacketInfo>> createCall() {
                return serviceApi.loadRedPacketInfo(redPacketId);
            }
        }.asLiveData();
    }

    /**
     * Passes the packet id to ServiceApi.recvRedPacket and returns the RedPacketInfo the server
     * sends back.
     */
    public LiveData<Resource<RedPacketInfo>> recvRedPacket(String redPacketId) {
        return new NetworkResource<RedPacketInfo>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull RedPacketInfo info) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<RedPacketInfo>> createCall() {
                return serviceApi.recvRedPacket(redPacketId);
            }
        }.asLiveData();
    }

    /**
     * Takes no parameters, so the whole list the server returns comes back in a single Resource.
     */
    public LiveData<Resource<List<RedPacketItem>>> loadRedPacketList() {
        return new NetworkResource<List<RedPacketItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<RedPacketItem> list) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<RedPacketItem>>> createCall() {
                return serviceApi.loadRedPacketList();
            }
        }.asLiveData();
    }
}
