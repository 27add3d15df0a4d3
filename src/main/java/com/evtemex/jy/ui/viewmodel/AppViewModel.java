/*
 * Serves app-wide data to the UI: upgrade info, client parameters, device location, share info,
 * share rewards and broadcasts. Five of these use the same trigger-and-switchMap pattern, where a
 * setter writes a private MutableLiveData and the matching getter returns the repository LiveData
 * chosen by switchMap, or AbsentLiveData.create() for null. The rest call appRepository directly
 * on each invocation. Three repositories are injected by Dagger in the constructor, but only
 * appRepository is read by the code here.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.BroadcastItemEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.di.DaggerAppViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.LocationObject;
import com.evtemex.jy.dto.ShareAppReward;
import com.evtemex.jy.dto.ShareInfo;
import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.MessageRepository;
import com.evtemex.jy.repository.UserRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import java.util.List;

import javax.inject.Inject;

/**
 * 应用ViewModel
 */
public class AppViewModel extends AndroidViewModel {

    /**
     * Assigned by AppViewModel_MembersInjector; the field must stay non-private and non-final for
     * that.
     */
    @Inject
    public UserRepository userRepository;
    @Inject
    public AppRepository appRepository;
    @Inject
    public MessageRepository messageRepository;

    /**
     * 检查App升级参数
     */
    private final MutableLiveData<String> loadAppUpdateInfoArgs = new MutableLiveData<>();
    /**
     * 加载客户端参数列表参数
     */
    private final MutableLiveData<String> loadClientParamListArgs = new MutableLiveData<>();
    /**
     * 加载客户端参数参数
     */
    private final MutableLiveData<String> loadClientParamArgs = new MutableLiveData<>();
    /**
     * 更新定位参数
     */
    private final MutableLiveData<LocationObject> updateLocationArgs = new MutableLiveData<>();
    /**
     * 加载分享信息参数
     */
    private final MutableLiveData<String> loadShareInfoArgs = new MutableLiveData<>();
    /**
     * 检查App升级信息调用回调
     */
    private final LiveData<Resource<AppUpgradeInfoEntity>> loadAppUpdateInfoCallback;
    /**
     * 加载客户端参数列表回调
     */
    private final LiveData<Resource<List<ClientParamItemEntity>>> loadClientParamListCallback;
    /**
     * 加载客户端参数回调
     */
    private final LiveData<ClientParamItemEntity> loadClientParamCallback;
    /**
     * 更新定位回调
     */
    private final LiveData<Resource<Boolean>> updateLocationCallback;
    /**
     * 加载分享信息回调
     */
    private final LiveData<Resource<ShareInfo>> loadShareInfoCallback;

    /**
     * Injection runs first, then each switchMap is wired; none runs until its trigger is set and
     * its output is observed.
     */
    public AppViewModel(Application application) {
        super(application);

        // Builds a new component per instance with an AppModule for this application, then fills
        // all three repository fields.
        DaggerAppViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // key is the time string from setLoadAppUpdateInfoArgs and is not passed on; it only makes
        // each check a new non-null value.
        loadAppUpdateInfoCallback = Transformations.switchMap(loadAppUpdateInfoArgs, key -> {
            if (key == null) {
                return AbsentLiveData.create();
            } else {
                return appRepository.loadAppUpdateInfo();
            }
        });

        // Same pattern as above: the time string only triggers loadClientParams, which takes no
        // argument.
        loadClientParamListCallback = Transformations.switchMap(loadClientParamListArgs, key -> {
            if (key == null) {
                return AbsentLiveData.create();
            } else {
                return appRepository.loadClientParams();
            }
        });

        // Here the name is forwarded, and the result is a bare ClientParamItemEntity without a
        // Resource wrapper, so observers get no loading or error state.
        loadClientParamCallback = Transformations.switchMap(loadClientParamArgs, name -> {
            if (name == null) {
                return AbsentLiveData.create();
            } else {
                return appRepository.loadClientParam(name);
            }
        });

        // Each new LocationObject starts an updateDeviceLocation call; a later location replaces
        // the observed result of an earlier one.
        updateLocationCallback = Transformations.switchMap(updateLocationArgs, object -> {
            if (object == null) {
                return AbsentLiveData.create();
            } else {
                return appRepository.updateDeviceLocation(object);
            }
        });

        // The string from setLoadShareInfoArgs is forwarded to loadShareInfo.
        loadShareInfoCallback = Transformations.switchMap(loadShareInfoArgs, type -> {
            if (type == null) {
                return AbsentLiveData.create();
            } else {
                return appRepository.loadShareInfo(type);
            }
        });
    }

    /**
     * 检查app升级信息调用
     */
    public LiveData<Resource<AppUpgradeInfoEntity>> loadAppUpdateInfo() {
        return loadAppUpdateInfoCallback;
    }

    /**
     * 设置检查app升级信息
     */
    public void setLoadAppUpdateInfoArgs(long time) {
        // String.valueOf never returns null here, so any time value, including 0, triggers a
        // check.
        loadAppUpdateInfoArgs.setValue(String.valueOf(time));
    }

    /**
     * 获取分享应用获得奖励
     */
    public LiveData<Resource<ShareAppReward>> loadShareAppReward() {
        // Not trigger-based: each call asks the repository again.
        return appRepository.loadShareReward();
    }

    /**
     * 加载客户端参数列表
     */
    public LiveData<Resource<List<ClientParamItemEntity>>> loadClientParamList() {
        return loadClientParamListCallback;
    }

    /**
     * 设置加载客户端参数列表
     */
    public void setLoadClientParamListArgs(long time) {
        // As with the upgrade check, any long value becomes a non-null trigger.
        loadClientParamListArgs.setValue(String.valueOf(time));
    }

    /**
     * 加载客户端参数信息
     */
    public LiveData<ClientParamItemEntity> loadClientParam() {
        // Emits nothing until setLoadClientParamArgs gives a non-null name.
        return loadClientParamCallback;
    }

    /**
     * 设置加载客户端参数
     */
    public void setLoadClientParamArgs(String name) {
        loadClientParamArgs.setValue(name);
    }

    /**
     * 加载定位
     */
    public LiveData<LocationInfoEntity> locationInfo() {
        // Reads appRepository.locationInfo() directly, the same call loadLocationInfo makes.
        return appRepository.locationInfo();
    }

    /**
     * 更新设备定位信息调用
     */
    public LiveData<Resource<Boolean>> updateDeviceLocation() {
        return updateLocationCallback;
    }

    /**
     * 设置更新位置参数
     */
    public void setUpdateLocationArgs(LocationObject locationObject) {
        // setValue requires the main thread; a null object clears the pipeline.
        updateLocationArgs.setValue(locationObject);
    }

    /**
     * 加载定位信息
     */
    public LiveData<LocationInfoEntity> loadLocationInfo() {
        // Returns appRepository.locationInfo() on each invocation.
        return appRepository.locationInfo();
    }

    /**
     * 加载分享信息
     */
    public LiveData<Resource<ShareInfo>> loadShareInfo() {
        return loadShareInfoCallback;
    }

    /**
     * 设置加载分享信息
     */
    public void setLoadShareInfoArgs(String appName) {
        // The appName value is forwarded to loadShareInfo as its type argument.
        loadShareInfoArgs.setValue(appName);
    }

    /**
     * 加载消息广播列表
     */
    public LiveData<List<BroadcastItemEntity>> loadBroadcastList() {
        // Goes straight to the repository with no Resource wrapper, so only the list itself is
        // observed.
        return appRepository.loadBroadcastList();
    }
}
