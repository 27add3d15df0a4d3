package com.evtemex.jy.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ApiResponse;
import com.evtemex.jy.vo.Resource;

import java.util.Objects;

/**
 * A generic class that can provide a resource backed by both the sqlite database and the network.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Must run on the main thread, because setValue and addSource are called here directly.
     */
    @MainThread
    NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        LiveData<ResultType> ldbSource = loadFromDb();
        result.addSource(ldbSource, data -> {
            // The first database value is used only to decide whether to fetch, then its listener
            // is removed so that decision is made once.
            result.removeSource(ldbSource);
            //WARNING, do not use "data" as the result type, use ldbSource
            if (shouldFetch(data)) {
                fetchFromNetwork(ldbSource);
            } else {
                result.addSource(ldbSource, dbData -> setValue(Resource.success(dbData)));
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Skips equal values so observers are not notified twice with the same state.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> ldbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // we re-attach ldb as a new source,
        // it will dispatch its latest value quickly
        result.addSource(ldbSource, data -> setValue(Resource.loading(data)));
        result.addSource(apiResponse, response -> {
            // Both sources are detached before the result is handled, so a late database emission
            // cannot overwrite the final state.
            result.removeSource(apiResponse);
            result.removeSource(ldbSource);
            if (response.isSuccessful()) {
                // saveCallResult writes to the database, so it runs on the disk executor, and the
                // result is re-attached on the main thread.
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(processResponse(response));
                    appExecutors.mainThread().execute(() ->
                            // we specially request a new live data,
                            // because we will get immediately last inserted
                            // value if we used ldb, and do not want to block UI waiting db
                            // operation, so when this operation is done, we will get notified
                            result.addSource(loadFromDb(),
                                    newData -> setValue(Resource.success(newData)))
                    );
                });
            } else {
                onFetchFailed();
                // On failure, the cached database value is still delivered together with the error
                // message.
                result.addSource(ldbSource,
                        newData -> setValue(Resource.error(response.errorMessage, newData)));
            }
        });
    }

    protected void onFetchFailed() {
    }

    /**
     * Returns the same MediatorLiveData every time; it starts in the loading state.
     */
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @WorkerThread
    protected RequestType processResponse(ApiResponse<RequestType> response) {
        return response.body;
    }

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    protected abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();
}
