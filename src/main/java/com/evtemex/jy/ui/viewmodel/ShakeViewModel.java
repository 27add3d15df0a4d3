/*
 * Loads a shake-matched user item on demand: refreshShakeUser() writes the current time into
 * refreshTime, and a switchMap maps each write to UserRepository.loadShakeUserItem(). The time
 * string acts only as a trigger, because the lambda never passes it to the repository.
 * userRepository is injected through a Dagger component in the constructor.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerShakeViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.ShakeItem;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class ShakeViewModel extends AndroidViewModel {

    /**
     * Holds the last refresh time as text; only whether a new value arrives matters, not its
     * content.
     */
    private final MutableLiveData<String> refreshTime = new MutableLiveData<>();

    private final LiveData<Resource<ShakeItem>> shakeUserItem;

    @Inject
    public UserRepository userRepository;

    public ShakeViewModel(@NonNull Application application) {
        super(application);
        // @formatter:off
        DaggerShakeViewModelComponent.builder()
                                     .appModule(new AppModule(application))
                                     .build()
                                     .inject(this);

        // For each non-null time the lambda calls loadShakeUserItem() with no arguments, and
        // shakeUserItem switches to that new LiveData, dropping the previous one.
        shakeUserItem = Transformations.switchMap(refreshTime,
                time -> {
                    if (time == null) {
                        return AbsentLiveData.create();
                    } else {
                        return userRepository.loadShakeUserItem();
                    }
                }
        );
        // @formatter:on
    }

    public LiveData<Resource<ShakeItem>> loadShakeUserItem() {
        return shakeUserItem;
    }

    /**
     * For example, a clock of 1700000000000 ms is stored as "1700000000000"; it uses setValue, so
     * it must run on the main thread.
     */
    public void refreshShakeUser() {
        refreshTime.setValue(String.valueOf(System.currentTimeMillis()));
    }
}
