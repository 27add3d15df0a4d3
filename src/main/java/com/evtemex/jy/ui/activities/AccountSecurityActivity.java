/*
 * Account security page: it loads the user's details through UserViewModel, shows the bound mobile
 * number and routes taps to phone binding or password change. Both tap handlers do nothing until a
 * successful load has stored mMyInfoDetailEntity through updateView. While loading, a progress
 * dialog shows, and an error dismisses it and shows the message as a toast.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

/**
 * 账号安全页面
 *
 */
public class AccountSecurityActivity extends BaseActivity {

    private ProgressDialog dialog;

    private TextView tv_mobile;

    /**
     * Set only by updateView from a non-null result; the click handlers treat null as "not loaded
     * yet".
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_mobile = findViewById(R.id.tv_mobile);

        ViewModelProvider provider = new ViewModelProvider(this);
        UserViewModel userViewModel = provider.get(UserViewModel.class);
        userViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }

        // LOADING shows the dialog and SUCCESS or ERROR dismiss it; only a successful result
        // reaches updateView.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onClickMobileItem(View view) {

        if (mMyInfoDetailEntity == null) {
            return;
        }

        // The bind-phone page opens only while no mobile is bound.
        if (StringUtils.isBlank(mMyInfoDetailEntity.mobile)) {
            // isBlank also counts a whitespace-only number as unbound, while updateView still
            // shows such a value because it checks with isEmpty.
            final Intent intent = new Intent(this, PhoneBindActivity.class);
            startActivity(intent);
        }
    }

    public void onClickChangePasswordItem(View view) {
        if (mMyInfoDetailEntity == null) {
            return;
        }

        // No check on the account state beyond having loaded details; the password page opens
        // whether or not a mobile is bound.
        final Intent intent = new Intent(this, PasswordChangeActivity.class);
        startActivity(intent);
    }

    public void updateView(MyInfoDetailEntity myInfoDetailEntity) {

        if (myInfoDetailEntity == null) {
            return;
        }

        mMyInfoDetailEntity = myInfoDetailEntity;

        // Null or empty numbers clear the text, so a number from an earlier result is not left on
        // screen.
        if (TextUtils.isEmpty(myInfoDetailEntity.mobile)) {
            tv_mobile.setText(null);
        } else {
            tv_mobile.setText(myInfoDetailEntity.mobile);
        }
    }
}
