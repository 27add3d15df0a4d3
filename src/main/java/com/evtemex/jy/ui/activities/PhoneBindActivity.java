/*
 * Binds a mobile number through MobileBindViewModel in two steps. A checked mobile requests a bind
 * SMS code, then mobile, code and password go out as MobileBindArgs. Each request's LiveData,
 * observed once in onCreate, drives a shared progress dialog and the toasts. A sent code locks the
 * code button for 60 seconds with a CountDownTimer held in a field, which onDestroy cancels. Any
 * non-null MobileBindResult counts as success and closes the screen.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.MobileBindArgs;
import com.evtemex.jy.dto.MobileBindResult;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.MobileBindViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds a mobile to the logged-in account: an SMS code sent to that mobile, and the password the
 * account logs in with from then on. The repository writes the mobile into the cached profile, so
 * AccountSecurityActivity shows it on return.
 */
public class PhoneBindActivity extends BaseActivity {

    private ProgressDialog dialog;

    private EditText etMobile;
    private EditText etSmsCode;
    private EditText etPassword;
    private Button v_get_sms;

    /**
     * Set only between startCountDown and onFinish. onDestroy cancels it if the screen closes
     * mid-countdown.
     */
    private CountDownTimer countDownTimer;

    private MobileBindViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        setupBackButton();
        setupTitle("绑定手机");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        etMobile = findViewById(R.id.et_mobile);
        etSmsCode = findViewById(R.id.et_sms_code);
        etPassword = findViewById(R.id.et_password);
        v_get_sms = findViewById(R.id.v_get_sms);

        v_get_sms.setOnClickListener(v -> onClickGetSmsCode());
        findViewById(R.id.button).setOnClickListener(v -> onClickSubmit());

        viewModel = new ViewModelProvider(this).get(MobileBindViewModel.class);
        viewModel.getBindMobileSmsCode().observe(this, this::onGetSmsCodeResourceChanged);
        viewModel.bindMobile().observe(this, this::onBindMobileResourceChanged);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps onTick from updating the button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The trimmed mobile when it is 11 digits, else null after telling the user.
     */
    private String checkedMobile() {
        // Empty or all-space input becomes null here, so the blank test below handles both cases
        // with one message.
        String mobile = StringUtils.trimToNull(etMobile.getText().toString());
        if (StringUtils.isBlank(mobile)) {
            ToastMessage.showText(this, "请填写手机号");
            return null;
        }
        // The trimmed value must be exactly 11 characters and pass Utils.isNumber. A 12-character
        // entry is refused even if every character is a digit.
        if (11 != mobile.length() || !Utils.isNumber(mobile)) {
            ToastMessage.showText(this, "请输入正确的手机号码");
            return null;
        }
        return mobile;
    }

    private void onClickGetSmsCode() {
        String mobile = checkedMobile();
        if (mobile != null) {
            // Nothing here guards against a second request. During a countdown the button is
            // unclickable, so this method is not reached.
            viewModel.setGetBindMobileSmsCodeArgs(mobile);
        }
    }

    private void onClickSubmit() {
        String mobile = checkedMobile();
        if (mobile == null) {
            return;
        }
        // Only the code is trimmed; the password below keeps any surrounding spaces.
        String smsCode = StringUtils.trimToNull(etSmsCode.getText().toString());
        if (StringUtils.isBlank(smsCode)) {
            ToastMessage.showText(this, "请填写短信验证码");
            return;
        }
        String password = etPassword.getText().toString();
        if (StringUtils.isBlank(password)) {
            ToastMessage.showText(this, "请填写密码");
            return;
        }
        // Measured on the untrimmed password: 16 characters are accepted, 17 are refused.
        if (16 < password.length()) {
            ToastMessage.showText(this, "密码长度不能超过16位");
            return;
        }

        MobileBindArgs args = new MobileBindArgs();
        args.mobile = mobile;
        args.smsCode = smsCode;
        args.password = password;
        viewModel.setBindMobileArgs(args);
    }

    private void onGetSmsCodeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // False or null data just closes the dialog. No countdown starts, so the user can ask
            // again at once.
            if (resource.data != null && resource.data) {
                startCountDown();
                ToastMessage.showText(this, "短信验证码已发送到你的手机，请注意查收");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_send_sms);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "发送验证码失败: " + resource.message);
        }
    }

    private void onBindMobileResourceChanged(Resource<MobileBindResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Only null-ness is tested; nothing in the MobileBindResult is read on this screen.
            if (resource.data != null) {
                ToastMessage.showText(this, "手机绑定成功");
                finish();
            } else {
                ToastMessage.showText(this, "绑定手机失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "绑定手机失败: " + resource.message);
        }
    }

    /**
     * The server accepts one code request a minute; the button waits as long.
     */
    private void startCountDown() {
        v_get_sms.setClickable(false);
        // Runs 60000 ms with ticks about 1000 ms apart, so the button text counts down once a
        // second.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 truncates, so 42800 ms left is shown as 42.
                v_get_sms.setText(getString(R.string.register_waiting_seconds, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                v_get_sms.setText("获取验证码");
                v_get_sms.setClickable(true);
                // Nulling the field after the last tick means onDestroy will not cancel a timer
                // that has already ended.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }
}
