package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.PushHelper;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.entity.AppUpgradeInfoEntity;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.qrcode.zxing.CaptureActivity;
import com.evtemex.jy.services.ChatIntentService;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.services.PushIntentService;
import com.evtemex.jy.services.UpdateApkDownloadIntentService;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.fragment.MainTabCommunityFragment;
import com.evtemex.jy.ui.fragment.MainTabConversationsFragment;
import com.evtemex.jy.ui.fragment.MainTabMyFragment;
import com.evtemex.jy.ui.fragment.MainTabTopicFragment;
import com.evtemex.jy.ui.listeners.AppUpdateDialogListener;
import com.evtemex.jy.ui.listeners.HiGroupDialogListener;
import com.evtemex.jy.ui.listeners.PublishPickerListener;
import com.evtemex.jy.ui.viewcallback.MainCallback;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.ChatViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.dialog.AppUpdateDialogFragment;
import com.evtemex.jy.ui.widget.dialog.HiGroupDialogFragment;
import com.evtemex.jy.ui.widget.dialog.PublishPickerDialogFragment;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hosts the four main tabs plus the center publish button, and is the listener for the hi-group,
 * app-update and publish-picker dialogs it shows.
 */
public class MainActivity extends BaseActivity implements MainCallback, EasyPermissions.PermissionCallbacks,
        HiGroupDialogListener, AppUpdateDialogListener, PublishPickerListener {

    private static final String TAG = "MainActivity";

    private static final String TAB_FRAGMENT_TAG = "main_tab_";

    private static final int RC_PERMISSIONS = 101;

    private static final int RC_PERMISSION_CAMERA = 201;

    /**
     * Requested together under RC_PERMISSIONS; if any of them is permanently denied,
     * onPermissionsDenied offers the app settings screen.
     */
    private static final String[] PERMISSIONS = new String[]{
            // 读取电话状态
            Manifest.permission.READ_PHONE_STATE,
            // 写外部存储空间
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            // 获取精准定位
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private List<HiGroupItemEntity> mHiGroupItemEntityList;

    private MyInfoDetailEntity myInfoDetailEntity;

    private UserViewModel userViewModel;

    private AppUpgradeInfoEntity appUpgradeInfoEntity;

    private int tabSelected;

    /**
     * The five arrays below are indexed by tab position 0..3 and must stay in the same order as
     * fragmentList; updateTabItemView is called with 1 for actives, 2 for conversations and 3 for
     * "my".
     */
    private final int[] tab_icons = {
            R.id.tab_icon_1,
            R.id.tab_icon_2,
            R.id.tab_icon_3,
            R.id.tab_icon_4
    };

    private final int[] tab_titles = {
            R.id.tab_title_1,
            R.id.tab_title_2,
            R.id.tab_title_3,
            R.id.tab_title_4
    };

    private final int[] tab_items = {
            R.id.tab_item_1,
            R.id.tab_item_2,
            R.id.tab_item_3,
            R.id.tab_item_4
    };

    private final int[] tab_badges = {
            R.id.tab_item_1_badge,
            R.id.tab_item_2_badge,
            R.id.tab_item_3_badge,
            R.id.tab_item_4_badge
    };

    private final int[] tab_flags = {
            R.id.tab_item_1_flag,
            R.id.tab_item_2_flag,
            R.id.tab_item_3_flag,
            R.id.tab_item_4_flag
    };

    private ProgressDialog dialog;

    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        // Insertion order defines the tab index: 0 community, 1 topic, 2 conversations, 3 my. The
        // fragments are added to the container lazily, on first showTabContent.
        fragmentList.add(new MainTabCommunityFragment());
        fragmentList.add(new MainTabTopicFragment());
        fragmentList.add(new MainTabConversationsFragment());
        fragmentList.add(new MainTabMyFragment());

        // After recreation the fragment manager restores the tab fragments itself; reuse those
        // instances and hide them so that only the selected tab becomes visible.
        for (int n = 0; n < fragmentList.size(); ++n) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB_FRAGMENT_TAG + n);
            if (restored != null) {
                fragmentList.set(n, restored);
                hideTabContent(n);
            }
        }

        // Click listeners must be in place and tab 0 marked selected before anything calls
        // onTabItemClick, which first unselects the current tabSelected.
        setupTabs();
        tabSelected = 0;
        onTabSelected(tabSelected);
        showTabContent(tabSelected);

        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        ChatViewModel chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);

        // Every observer is registered before the matching set*Args trigger calls further down, so
        // the first emission is never missed.
        userViewModel.loadMyInfo(true).observe(this, this::onMyInfoResourceChanged);

        appViewModel.loadAppUpdateInfo().observe(this, this::onAppUpdateInfoChanged);

        appViewModel.loadClientParamList().observe(this, this::onLoadClientParamsResourceChanged);

        userViewModel.sayHiGroup().observe(this, this::onSayHiGroupResourceChanged);

        chatViewModel.loadMsgUnReadCount().observe(this, this::onMsgUnReadCountChanged);

        userViewModel.loadHiGroupItems().observe(this, this::onHiGroupItemsChanged);

        Context applicationContext = this.getApplicationContext();

        if (!EasyPermissions.hasPermissions(applicationContext, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "应用正常运行需要开启以下权限：\n[电话]、[存储]、[您的位置]", RC_PERMISSIONS, PERMISSIONS);
        }

        // Unless exactly one client-params record is stored, the list is reloaded in the
        // foreground behind the progress dialog, and startActionOnAppMainStart runs only after
        // that load succeeds. With exactly one record, the start action and the background
        // refreshes are fired at once.
        if (SettingHelper.getClientParamsCount(getApplicationContext()) != 1) {
            appViewModel.setLoadClientParamListArgs(System.currentTimeMillis());
        } else {
            MyIntentService.startActionOnAppMainStart(getApplicationContext());
            MyIntentService.startActionGetClientParams(getApplicationContext());
            MyIntentService.startActionGetHiGroupItems(getApplicationContext());
        }

        MyIntentService.startActionGetBroadcastItemList(getApplicationContext());

        // The current time is passed as the argument so that each onCreate gives a new value and
        // triggers a fresh update check.
        appViewModel.setLoadAppUpdateInfoArgs(System.currentTimeMillis());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        MyIntentService.startActionUpdateDeviceInfo(getApplicationContext());
        MyIntentService.startActionGetAdControl(getApplicationContext());

        // 更新推送渠道信息
        PushIntentService.startActionUpdatePushInfo(
                getApplicationContext(),
                PushHelper.getPushChannel(),
                PushHelper.getPushChannelID(getApplicationContext()));

        // 获取聊天消息
        ChatIntentService.startActionGetChatMsgList(getApplicationContext());
    }

    private void setupTabs() {
        for (int n = 0; n < tab_items.length; ++n) {
            final int tabIndex = n;
            findViewById(tab_items[n]).setOnClickListener(v -> onTabItemClick(tabIndex));
        }

        // 中间按钮
        findViewById(R.id.tab_item_center).setOnClickListener(v -> onClickTabItemCenter());
    }

    /**
     * The old tab is unselected and hidden before tabSelected changes; reversing the order would
     * hide the new tab instead. Clicking the current tab hides and then shows that same fragment
     * again.
     */
    private void onTabItemClick(final int index) {
        onTabUnSelected(tabSelected);
        hideTabContent(tabSelected);
        tabSelected = index;
        onTabSelected(tabSelected);
        showTabContent(tabSelected);
    }

    private void onTabSelected(final int index) {
        ((ImageView)findViewById(tab_icons[index])).setSelected(true);
        ((TextView)findViewById(tab_titles[index])).setSelected(true);
    }

    private void onTabUnSelected(final int index) {
        ((ImageView)findViewById(tab_icons[index])).setSelected(false);
        ((TextView)findViewById(tab_titles[index])).setSelected(false);
    }

    /**
     * 更新TAB按钮上的状态
     *
     */
    private void updateTabItemView(final int index, final boolean enabled, final boolean badge, final int count) {
        // The flag and the badge are mutually exclusive. With badge=true only the count badge can
        // show, and with badge=false only the flag can. When enabled is false, both are hidden,
        // though the text is still set.
        ImageView tab_flag_view = findViewById(tab_flags[index]);
        TextView tab_badge_view = findViewById(tab_badges[index]);

        tab_flag_view.setVisibility((enabled && !badge) ? View.VISIBLE : View.INVISIBLE);

        tab_badge_view.setVisibility((enabled && badge) ? View.VISIBLE : View.INVISIBLE);
        tab_badge_view.setText(String.valueOf(count));
    }

    /**
     * A fragment is added on its first display and only shown afterwards, so each tab keeps its
     * state across switches. commitAllowingStateLoss lets a switch go through even after the state
     * has been saved.
     */
    private void showTabContent(int tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentList.get(tab);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_fragments_container, fragment, TAB_FRAGMENT_TAG + tab);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * A fragment that has never been added has nothing to hide, so the transaction commits empty.
     */
    private void hideTabContent(int tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentList.get(tab);
        if (fragment.isAdded()) {
            transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void onClickTabItemCenter() {
        PublishPickerDialogFragment fragment = new PublishPickerDialogFragment();
        fragment.show(getSupportFragmentManager(), "publish_dialog");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing the main screen. Other
        // keys are passed on to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void onOpenQRScan() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            openQRScan();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[相机]权限才能扫描二维码", RC_PERMISSION_CAMERA, Manifest.permission.CAMERA);
        }
    }

    /**
     * The list is kept even when it is empty, because the dialog later reads it through
     * getHiGroupItemEntityList and submitHiGroup sends it. The dialog is shown only when the list
     * has items.
     */
    public void onHiGroupItemsChanged(final List<HiGroupItemEntity> hiGroupItemEntityList) {
        mHiGroupItemEntityList = hiGroupItemEntityList;
        if (hiGroupItemEntityList != null && !hiGroupItemEntityList.isEmpty()) {
            HiGroupDialogFragment hiGroupDialogFragment = new HiGroupDialogFragment();

            hiGroupDialogFragment.show(getSupportFragmentManager(), "dialog_hi_group");
        }
    }

    public void onMyInfoResourceChanged(final Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            // The previous value tells the first successful load apart from later refreshes, so
            // the completion and approval prompts appear only once per activity instance. The sign
            // file download still runs on every success.
            MyInfoDetailEntity oldMyInfoDetailEntity = myInfoDetailEntity;
            myInfoDetailEntity = resource.data;
            if (myInfoDetailEntity != null) {
                MyIntentService.startActionDownloadUserSignFile(getApplicationContext(), myInfoDetailEntity.signAudioUrl);
            }

            if (oldMyInfoDetailEntity == null && myInfoDetailEntity != null) {
                // A blank nickname or avatar, a birthday of 0 or less, or a missing or
                // non-positive height counts as an incomplete profile. The approval check runs
                // only when the profile is complete.
                if (StringUtils.isAnyBlank(myInfoDetailEntity.nickname, myInfoDetailEntity.avatar)
                        || 0 >= myInfoDetailEntity.birthday
                        || null == myInfoDetailEntity.bodyHeight
                        || 0 >= myInfoDetailEntity.bodyHeight) {
                    showComplementInfoDialog();
                } else {
                    // Approval codes from 400 to 499 count as failures. Within that range, only
                    // 411, 412 and 413 have a message, so any other code in the range shows no
                    // dialog.
                    if (400 <= myInfoDetailEntity.approve && 500 > myInfoDetailEntity.approve) {
                        showApproveFailedDialog(myInfoDetailEntity.approve);
                    }
                }
            }
        }
    }

    private void showComplementInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("个人信息提示");
        builder.setMessage("你的个人信息还需补充完善，完善的个人信息可以让更多人认识你，赶紧去填写吧。");

        // The dialog cannot be cancelled. Its only button opens the completion screen and finishes
        // this activity, so the user cannot stay here with an incomplete profile.
        builder.setCancelable(false);

        builder.setPositiveButton("去填写", (dialogInterface, i) -> {
            Intent intent = new Intent(MainActivity.this, ComplementInfoActivity.class);

            startActivity(intent);

            finish();
        });

        builder.show();
    }

    private void showApproveFailedDialog(final Integer approve) {
        String message = "";

        if (411 == approve) {
            message = "你的头像照片审核未通过";
        } else if (412 == approve) {
            message = "你的背景照片审核未通过";
        } else if (413 == approve) {
            message = "你的头像照片和背景照片审核未通过";
        }

        if (StringUtils.isNotBlank(message)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("个人信息审核结果");
            builder.setMessage(message);

            builder.setCancelable(false);
            builder.setPositiveButton("去重新填写", (dialogInterface, i) -> MyInfoDetailActivity.open(MainActivity.this));
            builder.show();
        }
    }

    private void openQRScan() {
        CaptureActivity.open(this);
    }

    public void onLoadClientParamsResourceChanged(Resource<List<ClientParamItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        // Both success and error dismiss the progress dialog that loading opened. Status values
        // other than the three handled here leave it as it is.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            MyIntentService.startActionOnAppMainStart(getApplicationContext());
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_load_client_params);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();

            ToastMessage.showErrorText(this, resource);
        }
    }

    public void onSayHiGroupResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            // A successful response whose data is null or false is reported as a failure, the same
            // way as an error.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "打招呼已发出");
            } else {
                ToastMessage.showText(this, "一键打招呼失败");
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "一键打招呼失败");
        }
    }

    public void onAppUpdateInfoChanged(Resource<AppUpgradeInfoEntity> resource) {
        if (resource == null || resource.data == null) {
            return;
        }

        // Only the first non-null update info is used, so later emissions never open a second
        // update dialog.
        if (appUpgradeInfoEntity != null) {
            return;
        }

        appUpgradeInfoEntity = resource.data;

        XLog.d(TAG, "版本信息：");
        XLog.d(TAG, "包名：{}", appUpgradeInfoEntity.packageName);
        XLog.d(TAG, "版本号：{}", appUpgradeInfoEntity.versionCode);
        XLog.d(TAG, "版本名称：{}", appUpgradeInfoEntity.versionName);
        XLog.d(TAG, "最小支持版本号：{}", appUpgradeInfoEntity.minVersionCode);
        XLog.d(TAG, "版本描述：\n{}\n", appUpgradeInfoEntity.versionDesc);
        XLog.d(TAG, "下载页面：{}", appUpgradeInfoEntity.downloadUrl);
        XLog.d(TAG, "APK下载地址：{}", appUpgradeInfoEntity.apkUrl);

        final int appVersionCode = Utils.getAppVersionCode(getApplicationContext());

        XLog.d(TAG, "客户端版本号：{}", appVersionCode);

        // No prompt is shown when the server gives no versionCode, or when the local version code
        // reads as 0. A prompt appears only when the server's code is strictly higher, for example
        // local 12 against server 13.
        if (appUpgradeInfoEntity.versionCode == null || appVersionCode == 0) {
            return;
        }

        if (appVersionCode >= appUpgradeInfoEntity.versionCode) {
            return;
        }

        // Only the exact string "1" forces an update. Null or any other value makes the update
        // optional.
        boolean forceUpdate = StringUtils.equals("1", appUpgradeInfoEntity.forceUpdate);

        String newVersionName = appUpgradeInfoEntity.versionName;
        String versionDesc = appUpgradeInfoEntity.versionDesc;
        String fileSize = appUpgradeInfoEntity.fileLength;

        AppUpdateDialogFragment dialogFragment =
                AppUpdateDialogFragment.newInstance(forceUpdate, newVersionName, versionDesc, fileSize);

        dialogFragment.show(getSupportFragmentManager(), "dialog_app_update");
    }

    private void onMsgUnReadCountChanged(final Integer unreadMessageCount) {
        updateMessageCount(unreadMessageCount == null ? 0 : unreadMessageCount);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_CAMERA == requestCode) {
            openQRScan();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_CAMERA == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setRationale("缺少[相机]权限会导致扫描二维码无法正常使用？去开启授权？")
                        .build().show();
            }
        }
        else if (RC_PERMISSIONS == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setRationale("缺少[电话]、[存储]、[位置]权限会导致部分功能无法使用， 去开启授权？")
                        .build().show();
            }
        }
    }

    public void updateMessageCount(final int count) {
        // The conversations tab always uses the count badge. A count of 0 or below hides it.
        updateTabItemView(2, count > 0, true, count);
    }

    @Override
    public void onConversationsStatusChanged(final int status) {
    }

    @Override
    public void onActivesStatusChanged(final boolean status) {
        updateTabItemView(1, status, false, 0);
    }

    @Override
    public void onComplexStatusChanged(final boolean status) {
    }

    @Override
    public void onMyStatusChanged(final boolean status) {
        updateTabItemView(3, status, false, 0);
    }

    @Override
    public void openQrScanUI() {
        onOpenQRScan();
    }

    @Override
    public void openSignInUI() {
        CheckInActivity.open(this);
    }

    @Override
    public List<HiGroupItemEntity> getHiGroupItemEntityList() {
        return mHiGroupItemEntityList;
    }

    @Override
    public void cancelHiGroup() {
        MyIntentService.startActionCancelHiGroup(getApplicationContext());
    }

    @Override
    public void submitHiGroup() {
        userViewModel.setSayHiGroupArgs(mHiGroupItemEntityList);
    }

    @Override
    public void onClickAppUpdate() {
        // A non-blank apkUrl starts the silent background download; otherwise the download page
        // or the app store hint is used.
        if (appUpgradeInfoEntity == null) {
            return;
        }

        if (appUpgradeInfoEntity.versionCode == null) {
            return;
        }

        if (StringUtils.isNotBlank(appUpgradeInfoEntity.apkUrl)) {
            UpdateApkDownloadIntentService.startActionDownloadApk(
                    getApplicationContext(),
                    String.valueOf(appUpgradeInfoEntity.versionCode),
                    appUpgradeInfoEntity.apkUrl);

            ToastMessage.showText(this, "后台静默升级中，请耐心等待");
        } else if (StringUtils.isNotBlank(appUpgradeInfoEntity.downloadUrl)) {
            Uri uri = Uri.parse(appUpgradeInfoEntity.downloadUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } else {
            ToastMessage.showText(this, "请到应用市场下载最新版本");
        }
    }


    /**
     *
     * PublishPickerDialogFragment 发布浮层
     *
     */
    @Override
    public void onClickPublishPickerItem(final int index) {
        // The indexes follow the item order in the publish picker. Items 1 and 2 open the same
        // photo list screen, and any other index does nothing.
        if (0 == index) {
            ActiveEditActivity.open(this);
        } else if (1 == index) {
            startActivity(new Intent(MainActivity.this, MyPhotoListActivity.class));
        } else if (2 == index) {
            startActivity(new Intent(MainActivity.this, MyPhotoListActivity.class));
        }
    }
}
