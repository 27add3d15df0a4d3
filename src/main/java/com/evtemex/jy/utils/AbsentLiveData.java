/*
 * Gives switchMap a source that emits null once and never changes, instead of returning null
 * itself.
 */
package com.evtemex.jy.utils;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that holds null; used in switchMap when there is nothing to load.
 */
public class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        // postValue hands the null value to the main thread, so observers get it after the current
        // work.
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
