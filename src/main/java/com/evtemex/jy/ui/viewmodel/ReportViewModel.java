/*
 * Keeps a report request alive across configuration changes: the caller stores a (type, content)
 * pair, and a switchMap turns each new pair into the LiveData returned by AppRepository.report.
 * The constructor first injects appRepository through a Dagger component and then wires the
 * switchMap, and the UI observes submitReport() to get the result.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerReportViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class ReportViewModel extends AndroidViewModel {

    /**
     * Latest (type, content) pair; every setValue here starts a new repository call for anyone
     * observing reportCallback.
     */
    private final MutableLiveData<Pair<String, String>> reportArgs = new MutableLiveData<>();

    private final LiveData<Resource<Boolean>> reportCallback;

    @Inject
    public AppRepository appRepository;

    public ReportViewModel(@NonNull Application application) {
        super(application);
        // @formatter:off
        DaggerReportViewModelComponent.builder()
                                      .appModule(new AppModule(application))
                                      .build()
                                      .inject(this);

        // switchMap runs the lambda only while reportCallback is observed, and a newer pair drops
        // the previous repository LiveData for the new one; a null pair maps to
        // AbsentLiveData.create() with no repository call.
        reportCallback = Transformations.switchMap(reportArgs,
                (args) -> {
                    if (args == null) {
                        return AbsentLiveData.create();
                    } else {
                        return appRepository.report(args.first, args.second);
                    }
                });
        // @formatter:on
    }

    public LiveData<Resource<Boolean>> submitReport() {
        return reportCallback;
    }

    /**
     * Uses setValue, so it must run on the main thread; for example, setReportArgs("a", "b") makes
     * reportCallback call report("a", "b").
     */
    public void setReportArgs(String type, String content) {
        reportArgs.setValue(new Pair<>(type, content));
    }
}
