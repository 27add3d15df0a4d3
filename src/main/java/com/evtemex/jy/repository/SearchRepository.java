/*
 * Runs a keyword search on the server and returns the matching items as LiveData of Resource.
 * Results are not stored locally, because saveCallResult is empty.
 */
package com.evtemex.jy.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.dto.SearchResultItem;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchRepository {
    private final AppExecutors appExecutors;
    private final ServiceApi serviceApi;

    @Inject
    public SearchRepository(AppExecutors appExecutors, ServiceApi serviceApi) {
        this.appExecutors = appExecutors;
        this.serviceApi = serviceApi;
    }

    /**
     * kw goes unchanged to ServiceApi.search when the call is created. Each search builds a new
     * NetworkResource, so every call is a separate request.
     */
    public LiveData<Resource<List<SearchResultItem>>> search(String kw) {
        return new NetworkResource<List<SearchResultItem>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<SearchResultItem> resultList) {
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<SearchResultItem>>> createCall() {
                return serviceApi.search(kw);
            }
        }.asLiveData();
    }
}
