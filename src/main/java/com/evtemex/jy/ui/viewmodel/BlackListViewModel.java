/*
 * Manages the user blacklist for the UI. Adding and removing users go through trigger fields read
 * by Transformations.switchMap, which call blackListRepository, or return AbsentLiveData.create()
 * when the trigger is null. Loading the list calls the repository directly. Injection by Dagger in
 * the constructor must fill blackListRepository before any trigger is observed.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.BlackListItemEntity;
import com.evtemex.jy.di.DaggerBlackListViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.AddBlackListArgs;
import com.evtemex.jy.repository.BlackListRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

/**
 * 黑名单ViewModel
 */
public class BlackListViewModel extends AndroidViewModel {
    /**
     * Assigned by BlackListViewModel_MembersInjector; Dagger needs it non-private and non-final.
     */
    @Inject
    public BlackListRepository blackListRepository;
    /**
     * 添加黑名单的参数
     */
    private final MutableLiveData<AddBlackListArgs> addBlackListArg = new MutableLiveData<>();
    /**
     * 添加黑名单的调用监听
     */
    private final LiveData<Resource<Boolean>> addBlackListCallback;
    /**
     * 删除黑名单的参数
     */
    private final MutableLiveData<BlackListItemEntity> deleteBlackListArgs = new MutableLiveData<>();
    /**
     * 删除黑名单的回调监听
     */
    private final LiveData<Resource<Boolean>> deleteBlackListCallback;

    public BlackListViewModel(Application application) {
        super(application);

        DaggerBlackListViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // Each new AddBlackListArgs value starts an addBlack call with the userId, nickname and
        // avatar it carries; a later add replaces the observed result of an earlier one.
        addBlackListCallback = Transformations.switchMap(addBlackListArg, args -> {
            if (args == null) {
                return AbsentLiveData.create();
            } else {
                return blackListRepository.addBlack(args.userId, args.nickname, args.avatar);
            }
        });

        // The whole entity is stored as the trigger, but only its userId reaches deleteBlack.
        deleteBlackListCallback = Transformations.switchMap(deleteBlackListArgs, entity -> {
            if (entity == null) {
                return AbsentLiveData.create();
            } else {
                return blackListRepository.deleteBlack(entity.userId);
            }
        });
    }

    /**
     * 加载黑名单
     */
    public LiveData<Resource<List<BlackListItemEntity>>> loadBlackList() {
        // Not trigger-based: each invocation calls the repository again.
        return blackListRepository.loadBlackList();
    }

    /**
     * 添加用户到黑名单中
     */
    public LiveData<Resource<Boolean>> addBlackList() {
        return addBlackListCallback;
    }

    /**
     * 设置添加黑名单参数
     */
    public void setAddBlackListArgs(String userId, String nickname, String avatar) {
        // Builds a new args object on each call, so repeating the same user still fires a fresh
        // addBlack.
        addBlackListArg.setValue(new AddBlackListArgs(userId, nickname, avatar));
    }

    /**
     * 从黑名单中删除用户
     */
    public LiveData<Resource<Boolean>> deleteBlack() {
        return deleteBlackListCallback;
    }

    /**
     * 设置删除黑名单项目
     */
    public void setDeleteBlackItem(BlackListItemEntity item) {
        // setValue requires the main thread; a null item clears the pipeline instead of deleting.
        deleteBlackListArgs.setValue(item);
    }
}
