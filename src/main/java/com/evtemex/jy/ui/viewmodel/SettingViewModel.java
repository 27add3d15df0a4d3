/*
 * Drives logout for the settings screen: requestLogout() pushes a fresh random string into
 * logoutArgs, and a switchMap turns each push into the LiveData from MyRepository.logout(). The
 * string's content is never read; its non-null arrival alone triggers the call. myInfoRepository
 * is injected through a Dagger component in the constructor before the mapping is wired.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerSettingViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.MyRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.UUID;

import javax.inject.Inject;

public class SettingViewModel extends AndroidViewModel {

    /**
     * Trigger value only: the switchMap ignores what the string says and reacts to each new value.
     */
    private final MutableLiveData<String> logoutArgs = new MutableLiveData<>();

    private final LiveData<Resource<Boolean>> logoutCallback;

    @Inject
    public MyRepository myInfoRepository;

    public SettingViewModel(@NonNull Application application) {
        super(application);
        // @formatter:off
        DaggerSettingViewModelComponent.builder()
                                       .appModule(new AppModule(application))
                                       .build()
                                       .inject(this);

        // The lambda receives args only to test for null; any non-null value leads to
        // myInfoRepository.logout(), and a later trigger replaces the earlier logout LiveData.
        logoutCallback = Transformations.switchMap(logoutArgs,
                (args) -> {
                    if (args == null) {
                        return AbsentLiveData.create();
                    } else {
                        return myInfoRepository.logout();
                    }
                });
        // @formatter:on
    }

    public LiveData<Resource<Boolean>> logout() {
        return logoutCallback;
    }

    /**
     * A random UUID gives a non-null value each time; this must be called on the main thread
     * because it uses setValue.
     */
    public void requestLogout() {
        logoutArgs.setValue(UUID.randomUUID().toString());
    }
}
