/*
 * Exposes the tag list for the UI by handing on UserRepository.loadTagList(), with no trigger
 * LiveData or switchMap in between. userRepository is injected through a Dagger component in the
 * constructor, which must happen before loadTagList() is called.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.di.DaggerTagsViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.TagItem;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class TagsViewModel extends AndroidViewModel {

    @Inject
    public UserRepository userRepository;

    public TagsViewModel(@NonNull Application application) {
        super(application);
        // @formatter:off
        DaggerTagsViewModelComponent.builder()
                                    .appModule(new AppModule(application))
                                    .build()
                                    .inject(this);
        // @formatter:on
    }

    /**
     * Calls the repository each time, so a caller that invokes it repeatedly gets the LiveData of
     * a new load on every call.
     */
    public LiveData<Resource<List<TagItem>>> loadTagList() {
        return userRepository.loadTagList();
    }

}
