/*
 * Exposes the rich and charm ranking lists by forwarding straight to RankRepository, which a
 * Dagger component built in the constructor injects. No stream is cached in this class, so each
 * getter call goes to the repository again, and a screen should keep the returned LiveData instead
 * of calling again for each observe.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.db.entity.RankRichEntity;
import com.evtemex.jy.di.DaggerRankViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.repository.RankRepository;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class RankViewModel extends AndroidViewModel {

    @Inject
    public RankRepository rankRepository;

    public RankViewModel(Application application) {
        super(application);

        // Injection must complete here because both getters dereference rankRepository.
        DaggerRankViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);
    }

    public LiveData<Resource<List<RankRichEntity>>> loadRichRankList() {
        return rankRepository.loadRichRankList();
    }

    public LiveData<Resource<List<RankCharmEntity>>> loadCharmRankList() {
        return rankRepository.loadCharmRankList();
    }
}
