/*
 * Drives the two steps of binding a phone number: requesting a verification SMS code, then
 * submitting the number, code and password. Each step is an argument holder that feeds a
 * Transformations.switchMap stream, which calls MobileRepository once for each posted argument;
 * null maps to AbsentLiveData.create(). The screen observes getBindMobileSmsCode() or bindMobile()
 * and then calls the matching setter. The two streams share no state, so the order of the steps is
 * left to the caller.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerMobileBindViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.MobileBindArgs;
import com.evtemex.jy.dto.MobileBindResult;
import com.evtemex.jy.repository.MobileRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class MobileBindViewModel extends AndroidViewModel {
    @Inject
    public MobileRepository mobileRepository;

    /**
     * 获取手机绑定验证码
     */
    private final MutableLiveData<String> getBindMobileSmsCodeArgs = new MutableLiveData<>();
    private final LiveData<Resource<Boolean>> getBindMobileSmsCodeCallback;

    /**
     * 绑定手机
     */
    private final MutableLiveData<MobileBindArgs> bindMobileArgs = new MutableLiveData<>();
    private final LiveData<Resource<MobileBindResult>> bindMobileCallback;

    public MobileBindViewModel(@NonNull Application application) {
        super(application);

        // Fills mobileRepository before either switch function can run.
        DaggerMobileBindViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        getBindMobileSmsCodeCallback = Transformations.switchMap(getBindMobileSmsCodeArgs, mobile -> {
            if (null == mobile) {
                return AbsentLiveData.create();
            } else {
                return mobileRepository.getBindMobileSmsCode(mobile);
            }
        });

        // The lambda parameter is the whole MobileBindArgs object. Its mobile, smsCode and
        // password fields are passed to bindMobile in that order.
        bindMobileCallback = Transformations.switchMap(bindMobileArgs, mobile -> {
            if (null == mobile) {
                return AbsentLiveData.create();
            } else {
                return mobileRepository.bindMobile(mobile.mobile, mobile.smsCode, mobile.password);
            }
        });
    }

    /**
     * 获取手机绑定验证码结果
     * @return LiveData
     */
    public LiveData<Resource<Boolean>> getBindMobileSmsCode() {
        return this.getBindMobileSmsCodeCallback;
    }

    /**
     * 发送获取手机绑定验证码请求，参数：要绑定的手机号
     * @param mobile 手机号
     */
    public void setGetBindMobileSmsCodeArgs(String mobile) {
        // Each setValue, even with the same number, re-runs the switch function and so calls
        // getBindMobileSmsCode again. This must be called on the main thread.
        this.getBindMobileSmsCodeArgs.setValue(mobile);
    }

    /**
     * 绑定手机
     * @return LiveData
     */
    public LiveData<Resource<MobileBindResult>> bindMobile() {
        return this.bindMobileCallback;
    }

    /**
     * 发送绑定手机请求，参数：绑定参数
     * @param args 绑定参数
     */
    public void setBindMobileArgs(MobileBindArgs args) {
        this.bindMobileArgs.setValue(args);
    }
}
