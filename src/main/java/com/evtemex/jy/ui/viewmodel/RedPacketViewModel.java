/*
 * Handles sending, receiving and listing red packets. Sending and receiving each pair an argument
 * holder with a switchMap result: a setter posts arguments, and the result calls the repository
 * while observed, switching to the newest request on each change. Loading one packet and loading
 * the list go to the repository directly. The repository is injected by a component built for each
 * instance in the constructor.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerRedPacketViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.RedPacketArgs;
import com.evtemex.jy.dto.RedPacketInfo;
import com.evtemex.jy.dto.RedPacketItem;
import com.evtemex.jy.repository.RedPacketRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public class RedPacketViewModel extends AndroidViewModel {

    @Inject
    public RedPacketRepository redPacketRepository;

    /**
     * Holds the latest send request. Only userId and value reach the repository; text is stored
     * but not forwarded.
     */
    private final MutableLiveData<RedPacketArgs> sentRedPacketArgs = new MutableLiveData<>();
    private final LiveData<Resource<RedPacketInfo>> sentRedPacketCallback;

    private final MutableLiveData<String> recvRedPacketArgs = new MutableLiveData<>();
    private final LiveData<Resource<RedPacketInfo>> recvRedPacketCallback;

    public RedPacketViewModel(Application application) {
        super(application);

        // Must run before any setter or direct method is used, since all of them read
        // redPacketRepository.
        DaggerRedPacketViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        sentRedPacketCallback = Transformations.switchMap(sentRedPacketArgs, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            }
            return redPacketRepository.sentRedPacket(args.userId, args.value);
        });

        recvRedPacketCallback = Transformations.switchMap(recvRedPacketArgs, id -> {
            if (id == null) {
                return AbsentLiveData.create();
            }
            return redPacketRepository.recvRedPacket(id);
        });
    }

    public LiveData<Resource<RedPacketInfo>> sentRedPacket() {
        return sentRedPacketCallback;
    }

    /**
     * Builds a fresh RedPacketArgs on each call, and setValue requires the main thread. Example:
     * setSentRedPacketArgs("u1", 100, "hi") leads to sentRedPacket("u1", 100) once the result is
     * observed.
     */
    public void setSentRedPacketArgs(String userId, int value, String text) {
        RedPacketArgs args = new RedPacketArgs();
        args.userId = userId;
        args.value = value;
        args.text = text;
        this.sentRedPacketArgs.setValue(args);
    }

    public LiveData<Resource<RedPacketInfo>> loadRedPacket(String id) {
        return redPacketRepository.loadRedPacket(id);
    }

    public LiveData<Resource<RedPacketInfo>> recvRedPacket() {
        return recvRedPacketCallback;
    }

    public void setRecvRedPacketArgs(String id) {
        this.recvRedPacketArgs.setValue(id);
    }

    public LiveData<Resource<List<RedPacketItem>>> loadRedPacketList() {
        return redPacketRepository.loadRedPacketList();
    }
}
