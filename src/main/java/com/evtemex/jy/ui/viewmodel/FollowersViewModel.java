/*
 * Loads the follower list for the UI by passing straight through to UserRepository.loadFollowers;
 * the view model keeps no state of its own beyond the repository that Dagger injects in the
 * constructor.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.di.DaggerFollowersViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class FollowersViewModel extends AndroidViewModel {

    @Inject
    public UserRepository userRepository;

    public FollowersViewModel(@NonNull Application application) {
        super(application);
        DaggerFollowersViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);
    }

    /**
     * Nothing is cached here; each call asks the repository again.
     */
    public LiveData<Resource<List<FollowerItemEntity>>> loadFollowers() {
        return userRepository.loadFollowers();
    }
}
