/*
 * Shows the installed version name, with a badge while the stored user status flags a newer
 * version, and lets the user check for updates, rate the app in a market, share through WxProxy
 * and open the agreement pages. Two view-model streams drive it. The user status stream keeps
 * myStatusEntity for the badge. The update-info stream drives a shared progress dialog and, when
 * the server's versionCode is above the installed one, opens an update dialog whose button opens
 * the download URL. A check starts when setLoadAppUpdateInfoArgs is given the current time.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.listeners.AppUpdateDialogListener;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.dialog.AppUpdateDialogFragment;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.jy.wx.WxProxy;
import com.evtemex.xlog.XLog;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class AboutActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener, AppUpdateDialogListener {

    private static final String TAG = "AboutActivity";

    private TextView tv_version;

    /**
     * One progress dialog shared by every load state of the update check; touching outside does
     * not close it.
     */
    private ProgressDialog dialog;

    private ImageView iv_new_version;

    private UserViewModel myViewModel;
    /**
     * Latest non-null status from the view model; while null, updateView leaves the badge
     * untouched and the check button clears nothing.
     */
    private MyStatusEntity myStatusEntity;

    private AppViewModel appViewModel;
    /**
     * Set only by showNewVersionDialog, so onClickAppUpdate has a download URL only after a newer
     * version was found.
     */
    private AppUpgradeInfoEntity appUpgradeInfoEntity;

    private WxProxy wxProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setupBackButton();
        setupTitle();

        tv_version = findViewById(R.id.tv_version);
        iv_new_version = findViewById(R.id.iv_new);
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        final View tvPrivacyAgreement = findViewById(R.id.tv_privacy_agreement);
        tvPrivacyAgreement.setOnClickListener(view -> onClickPrivacyAgreement());

        final View tvUseAgreement = findViewById(R.id.tv_use_agreement);
        tvUseAgreement.setOnClickListener(view -> onClickUseAgreement());

        appViewModel = new ViewModelProvider(this).get(AppViewModel.class);

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Results of each version check arrive through this observer; the status observer
        // refreshes the badge.
        appViewModel.loadAppUpdateInfo().observe(this, this::onLoadLastVersionResourceChanged);
        myViewModel.loadMyStatus().observe(this, this::onMyStatusChanged);

        // The version text is filled at once here; the badge waits for the first status emission.
        updateView();

        //加载微信处理代理
        wxProxy = new WxProxy(this);
    }

    /**
     * @param result    自身状态信息
     */
    public void onMyStatusChanged(MyStatusEntity result) {
        if (result == null) {
            return;
        }

        myStatusEntity = result;

        updateView();
    }

    public void onLoadLastVersionResourceChanged(Resource<AppUpgradeInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        // LOADING shows the dialog and SUCCESS or ERROR dismiss it; any other status changes
        // nothing.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadLastVersionInfoCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
        }
    }

    private void onLoadLastVersionInfoCompleted(AppUpgradeInfoEntity result) {
        if (result == null) {
            return;
        }

        int versionCode = Utils.getAppVersionCode(getApplicationContext());
        // An installed code of 0 or less never opens the dialog. For example, installed 12 and
        // server 13 opens it, while server 12 shows the "latest version" toast.
        if (versionCode > 0 && result.versionCode > versionCode) {
            showNewVersionDialog(result);
        } else {
            ToastMessage.showText(this, R.string.check_new_version_last_version);
        }
    }

    private void showNewVersionDialog(AppUpgradeInfoEntity result) {
        XLog.d(TAG, "最新版本号: {}", result.versionCode);
        XLog.d(TAG, "版本升级描述: \n{}\n", result.versionDesc);
        XLog.d(TAG, "最小支持版本: {}", result.minVersionCode);
        XLog.d(TAG, "下载地址： {}", result.downloadUrl);

        // Kept so that onClickAppUpdate can later read downloadUrl when the dialog's button is
        // pressed.
        appUpgradeInfoEntity = result;

        // The update counts as forced only when forceUpdate is exactly the string "1"; null or any
        // other value gives an optional update.
        AppUpdateDialogFragment dialogFragment = AppUpdateDialogFragment.newInstance(
                StringUtils.equals("1", result.forceUpdate),
                result.versionName, result.versionDesc, result.fileLength);

        dialogFragment.show(getSupportFragmentManager(), "dialog_app_update");
    }

    public void updateView() {
        String format = getString(R.string.about_version_label);

        if (tv_version != null) {
            tv_version.setText(String.format(Locale.CHINA, format, Utils.getAppVersionName(getApplicationContext())));
        }

        if (myStatusEntity != null) {
            // A versionStatus of 1 shows the badge; any other value hides it with INVISIBLE, which
            // keeps its layout space.
            iv_new_version.setVisibility(1 == myStatusEntity.versionStatus ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Menu entries are matched by position in onBottomMenuItemSelected: 0 shares to a chat session
     * and 1 to the timeline.
     */
    public void onClickShareItem(View view) {
        final String[] shareSelections = getResources().getStringArray(R.array.share_selections);
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(null, shareSelections, this);
        dialog.show();
    }

    public void onClickComment(View view) {
        try {
            // The market URI asks any installed app store to open this package's page; if no app
            // can handle it, startActivity throws and the catch shows a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastMessage.showText(this, R.string.error_app_comment_no_app_market);
        }
    }

    public void onClickCheckNewVersion(View view) {
        // Before the check starts, the new-version flag is cleared on the cached entity and saved
        // through the view model, so the stored status stops flagging the update.
        if (myStatusEntity != null && 1 == myStatusEntity.versionStatus) {
            myStatusEntity.versionStatus = 0;

            //清空版本更新通知状态
            myViewModel.updateMyStatus(myStatusEntity);
        }

        //检查新版本
        appViewModel.setLoadAppUpdateInfoArgs(System.currentTimeMillis());
    }

    @Override
    public void onBottomMenuItemSelected(int menuId, int index) {
        // Only indexes 0 and 1 act; the share result is logged and not shown to the user.
        if (0 == index) {
            final boolean result = wxProxy.shareToWxSession(this);
            XLog.d(TAG, "wx share result - {}", result);
        } else if (1 == index) {
            final boolean result = wxProxy.shareToWxTimeline(this);
            XLog.d(TAG, "wx timeline share result - {}", result);
        }
    }

    public void onClickPrivacyAgreement() {
        WebActivity.openPage(this, "http://app.example/jyapp/privacy-agreement/index.htm");
    }

    public void onClickUseAgreement() {
        WebActivity.openPage(this, "http://app.example//jyapp/use-agreement/index.htm");
    }

    /**
     * 浏览器方式获取安装包
     */
    @Override
    public void onClickAppUpdate() {
        // Before a newer version has been found this field is null, so the click does nothing.
        if (appUpgradeInfoEntity != null) {
            final Uri uri = Uri.parse(appUpgradeInfoEntity.downloadUrl);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
