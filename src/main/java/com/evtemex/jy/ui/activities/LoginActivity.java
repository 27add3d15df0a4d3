/*
 * Signs a user in with a phone number and password or through WX, then opens the main screen.
 * onCreate wires focus and text listeners that keep the clear icons and the login button in step
 * with the fields. It also subscribes to three view-model results, for password, QQ and WX login.
 * A password login is checked locally before its arguments go to the view model; a WX login sends
 * a request through WxProxy, and a returned auth code arrives through onNewIntent. Every result
 * observer shares one progress dialog, stores the login info, records the sign-in for analytics
 * and moves on to MainActivity.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.dto.LoginInfo;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.LoginViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.TextWatcherAdapter;
import com.evtemex.jy.ui.widget.dialog.PrivacyPolicyDialogFragment;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.jy.wx.WxProxy;
import com.evtemex.xlog.XLog;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity implements PrivacyPolicyDialogFragment.OnPrivacyPolicyListener {

    private static final String tag = LoginActivity.class.getSimpleName();

    private View iv_account_clear;
    private View iv_password_clear;
    private Button buttonLogin;
    private View itemAccount;
    private View itemPassword;
    private EditText mAccountView;
    private EditText mPasswordView;
    private CheckBox mAgreementCheckBox;
    private ProgressDialog dialog;
    /**
     * Created at the end of onCreate and used by onClickWXLoginBtn to send the login request.
     */
    private WxProxy wxProxy;

    private LoginViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setupBackButton(R.drawable.ic_action_close);
        setupTitle();
        // Opens registration without finishing this screen, so back returns here.
        setMenu1Text(R.string.action_registration, (view) -> LoginActivity.this.openRegister());

        iv_account_clear = findViewById(R.id.iv_account_clear);
        iv_password_clear = findViewById(R.id.iv_password_clear);
        buttonLogin = findViewById(R.id.button_login);
        itemAccount = findViewById(R.id.item_account);
        itemPassword = findViewById(R.id.item_password);
        mAccountView = findViewById(R.id.et_account);
        mPasswordView = findViewById(R.id.et_password);
        mAgreementCheckBox = findViewById(R.id.cb_agreement);

        // Focus switches the row background between active and normal. The clear icon shows only
        // while the field is focused and non-blank; for example, text of only spaces counts as
        // blank and hides it.
        mAccountView.setOnFocusChangeListener((view, hasFocus) -> {
            itemAccount.setBackgroundResource(
                    hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
            String value = mAccountView.getText().toString();
            if (hasFocus) {
                iv_account_clear.setVisibility(StringUtils.isNotBlank(value) ? View.VISIBLE : View.INVISIBLE);
            } else {
                iv_account_clear.setVisibility(View.INVISIBLE);
            }
        });
        mPasswordView.setOnFocusChangeListener((view, hasFocus) -> {
            itemPassword.setBackgroundResource(
                    hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
            String value = mPasswordView.getText().toString();
            if (hasFocus) {
                iv_password_clear.setVisibility(StringUtils.isNotBlank(value) ? View.VISIBLE : View.INVISIBLE);
            } else {
                iv_password_clear.setVisibility(View.INVISIBLE);
            }
        });

        // On every edit the clear icon follows the text regardless of focus, and the login button
        // is re-evaluated.
        mAccountView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.this.iv_account_clear.setVisibility(
                        StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                LoginActivity.this.changeLoginButtonState();
            }
        });
        mPasswordView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                LoginActivity.this.iv_password_clear.setVisibility(
                        StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                LoginActivity.this.changeLoginButtonState();
            }
        });

        findViewById(R.id.item_forgot_password).setOnClickListener(
                (view) -> onClickForgotPasswordItem());

        findViewById(R.id.btn_login_wx).setOnClickListener(
                (view) -> onClickWXLoginBtn());

        findViewById(R.id.tv_use_agreement_link).setOnClickListener(
                (view) -> onClickUseAgreementLink());

        findViewById(R.id.tv_privacy_agreement_link).setOnClickListener(
                (view) -> onClickPrivacyAgreementLink());

        buttonLogin.setOnClickListener((view) -> onClickLogin());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(LoginActivity.this).get(LoginViewModel.class);
        viewModel.loginPassword().observe(LoginActivity.this, this::onLoginPasswordResourceChanged);
        viewModel.loginQQ().observe(LoginActivity.this, this::onLoginQQResourceChanged);
        // Each observer is bound to this activity's lifecycle and routes its Resource states into
        // the shared progress dialog.
        viewModel.loginWX().observe(LoginActivity.this, this::onLoginWXResourceChanged);

        // 微信登录
        wxProxy = new WxProxy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent delivered to this existing activity may carry the WX auth code. Only a
        // non-blank code starts the WX login, and the log records whether a code came, not its
        // value.
        String wxAuthCode = intent.getStringExtra("EXTRA_PARAM_WX_AUTH_CODE");
        XLog.d(tag, "wxAuthCode received - " + StringUtils.isNotBlank(wxAuthCode));
        if (StringUtils.isNotBlank(wxAuthCode)) {
            viewModel.setLoginWXArgs(wxAuthCode);
        }
    }

    /**
     * The button is enabled only when both fields are non-blank, so whitespace-only input keeps it
     * disabled; onClickLogin still runs its own checks.
     */
    public void changeLoginButtonState() {
        String account = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();
        if (StringUtils.isBlank(account) || StringUtils.isBlank(password)) {
            buttonLogin.setEnabled(false);
        } else {
            buttonLogin.setEnabled(true);
        }
    }

    private void openRegister() {
        final Intent intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
    }

    /**
     * LOADING shows the dialog with the login message. SUCCESS dismisses it, and with data it
     * stores the login info, records a sign-in tagged with the method and uid, then continues.
     * SUCCESS without data, or ERROR, dismisses it and shows a toast; ERROR also includes the
     * resource message. A null resource is ignored.
     */
    public void onLoginPasswordResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                LoginHelper.setLoginInfo(LoginActivity.this, resource.data);
                MobclickAgent.onProfileSignIn("Password", resource.data.uid);
                onPasswordLoginCompleted();
            } else {
                ToastMessage.showText(LoginActivity.this, "登录失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(LoginActivity.this, "登录失败，原因：" + resource.message);
        }
    }

    /**
     * Same flow as the password handler, with its own sign-in tag.
     */
    public void onLoginQQResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                LoginHelper.setLoginInfo(LoginActivity.this, resource.data);
                MobclickAgent.onProfileSignIn("QQ", resource.data.uid);
                onQQLoginCompleted();
            } else {
                ToastMessage.showText(LoginActivity.this, "登录失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(LoginActivity.this, "登录失败，原因：" + resource.message);
        }
    }

    /**
     * Same flow again for the WX result, with its own sign-in tag.
     */
    public void onLoginWXResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                LoginHelper.setLoginInfo(LoginActivity.this, resource.data);
                MobclickAgent.onProfileSignIn("WeChat", resource.data.uid);
                onLoginWXCompleted();
            } else {
                ToastMessage.showText(LoginActivity.this, "登录失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(LoginActivity.this, "登录失败，原因：" + resource.message);
        }
    }

    public void onPasswordLoginCompleted() {
        onLoginCompleted();
    }

    public void onQQLoginCompleted() {
        onLoginCompleted();
    }

    public void onLoginWXCompleted() {
        onLoginCompleted();
    }

    /**
     * Starts MainActivity with a fade, then finishes this activity after the transition so back
     * does not return to login.
     */
    public void onLoginCompleted() {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(
                this, android.R.anim.fade_in, android.R.anim.fade_out);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        ActivityCompat.startActivity(LoginActivity.this, intent, options.toBundle());
        ActivityCompat.finishAfterTransition(LoginActivity.this);
    }

    /**
     * Checks run in order and stop at the first failure: agreement checkbox, empty account, phone
     * shape, empty password. The phone rule needs exactly 11 characters starting with "1"; a
     * 10-character value, or one starting with "2", fails. The other characters are not checked to
     * be digits, and an account of spaces reaches the length check.
     */
    public void onClickLogin() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showText(this, "请先阅读《用户政策与隐私协议》");
            return;
        }

        String account = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();

        if (TextUtils.isEmpty(account)) {
            mAccountView.setError(getString(R.string.mobile_input_hint_please));
            return;
        }
        if (11 != account.length() || !account.startsWith("1")) {
            mAccountView.setError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.password_input_hint_please));
            return;
        }

        viewModel.setLoginPasswordArgs(account, password);
    }

    /**
     * Clearing the field fires its text watcher, which hides the clear icon and disables login.
     */
    public void onClickClearAccount(View view) {
        mAccountView.setText(null);
    }

    public void onClickClearPassword(View view) {
        mPasswordView.setText(null);
    }

    /**
     * Uses the same agreement gate as onClickLogin. The sendLoginReq result is only logged; the
     * login continues only if an auth code later arrives in onNewIntent.
     */
    private void onClickWXLoginBtn() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showText(this, "请先阅读《用户政策与隐私协议》");
            return;
        }

        boolean result = wxProxy.sendLoginReq();
        XLog.d(tag, "wx login result - {}", result);
    }

    @Override
    public void onPrivacyPolicyAgreed() {

    }

    /**
     * Refusing the privacy policy closes the login screen.
     */
    @Override
    public void onPrivacyPolicyRefuse() {
        finish();
    }

    private void onClickForgotPasswordItem() {
        Intent intent = new Intent(this, PasswordResetActivity.class);
        startActivity(intent);
    }

    private void onClickUseAgreementLink() {
        WebActivity.openPage(this, "http://portal.example//jyapp/use-agreement/index.htm");
    }

    private void onClickPrivacyAgreementLink() {
        WebActivity.openPage(this, "http://portal.example/jyapp/privacy-agreement/index.htm");
    }
}
