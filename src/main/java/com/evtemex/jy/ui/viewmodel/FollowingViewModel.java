/*
 * Follows and unfollows users and loads the following list through FollowingRepository. Adding and
 * cancelling each use an argument holder plus a switchMap result: observe addFollowing or
 * cancelFollowing, then set the target userId. Each set value makes one repository call whose
 * Resource is forwarded to observers. The two actions are independent, so an add and a cancel in
 * flight at the same time report on separate LiveData. loadAttentionItems goes straight to the
 * repository.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.FollowingItemEntity;
import com.evtemex.jy.di.DaggerFollowingViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.FollowingRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class FollowingViewModel extends AndroidViewModel {

    @Inject
    public FollowingRepository followingRepository;

    /**
     * Holds the userId to unfollow; while no value is set, cancelFollowingCallback stays idle.
     */
    private final MutableLiveData<String> cancelFollowingArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> cancelFollowingCallback;

    private final MutableLiveData<String> addFollowingArg = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> addFollowingCallback;

    public FollowingViewModel(@NonNull Application application) {
        super(application);
        DaggerFollowingViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build().inject(this);
        // Setting a second userId before the first call finishes switches to the new call's
        // LiveData, so the first result is no longer delivered.
        cancelFollowingCallback = Transformations.switchMap(cancelFollowingArgs, s -> {
            if (s == null) return AbsentLiveData.create();
            return followingRepository.cancelFollowing(s);
        });
        addFollowingCallback = Transformations.switchMap(addFollowingArg, s -> {
            if (s == null) return AbsentLiveData.create();
            return followingRepository.addFollowing(s);
        });
    }

    public LiveData<Resource<List<FollowingItemEntity>>> loadAttentionItems() {
        return followingRepository.loadFollowingList();
    }

    public LiveData<Resource<Boolean>> addFollowing() {
        return addFollowingCallback;
    }

    public void setAddFollowingArgs(String userId) {
        addFollowingArg.setValue(userId);
    }

    public LiveData<Resource<Boolean>> cancelFollowing() {
        return cancelFollowingCallback;
    }

    public void setCancelFollowingArgs(String userId) {
         cancelFollowingArgs.setValue(userId);
    }

}
