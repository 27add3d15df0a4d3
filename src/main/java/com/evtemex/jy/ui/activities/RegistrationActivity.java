/*
 * Collects the registration input from the two fragment steps into one MobileRegisterArgs and
 * submits it. A password login then follows, and its success replaces the whole task with
 * MainActivity. The fragments report back through RegistrationCallback. The activity alone owns
 * mArgs and both view-model streams, each observed once in onCreate, and one progress dialog
 * serves both requests.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.dto.MobileRegisterArgs;
import com.evtemex.jy.dto.MobileRegisterResult;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.fragment.RegistrationMobileFragment;
import com.evtemex.jy.ui.fragment.RegistrationUserInfoFragment;
import com.evtemex.jy.ui.viewcallback.RegistrationCallback;
import com.evtemex.jy.ui.viewmodel.LoginViewModel;
import com.evtemex.jy.ui.viewmodel.RegistrationViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * Registration in two steps: RegistrationMobileFragment (mobile, SMS code, password), then
 * RegistrationUserInfoFragment (avatar, nickname, gender, height, birthday). The account is created
 * with both; its result carries no token, so the new account then logs in with mobile and password
 * as LoginActivity does, and the app goes on to MainActivity.
 */
public class RegistrationActivity extends BaseActivity implements RegistrationCallback {

    /**
     * Shared by the registration and login requests; each sets its own message on LOADING.
     */
    private ProgressDialog dialog;

    private RegistrationViewModel viewModel;
    private LoginViewModel loginViewModel;

    /**
     * Filled by onMobileCompleted and then onUserInfoCompleted, in that order, before it is
     * submitted. Only mobile, password and smsCode survive a recreation.
     */
    private final MobileRegisterArgs mArgs = new MobileRegisterArgs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setupBackButton();
        setupTitle("注册");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        // The registration result is what starts the login, so both observers are registered up
        // front.
        viewModel.registration().observe(this, this::onRegistrationResourceChanged);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.loginPassword().observe(this, this::onLoginPasswordResourceChanged);

        // Only the first step is added on first creation. After a recreation the fragment manager
        // restores whichever step was showing, and adding one again would place a second fragment
        // in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new RegistrationMobileFragment())
                    .commit();
        } else {
            // Restores the first step's input saved in onSaveInstanceState. The second step's
            // fields are not saved; they are set again when that step completes.
            mArgs.mobile = savedInstanceState.getString("mobile");
            mArgs.password = savedInstanceState.getString("password");
            mArgs.smsCode = savedInstanceState.getString("smsCode");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("mobile", mArgs.mobile);
        outState.putString("password", mArgs.password);
        outState.putString("smsCode", mArgs.smsCode);
    }

    /**
     * The fragment passes (mobile, password, smsCode) in the places the interface names
     * (mobile, countryNo, captcha).
     */
    @Override
    public void onMobileCompleted(String mobile, String password, String smsCode) {
        // Stored before switching to the second step, whose completion submits them together with
        // the profile fields.
        mArgs.mobile = mobile;
        mArgs.password = password;
        mArgs.smsCode = smsCode;

        // Back returns to the first step with its input kept.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, RegistrationUserInfoFragment.newInstance(null, null, null, 0, 0L))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The fragment passes (avatarPath, nickname, gender "1"/"2", bodyHeight, birthday) in the
     * places the interface names (avatarUri, nickname, theOther, gender, birthday).
     */
    @Override
    public void onUserInfoCompleted(String avatarPath, String nickname, String gender, int bodyHeight, Date birthday) {
        mArgs.avatarFile = avatarPath;
        mArgs.nickname = nickname;
        mArgs.gender = gender;
        mArgs.bodyHeight = bodyHeight;
        mArgs.birthday = birthday;
        // Submits the whole accumulated args; the answer arrives in onRegistrationResourceChanged.
        viewModel.setRegistrationArgs(mArgs);
    }

    public void onRegistrationResourceChanged(Resource<MobileRegisterResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                ToastMessage.showText(this, "注册成功");
                // Logs in with the mobile and password kept in mArgs, not with anything from the
                // registration result.
                loginViewModel.setLoginPasswordArgs(mArgs.mobile, mArgs.password);
            } else {
                // A success without data is reported as a failed registration, and the screen
                // stays on the current step.
                ToastMessage.showText(this, "注册失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "注册失败，原因：" + resource.message);
        }
    }

    public void onLoginPasswordResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                // The login info is stored first, then the analytics sign-in is recorded with the
                // provider label "Password" and the uid.
                LoginHelper.setLoginInfo(this, resource.data);
                MobclickAgent.onProfileSignIn("Password", resource.data.uid);
                // The login screen below is closed too: the app goes on as after a login.
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK starts MainActivity as the root of a fresh
                // task and removes every activity beneath it; finish() then ends this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // A success without login data leaves the user on this screen, with the entered
                // values still in mArgs.
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // The account exists: the user can log in from the login screen.
            ToastMessage.showText(this, "登录失败，原因：" + resource.message);
            // Unlike a registration error, a login error closes the screen.
            finish();
        }
    }
}
