/*
 * Submits user feedback text through AppRepository. Observe submitFeedback, then call
 * setFeedbackArgs; each text that is set runs one appRepository.submitFeedback call through
 * switchMap and forwards its Resource to observers. Results from an earlier submission are dropped
 * once a newer one is set.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerFeedbackViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class FeedbackViewModel extends AndroidViewModel {

    @Inject
    public AppRepository appRepository;

    private final MutableLiveData<String> submitArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> submitCallback;

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        DaggerFeedbackViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build().inject(this);
        // A null text reaches here only through setFeedbackArgs(null), and in that case the
        // repository is not called.
        submitCallback = Transformations.switchMap(submitArgs, content -> {
            if (content == null) return AbsentLiveData.create();
            return appRepository.submitFeedback(content);
        });
    }

    public LiveData<Resource<Boolean>> submitFeedback() {
        return submitCallback;
    }

    public void setFeedbackArgs(String content) {
        submitArgs.setValue(content);
    }

}
