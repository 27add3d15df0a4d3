/*
 * Shows a full-screen splash page, asks for phone-state, storage and fine-location permissions,
 * and then moves on to MainActivity for a logged-in user or LoginActivity otherwise. Once the
 * permissions are in place, hello() either fetches a splash ad for a logged-in user with the
 * splash-ad setting on, or waits minSplashTimeWhenNoAD before leaving. The ad SDK reports back
 * through the SplashADListener callbacks: a failed load waits out the rest of the minimum time,
 * and a dismissed ad goes through next(). There the canJump flag, set by onPause and onResume,
 * holds navigation while the activity is in the background. A permanent permission denial opens
 * the settings dialog, and onActivityResult carries on from there.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.jy.R;
import com.evtemex.jy.config.TencentAdConfig;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements SplashADListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "SplashActivity";
    private static final String SKIP_TEXT = "点击跳过 %d";
    private static final long SPLASH_TIME = 1200L;

    private static final String permissionsRationale = "应用正常运行需要开启以下权限：\n[电话]、[存储]、[您的位置]";
    private static final String permissionsDeniedRationale = "缺少[电话]、[存储]、[位置]权限会导致部分功能无法使用， 去开启授权？";

    private static final int RC_PERMISSIONS = 101;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private ViewGroup container;
    private View adContainer;
    private ImageView splashHolder;
    private ImageView ivLogo;
    private TextView tvPhrase;
    private ImageView ivStarting;
    private TextView skipView;

    private boolean loadAdOnly = false; // true表示拉取广告成功后不进行展示，需要再手动调用一次才展示。false表示拉取成功后自动展示

    /**
     * Set false in onPause and true at the end of onResume; next() navigates only when the flag is
     * already true, so a dismissal that arrives while paused just sets it.
     */
    public boolean canJump = false;
    private SplashAD splashAD;
    /**
     * In milliseconds; both the no-ad path and the failed-ad path use it as the shortest time the
     * splash stays on screen.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Wall-clock time of the latest ad request; onNoAD uses it to work out how much of the minimum
     * time has already passed.
     */
    private long fetchSplashADTime = 0;
    /**
     * Main-looper handler for the delayed navigation; onDestroy clears everything posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set fullscreen
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.ad_container);
        container = findViewById(R.id.splash_container);
        // 跳过按钮
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        ivLogo = findViewById(R.id.iv_logo);
        tvPhrase = findViewById(R.id.tv_phrase);
        ivStarting = findViewById(R.id.iv_starting);
        // 根据渠道设置开屏屏幕
        String publishChannel = Utils.getPublishChannel(getApplicationContext());
        // Only the qh360 channel swaps the phrase text for the channel-specific starting image.
        if (StringUtils.equals("qh360", publishChannel)) {
            tvPhrase.setVisibility(View.GONE);
            ivStarting.setVisibility(View.VISIBLE);
            ivStarting.setImageResource(R.drawable.splash_starting_360);
        } else {
            tvPhrase.setVisibility(View.VISIBLE);
            ivStarting.setVisibility(View.GONE);
        }

        // hello() runs at once only if every entry in PERMISSIONS is already held; otherwise it
        // waits for onPermissionsGranted or for a return from the settings screen.
        if (EasyPermissions.hasPermissions(getApplicationContext(), PERMISSIONS)) {
            hello();
        } else {
            EasyPermissions.requestPermissions(SplashActivity.this, permissionsRationale, RC_PERMISSIONS, PERMISSIONS);
        }
    }

    private void hello() {
        // Both conditions must hold for the ad; in every other case the logo stays and navigation
        // is posted after minSplashTimeWhenNoAD.
        if (LoginHelper.isLogin(getApplicationContext()) && SettingHelper.isSplashAdShow(getApplicationContext())) {
            XLog.d(TAG, "显示广告");
            ivLogo.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            showAD();
        } else {
            XLog.d(TAG, "隐藏广告");
            adContainer.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> SplashActivity.this.toNextUI(), minSplashTimeWhenNoAD);
        }
    }


    private void showAD() {
        // This activity is both the host and the listener, so every ad result comes back through
        // the SplashADListener overrides below.
        fetchSplashAD(this, container, skipView, TencentAdConfig.GDT_APP_ID, TencentAdConfig.GDT_SPLASH_POSITION_ID, this, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted and
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the system settings opened by the dialog: continue once all are granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE
                && EasyPermissions.hasPermissions(getApplicationContext(), PERMISSIONS)) {
            hello();
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup container, View skipContainer,
                               String appId, String posId, SplashADListener listener, int fetchTimeout) {
        // The start time is taken before the SplashAD is created, so the elapsed time in onNoAD
        // counts from the request. With loadAdOnly false, as set in this class, the ad is fetched
        // and shown in container straight away.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, posId, listener, fetchTimeout);
        if (loadAdOnly) {
            splashAD.fetchAdOnly();
        } else {
            splashAD.fetchAndShowIn(container);
        }
    }

    @Override
    public void onADDismissed() {
        XLog.i(TAG, "SplashADDismissed");
        // The logo is restored first; next() then either navigates now or leaves that to onResume,
        // depending on canJump.
        ivLogo.setVisibility(View.VISIBLE);
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // On failure the page falls back to the logo view and reports the error code and message
        // before scheduling navigation.
        adContainer.setVisibility(View.GONE);
        ivLogo.setVisibility(View.VISIBLE);
        XLog.i(TAG, "LoadSplashADFail, eCode={}, errorMsg={}", error.getErrorCode(), error.getErrorMsg());
        String message = String.format(Locale.CHINA, "LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg());
        ReportHelper.reportException(message);
        /* 如果加载广告失败，判断开屏从请求开始到现在的时间是否已超过最小展示时间：
         * 超过则直接跳转，否则等待到达最小展示时间后再跳转 */
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//获取加载广告的耗时
        // For example, a failure after 700 ms with the 2000 ms minimum gives 2000 - 700 = 1300 ms
        // more, while a failure after 2500 ms gives 0, so navigation is posted without delay.
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//计算还需要延时多少
        handler.postDelayed(() -> SplashActivity.this.toNextUI(), shouldDelayMills);
    }

    @Override
    public void onADPresent() {
        XLog.i(TAG, "SplashADPresent");
        // 设置此张图片为透明，防止消失时闪屏
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        XLog.i(TAG, "SplashADClicked");
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余的时间
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        XLog.i(TAG, "SplashADTick {}ms", millisUntilFinished);
        // Rounds the remaining time to whole seconds, for example 2600 ms shows 3 and 2400 ms
        // shows 2.
        skipView.setText(String.format(Locale.CHINA, SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        XLog.i(TAG, "SplashADExposure");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        XLog.i("AD_DEMO", "SplashADFetch expireTimestamp:" + expireTimestamp);
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     */
    private void next() {
        if (canJump) {
            toNextUI();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going to the background, for example when an ad's landing page opens, stops next() from
        // navigating at once.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the flag is false here unless onADDismissed set it during the pause; in
        // that case next() sees true and navigates. The flag is then set true, so a dismissal
        // while in the foreground navigates at once.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including any delayed toNextUI
        // post, so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开屏页一定要禁止用户对返回按钮的使用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes the key, so it neither closes the splash nor reaches the
            // default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toNextUI() {
        Context applicationContext = getApplicationContext();
        // Login state is read again at navigation time, so the choice follows the state when the
        // splash ends, not when it started.
        boolean hasLogin = LoginHelper.isLogin(applicationContext);
        if (hasLogin) {
            toMainUI();
        } else {
            toLoginUI();
        }
    }

    private void toLoginUI() {
        // Both targets open with a fade, and the splash finishes after the transition, so it does
        // not stay behind the next screen.
        ActivityOptionsCompat ac = ActivityOptionsCompat.makeCustomAnimation(SplashActivity.this,
                android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(SplashActivity.this, new Intent(SplashActivity.this, LoginActivity.class), ac.toBundle());
        ActivityCompat.finishAfterTransition(SplashActivity.this);
    }

    private void toMainUI() {
        ActivityOptionsCompat ac = ActivityOptionsCompat.makeCustomAnimation(SplashActivity.this,
                android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(SplashActivity.this, new Intent(SplashActivity.this, MainActivity.class), ac.toBundle());
        ActivityCompat.finishAfterTransition(SplashActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reaching hello() here depends only on the request code, not on how many of the three
        // permissions are in perms.
        if (RC_PERMISSIONS == requestCode) {
            hello();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSIONS == requestCode) {
            // The settings dialog appears only when at least one permission was permanently
            // denied; its result returns through onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setRationale(permissionsDeniedRationale)
                        .build()
                        .show();
            }
        }
    }
}
