/*
 * Shows the user's wallet balances and links to recharge and wallet-log screens. In onCreate it
 * observes a user-info load and a wallet load, then asks for a fresh wallet load. Both loads share
 * one progress dialog, and errors are shown as toasts. User info is only stored in a field, while
 * the wallet drives the two balance texts.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.WalletViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

/**
 * 功能：WalletActivity
 * 描述：WalletActivity - 我的钱包
 */
public class WalletActivity extends BaseActivity {
    private ProgressDialog dialog;

    private MyInfoDetailEntity mMyInfoDetailEntity;

    private TextView tv_total_val;
    private TextView tv_withdraw_val;

    /**
     * 启动当前Activity
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动当前Activity
     */
    public static void open(Fragment fragment) {
        Activity a = fragment.getActivity();
        if (a != null) {
            Intent intent = new Intent(a, WalletActivity.class);
            a.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);

        setupBackButton();
        setupTitle();

        // The secondary menu slot in the title bar opens the wallet log.
        setMenu2Text(R.string.action_wallet_log, (v) -> onClickWalletLog());

        //配置进度对话框
        this.dialog = new ProgressDialog(this);
        // Keeps the loading dialog visible until a result handler dismisses it.
        this.dialog.setCanceledOnTouchOutside(false);

        this.tv_total_val = findViewById(R.id.tv_wealth_total_val);
        this.tv_withdraw_val = findViewById(R.id.tv_withdraw_val);

        findViewById(R.id.button_recharge).setOnClickListener((v ->
                onClickRecharge()
        ));

        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        //订阅数据变化
        userViewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
        viewModel.loadMyWallet().observe(this, this::onLoadWalletResourceChanged);
        // Requests a fresh wallet load after the observer is attached, so its result reaches
        // onLoadWalletResourceChanged.
        viewModel.reloadMyWallet();
    }

    private void onClickRecharge() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    private void onClickWalletLog() {
        startActivity(new Intent(this, WalletLogActivity.class));
    }

    /**
     * LOADING shows the shared dialog, while SUCCESS and ERROR dismiss it, and ERROR also toasts
     * the message.
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            updateMyInfoView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /*
     * 更新UI
     */
    public void updateMyInfoView(MyInfoDetailEntity myInfoDetailEntity) {
        // A null result keeps the previously stored info.
        if (myInfoDetailEntity == null) {
            return;
        }
        this.mMyInfoDetailEntity = myInfoDetailEntity;
    }

    /**
     * Follows the same status handling as the user-info handler, but passes the data to
     * updateWalletView.
     */
    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            updateWalletView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void updateWalletView(WalletEntity entity) {
        if (entity != null) {
            // The total shown is the sum of sysVal and val, for example 50 + 20 = 70, while the
            // withdrawable amount is shown separately from withdrawVal.
            int totalVal = entity.sysVal + entity.val;
            this.tv_total_val.setText(getString(R.string.wallet_total_val_format, totalVal));
            this.tv_withdraw_val.setText(getString(R.string.wallet_withdraw_val_format, entity.withdrawVal));
        }
    }
}
