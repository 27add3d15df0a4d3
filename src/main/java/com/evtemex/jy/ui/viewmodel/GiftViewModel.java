/*
 * Loads the gift catalogue and the user's own gifts, and sends a gift, all through GiftRepository.
 * Sending follows the argument-holder pattern: observe sentGift, then call setSentGiftArgs. The
 * five values are packed into one SentGiftArgs so that a single MutableLiveData change drives one
 * giftRepository.sentGift call through switchMap. Both list loads are direct pass-through calls.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.GiftItemEntity;
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.di.DaggerGiftViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.SentGiftArgs;
import com.evtemex.jy.repository.GiftRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class GiftViewModel extends AndroidViewModel {

    @Inject
    public GiftRepository giftRepository;

    private final MutableLiveData<SentGiftArgs> sentGiftArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> sentGiftCallback;

    public GiftViewModel(@NonNull Application application) {
        super(application);
        DaggerGiftViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build().inject(this);
        sentGiftCallback = Transformations.switchMap(sentGiftArgs, args -> {
            if (args == null) return AbsentLiveData.create();
            // Fields are read straight from the args object; every value, including count, goes to
            // the repository exactly as it was passed to setSentGiftArgs.
            return giftRepository.sentGift(args.userId, args.giftId, args.name, args.imgUrl, args.count);
        });
    }

    public LiveData<Resource<List<GiftItemEntity>>> loadGiftList() {
        return giftRepository.loadGiftList();
    }

    public LiveData<Resource<List<MyGiftItemEntity>>> loadMyGiftList() {
        return giftRepository.loadMyGiftList();
    }

    public LiveData<Resource<Boolean>> sentGift() {
        return sentGiftCallback;
    }

    /**
     * Each call, even with identical values, triggers a new send once sentGift is observed.
     */
    public void setSentGiftArgs(String userId, String giftId, String name, String imgUrl, int count) {
        sentGiftArgs.setValue(new SentGiftArgs(userId, giftId, name, imgUrl, count));
    }
}
