/*
 * Exposes one LiveData of Resource states that first reads cached data, then may run a blocking
 * task on the disk executor, save its result and read the cache again. The constructor subscribes
 * to loadFromDb, and shouldFetch decides on the first emission. If it returns false, the cache is
 * attached as success. If it returns true, the cache is shown as loading while process and
 * saveCallResult run, and then a fresh loadFromDb query is attached as success.
 */
package com.evtemex.jy.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.vo.Resource;

import java.util.Objects;

public abstract class BackgroundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    BackgroundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        result.setValue(Resource.loading(null));
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();

        // MediatorLiveData rejects adding the same source again with a different observer, so this
        // first-emission observer removes itself before either branch attaches dbSource again.
        result.addSource(dbSource, data -> {
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        appExecutors.diskIO().execute(() -> {
            RequestType requestType = process();
            saveCallResult(requestType);
            // addSource must run on the main thread. The old loading source is removed before this
            // new success source is attached.
            appExecutors.mainThread().execute(() -> {
                result.removeSource(dbSource);
                result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData)));
            });
        });
    }

    /**
     * Skips a value equal by Objects.equals to the current one, so identical emissions do not
     * notify observers again.
     */
    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    protected abstract LiveData<ResultType> loadFromDb();

    protected abstract boolean shouldFetch(ResultType data);

    protected abstract RequestType process();

    protected abstract void saveCallResult(RequestType requestType);
}
