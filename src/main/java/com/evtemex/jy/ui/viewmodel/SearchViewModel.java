/*
 * Runs searches for the UI: a query string stored in searchArg is mapped by switchMap to the
 * LiveData from SearchRepository.search, and observers of search() receive the Resource-wrapped
 * result list. The constructor injects searchRepository through a Dagger component before the
 * switchMap is built, so the field is set before any query can reach the lambda.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerSearchViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.SearchResultItem;
import com.evtemex.jy.repository.SearchRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class SearchViewModel extends AndroidViewModel {

    /**
     * Current query; each setValue, even one repeating the previous text, runs the switchMap
     * lambda again for active observers.
     */
    private final MutableLiveData<String> searchArg = new MutableLiveData<>();

    private final LiveData<Resource<List<SearchResultItem>>> searchCallback;

    @Inject
    public SearchRepository searchRepository;

    public SearchViewModel(@NonNull Application application) {
        super(application);
        // @formatter:off
        DaggerSearchViewModelComponent.builder()
                                      .appModule(new AppModule(application))
                                      .build()
                                      .inject(this);

        // Only the newest query's repository LiveData feeds searchCallback, so results from an
        // earlier query stop arriving once a new one is set; a null query gives
        // AbsentLiveData.create() instead.
        searchCallback = Transformations.switchMap(searchArg,
                (arg) -> {
                    if (arg == null) {
                        return AbsentLiveData.create();
                    } else {
                        return searchRepository.search(arg);
                    }
                });
        // @formatter:on
    }

    public LiveData<Resource<List<SearchResultItem>>> search() {
        return searchCallback;
    }

    /**
     * Main-thread only because of setValue; setSearchArgs("cat") makes searchCallback call
     * search("cat").
     */
    public void setSearchArgs(String arg) {
        searchArg.setValue(arg);
    }
}
