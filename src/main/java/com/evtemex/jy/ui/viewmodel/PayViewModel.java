/*
 * Fetches payment parameters (WxPayParams) for an order. The screen observes getWxPayParams() and
 * then posts an order id with setGetWxPayParamsArgs. A Transformations.switchMap stream calls
 * PayRepository.getWxPayParams with each non-null id and switches to its result, while null gives
 * AbsentLiveData.create().
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerPayViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.WxPayParams;
import com.evtemex.jy.repository.PayRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class PayViewModel extends AndroidViewModel {
    @Inject
    public PayRepository payRepository;

    /**
     * 获取微信支付参数
     */
    private final MutableLiveData<String> getWxPayParamsArgs = new MutableLiveData<>();
    private final LiveData<Resource<WxPayParams>> getWxPayParamsCallback;

    public PayViewModel(@NonNull Application application) {
        super(application);

        DaggerPayViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // The argument is watched only while getWxPayParams() has an active observer. An id set
        // earlier is delivered once observation starts.
        getWxPayParamsCallback = Transformations.switchMap(getWxPayParamsArgs, orderId -> {
            if (null == orderId) {
                return AbsentLiveData.create();
            } else {
                return payRepository.getWxPayParams(orderId);
            }
        });
    }

    public LiveData<Resource<WxPayParams>> getWxPayParams() {
        return this.getWxPayParamsCallback;
    }

    public void setGetWxPayParamsArgs(String orderId) {
        // Posting the same order id again re-runs the lookup. This must be called on the main
        // thread.
        this.getWxPayParamsArgs.setValue(orderId);
    }
}
