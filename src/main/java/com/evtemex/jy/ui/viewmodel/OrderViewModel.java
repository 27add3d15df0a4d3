/*
 * Creates three kinds of orders (VIP, QB and shell) through OrderRepository and exposes each
 * result as LiveData. Each kind has its own argument holder and Transformations.switchMap stream,
 * so the three work independently. Posting an argument calls the matching repository method with
 * it, and a null argument yields AbsentLiveData.create() instead. Because each setValue re-runs
 * the switch function, posting the same value again calls the repository again.
 */
package com.evtemex.jy.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evtemex.jy.di.DaggerOrderViewModelComponent;
import com.evtemex.jy.di.modules.AppModule;
import com.evtemex.jy.dto.QbOrderResult;
import com.evtemex.jy.dto.ShellOrderResult;
import com.evtemex.jy.dto.VipOrderResult;
import com.evtemex.jy.repository.OrderRepository;
import com.evtemex.jy.utils.AbsentLiveData;
import com.evtemex.jy.vo.Resource;

import javax.inject.Inject;

public class OrderViewModel extends AndroidViewModel {
    @Inject
    public OrderRepository orderRepository;

    /**
     * 创建VIP订单
     */
    private final MutableLiveData<Integer> addVipOrderArgs = new MutableLiveData<>();
    private final LiveData<Resource<VipOrderResult>> addVipOrderCallback;

    /**
     * 创建QB订单
     */
    private final MutableLiveData<Integer> addQbOrderArgs = new MutableLiveData<>();
    private final LiveData<Resource<QbOrderResult>> addQbOrderCallback;

    /**
     * 创建金贝订单
     */
    private final MutableLiveData<String> addShellOrderArgs = new MutableLiveData<>();
    private final LiveData<Resource<ShellOrderResult>> addShellOrderCallback;

    public OrderViewModel(@NonNull Application application) {
        super(application);

        // Injection comes before the streams are built. Their lambdas read orderRepository only
        // when an argument arrives.
        DaggerOrderViewModelComponent.builder()
                .appModule(new AppModule(application))
                .build()
                .inject(this);

        // Setting vipId 3 calls addVipOrder(3); the boxed Integer is passed straight through.
        addVipOrderCallback = Transformations.switchMap(addVipOrderArgs, id -> {
            if (null == id) {
                return AbsentLiveData.create();
            } else {
                return orderRepository.addVipOrder(id);
            }
        });

        addQbOrderCallback = Transformations.switchMap(addQbOrderArgs, id -> {
            if (null == id) {
                return AbsentLiveData.create();
            } else {
                return orderRepository.addQbOrder(id);
            }
        });

        addShellOrderCallback = Transformations.switchMap(addShellOrderArgs, id -> {
            if (null == id) {
                return AbsentLiveData.create();
            } else {
                return orderRepository.addShellOrder(id);
            }
        });
    }

    /**
     * 创建VIP订单
     * @return 创建订单结果
     */
    public LiveData<Resource<VipOrderResult>> addVipOrder() {
        return this.addVipOrderCallback;
    }

    /**
     * 创建VIP订单参数
     * @param vipId VIPID
     */
    public void setAddVipOrderArgs(Integer vipId) {
        // The parameter is a boxed Integer, so null is accepted and routes the stream to
        // AbsentLiveData.create().
        this.addVipOrderArgs.setValue(vipId);
    }

    /**
     * 创建QB订单
     * @return 创建订单结果
     */
    public LiveData<Resource<QbOrderResult>> addQbOrder() {
        return this.addQbOrderCallback;
    }

    /**
     * 创建QB订单
     * @param qb QB值
     */
    public void setAddQbOrderArgs(Integer qb) {
        // Must be called on the main thread, as setValue requires. The QB value reaches addQbOrder
        // unchanged.
        this.addQbOrderArgs.setValue(qb);
    }

    /**
     * 创建金贝订单
     * @return 创建订单结果
     */
    public LiveData<Resource<ShellOrderResult>> addShellOrder() {
        return this.addShellOrderCallback;
    }

    /**
     * 创建金贝订单参数
     * @param shellOrder shellOrder
     */
    public void setAddShellOrderArgs(String shellOrder) {
        // The shell order string is forwarded to addShellOrder as it is; null maps to
        // AbsentLiveData.create().
        this.addShellOrderArgs.setValue(shellOrder);
    }
}
