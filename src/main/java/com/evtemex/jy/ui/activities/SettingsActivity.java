/*
 * Builds the settings screen: three rows open other pages, three switches show the values stored
 * in SettingHelper and write each change straight back, and the logout button asks
 * SettingViewModel to log out. The view model's logout LiveData drives a progress dialog while
 * loading. Once the request settles, whether it succeeded or failed, the stored login is cleared
 * and LoginActivity starts in a fresh task.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.SettingViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

/**
 * Settings: account security, black list and about pages; the notification switches read by
 * NotificationHelper/PushHelper (quiet hours, sound, vibrate); and logout, after which the app
 * starts again at the login screen.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Used only by the logout flow: it is shown on LOADING and dismissed on SUCCESS or ERROR, and
     * touches outside it do not close it.
     */
    private ProgressDialog dialog;

    private SettingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupBackButton();
        setupTitle("设置");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        findViewById(R.id.item_account_security).setOnClickListener(
                v -> startActivity(new Intent(this, AccountSecurityActivity.class)));
        findViewById(R.id.item_black_list).setOnClickListener(
                v -> startActivity(new Intent(this, BlackListActivity.class)));
        findViewById(R.id.item_about).setOnClickListener(
                v -> startActivity(new Intent(this, AboutActivity.class)));

        CompoundButton swSilence = findViewById(R.id.sw_silence);
        // Each switch is checked before its listener is attached, so setting the stored value does
        // not fire a write back to SettingHelper.
        swSilence.setChecked(SettingHelper.isSilence(this));
        // Unlike the sound and vibrate setters, the silence setter is also given the logged-in
        // user id.
        swSilence.setOnCheckedChangeListener((button, checked) ->
                SettingHelper.setSilence(this, LoginHelper.getLoginUserId(this), checked));

        CompoundButton swSound = findViewById(R.id.sw_sound);
        swSound.setChecked(SettingHelper.getNotificationPlaySound(this));
        swSound.setOnCheckedChangeListener((button, checked) ->
                SettingHelper.setNotificationPlaySound(this, checked));

        CompoundButton swVibrate = findViewById(R.id.sw_vibrate);
        swVibrate.setChecked(SettingHelper.getNotificationPlayVibrate(this));
        swVibrate.setOnCheckedChangeListener((button, checked) ->
                SettingHelper.setNotificationPlayVibrate(this, checked));

        // The lambda reads the viewModel field only when it is clicked, and onCreate has assigned
        // it below by then.
        findViewById(R.id.btn_logout).setOnClickListener(v -> viewModel.requestLogout());

        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        viewModel.logout().observe(this, this::onLogoutResourceChanged);
    }

    /**
     * The login is cleared whatever the server answers: a refused or unreachable logout must not
     * keep the user logged in on this device.
     */
    private void onLogoutResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage("正在退出登录…");
            dialog.show();
        } else if (Status.SUCCESS.equals(resource.status) || Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // Passing null clears the stored login before the login screen opens.
            LoginHelper.setLoginInfo(this, null);
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
            // Back from the login screen cannot return here or to anything behind it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
