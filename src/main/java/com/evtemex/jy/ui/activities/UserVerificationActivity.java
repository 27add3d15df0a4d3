/*
 * Shows the signed-in user's identity verification state by loading the user's info through
 * UserViewModel and placing one of two fragments in R.id.container. A progress dialog is shown
 * while the load is running. On success the entity is cached in mMyInfoDetailEntity, and
 * updateView chooses the fragment: a blank or "0" verification value gets the input fragment, and
 * any other value gets the status fragment built from that value. The activity is also the
 * listener for both fragments: onVerifiedReInput switches to the input fragment, and
 * onVerification sets the cached value to "1" and runs updateView again.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.fragment.UserVerificationFragment;
import com.evtemex.jy.ui.fragment.UserVerifiedInputFragment;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的身份认证Activity
 * <p>
 * 此界面有以下几个子界面的跳转
 * <ul>
 *   <li>{@link UserVerificationFragment} - 验证信息</li>
 *   <li>{@link UserVerifiedInputFragment} - 验证信息填写</li>
 * </ul>
 */
public class UserVerificationActivity extends BaseActivity implements
        UserVerificationFragment.OnVerificationListener,
        UserVerifiedInputFragment.OnInputActionListener {

    /**
     * Created once in onCreate and cannot be dismissed by touching outside; it is shown for
     * LOADING and dismissed for SUCCESS or ERROR.
     */
    private ProgressDialog dialog;
    /**
     * Holds the last non-null entity from a successful load; onVerification changes it in place.
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, UserVerificationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * When the fragment has no context, for example because it is detached, no intent is built and
     * nothing starts.
     */
    public static void open(Fragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            Intent intent = new Intent(context, UserVerificationActivity.class);
            fragment.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_verification);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        UserViewModel mUserViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Each state the load reports is passed to onLoadMyInfoResourceChanged, which drives the
        // dialog and the fragment choice.
        mUserViewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }

        // Any status other than these three leaves the dialog and the fragment as they are.
        if (Status.SUCCESS == resource.status) {
            dialog.dismiss();
            updateMyInfoView(resource.data);
        } else if (Status.LOADING == resource.status) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR == resource.status) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void updateMyInfoView(MyInfoDetailEntity myInfoDetailEntity) {
        // A successful load with null data has already closed the dialog, but it leaves the cache
        // and the current fragment unchanged.
        if(myInfoDetailEntity == null){
            return;
        }

        this.mMyInfoDetailEntity = myInfoDetailEntity;

        updateView(mMyInfoDetailEntity);
    }

    @Override
    public void onVerifiedReInput() {
        UserVerifiedInputFragment fragment = new UserVerifiedInputFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onVerification() {
        // Needs an earlier successful load to have filled the cache. Setting "1" sends updateView
        // into its non-blank, non-"0" branch, so the status fragment replaces the input fragment.
        mMyInfoDetailEntity.verification = "1";
        updateView(mMyInfoDetailEntity);
    }

    private void updateView(@NonNull MyInfoDetailEntity myInfoDetailEntity){
        // isBlank is also true for null and for whitespace. So null, "", " " or "0" show the input
        // fragment, while "1" or "2" shows the status fragment created with that string. Each
        // branch uses replace, so the new fragment takes the place of the one in the container and
        // fragments do not stack.
        if (StringUtils.isBlank(myInfoDetailEntity.verification) ||
                "0".equals(myInfoDetailEntity.verification)) {
            UserVerifiedInputFragment fragment = new UserVerifiedInputFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        } else {
            UserVerificationFragment fragment =
                    UserVerificationFragment.newInstance(myInfoDetailEntity.verification);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }
}
