package com.evtemex.jy.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.vo.Resource;

import java.util.Objects;

/**
 * A resource that comes from the network only: the network twin of NetworkBoundResource. The reply
 * body is handed to saveCallResult on the disk executor, then delivered as success.
 */
public abstract class NetworkResource<T> {
    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    /**
     * Must run on the main thread; createCall() is called here, so overrides must not rely on
     * subclass fields that are set after this point.
     */
    @MainThread
    NetworkResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        LiveData<ApiResponse<T>> apiResponse = createCall();
        result.addSource(apiResponse, response -> {
            result.removeSource(apiResponse);
            if (response.isSuccessful()) {
                appExecutors.diskIO().execute(() -> {
                    // A reply without a body (e.g. 204) is delivered, but there is nothing to save.
                    if (response.body != null) {
                        saveCallResult(response.body);
                    }
                    appExecutors.mainThread().execute(() -> setValue(Resource.success(response.body)));
                });
            } else {
                setValue(Resource.error(response.errorMessage, null));
            }
        });
    }

    @MainThread
    private void setValue(Resource<T> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    public LiveData<Resource<T>> asLiveData() {
        return result;
    }

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<T>> createCall();

    @WorkerThread
    protected abstract void saveCallResult(@NonNull T item);
}
