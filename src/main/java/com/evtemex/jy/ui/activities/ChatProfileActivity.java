/*
 * Shows a chat partner's nickname and avatar, taken from the launch intent, and offers four
 * actions: clearing the chat history, reporting the user, and setting or removing a chat
 * background. The click and menu handlers only hand arguments to ChatViewModel. The three LiveData
 * streams observed in onCreate report the progress and outcome through one shared progress dialog
 * and toasts. A new background comes from the camera or the photo picker, each guarded by an
 * EasyPermissions check, and is copied into the cache directory before it is passed to the view
 * model. The camera output path is kept in the saved state so that a capture result can still be
 * found after the activity is recreated.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.dto.ChatAttributes;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.ChatViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChatProfileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        BottomMenuDialog.OnBottomMenuListener {
    private static final String TAG = "ChatProfileActivity";

    /**
     * The photo request codes are matched in onActivityResult and the permission codes in the
     * EasyPermissions callbacks, so every code must stay distinct.
     */
    private static final int RC_SELECT_PHOTO = 700;
    private static final int RC_TAKE_PHOTO = 701;
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 801;
    private static final int RC_PERMISSION_CAMERA = 802;

    private ImageView iv_avatar;
    private TextView tv_nickname;

    private ChatViewModel viewModel;
    private ProgressDialog dialog;

    private String userId;
    private String nickname;
    private String avatar;

    /**
     * This is the file the camera app writes into. doTakePhoto sets it, onActivityResult reads it,
     * and onSaveInstanceState persists it.
     */
    private File mCameraFile;

    /**
     * The three extra keys must match the ones read in onCreate. The third value goes straight to
     * Glide.load as the avatar source.
     */
    public static void open(Activity activity, String userId, String nickname, String avatarFileId) {
        Intent intent = new Intent(activity, ChatProfileActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.jy.extra.PARAM2", nickname);
        intent.putExtra("com.evtemex.jy.extra.PARAM3", avatarFileId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_profile);

        // The camera path is restored here so that an RC_TAKE_PHOTO result arriving after
        // recreation still finds the file.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString("com.evtemex.jy.state.CAMERA_FILE");
            if (cameraPath != null) {
                mCameraFile = new File(cameraPath);
            }
        }

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_avatar = findViewById(R.id.iv_img);
        tv_nickname = findViewById(R.id.tv_nickname);

        findViewById(R.id.item_clean_history).setOnClickListener(this::onClickClearChatHistoryItem);
        findViewById(R.id.item_report).setOnClickListener(this::onClickComplaintsItem);
        findViewById(R.id.item_setting_background).setOnClickListener(this::onClickSettingBackgroundItem);

        findViewById(R.id.iv_img).setOnClickListener(this::onClickUserAvatar);

        // A missing extra leaves its field null. The blank checks in updateView and in the click
        // handlers then skip the matching display or action.
        Intent intent = this.getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("com.evtemex.jy.extra.PARAM1");
            nickname = intent.getStringExtra("com.evtemex.jy.extra.PARAM2");
            avatar = intent.getStringExtra("com.evtemex.jy.extra.PARAM3");
        }

        // The observers are registered once here. The set calls made later on this same view model
        // by the dialogs and menu start the work whose results these handlers receive.
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        viewModel.clearChat().observe(this, this::onClearChatResourceChanged);
        viewModel.updateChatBackgroundFile().observe(this, this::onUploadChatBackgroundChanged);
        viewModel.deleteChatBackground().observe(this, this::onDeleteChatBackgroundResourceChanged);

        updateView();
    }

    /**
     * A null resource is ignored. LOADING shows the progress dialog, while SUCCESS and ERROR
     * dismiss it. SUCCESS counts as done only when data is Boolean true, so null or false shows
     * the failure toast.
     */
    public void onClearChatResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(ChatProfileActivity.this, "聊天记录已清空");
            } else {
                ToastMessage.showText(ChatProfileActivity.this, "清除聊天记录失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(ChatProfileActivity.this, resource);
        }
    }

    /**
     * Unlike the Boolean handlers, this one treats any non-null ChatAttributes as success.
     */
    public void onUploadChatBackgroundChanged(@Nullable Resource<ChatAttributes> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                ToastMessage.showText(ChatProfileActivity.this, "设置完成");
            } else {
                ToastMessage.showText(ChatProfileActivity.this, "设置失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading_setting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(ChatProfileActivity.this, resource);
        }
    }

    public void onDeleteChatBackgroundResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(ChatProfileActivity.this, "设置完成");
            } else {
                ToastMessage.showText(ChatProfileActivity.this, "设置失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_setting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(ChatProfileActivity.this, resource);
        }
    }

    /**
     * A blank nickname or avatar leaves the layout's default content untouched. The avatar is
     * circle-cropped, with the default avatar drawable shown while it loads.
     */
    private void updateView() {
        if (StringUtils.isNotBlank(nickname)) {
            tv_nickname.setText(nickname);
        }

        if (StringUtils.isNotBlank(avatar)) {
            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(this)
                    .load(avatar)
                    .apply(options)
                    .placeholder(R.drawable.ic_user_avatar_default)
                    .into(iv_avatar);
        }
    }

    public void onClickUserAvatar(View view) {
        if (StringUtils.isNotBlank(userId)) {
            UseInfoDetailActivity.open(this, userId);
        }
    }

    /**
     * Only the positive button starts the clear. The empty negative listener just lets the dialog
     * close.
     */
    public void onClickClearChatHistoryItem(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要清空聊天记录？");
        builder.setPositiveButton(R.string.dialog_fire, (dialogInterface, which) ->
                viewModel.setClearChatItemsArgs(userId));
        builder.setNegativeButton(R.string.dialog_cancel, (dialogInterface, which) -> {
        });

        builder.show();
    }

    /**
     * This check uses TextUtils.isEmpty, so whitespace passes. For example, a nickname of " "
     * opens the report screen here, yet updateView never displays it because it is blank.
     */
    public void onClickComplaintsItem(View view) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(nickname)) {
            ReportActivity.open(this, userId, nickname);
        }
    }

    /**
     * The order of the menu array has to match the positions handled in onBottomMenuItemSelected.
     * The local dialog hides the progress-dialog field inside this method.
     */
    public void onClickSettingBackgroundItem(View view) {
        if (StringUtils.isNotBlank(userId)) {
            BottomMenuDialog dialog = new BottomMenuDialog(this);
            dialog.setData(null, R.array.menu_chat_background_selections, this);
            dialog.show();
        }
    }

    /**
     * Without the permission, the request's result comes back through onPermissionsGranted with
     * RC_PERMISSION_CAMERA, which then calls doTakePhoto.
     */
    private void onTakePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            doTakePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[相机]权限才能拍摄照片",
                    RC_PERMISSION_CAMERA, Manifest.permission.CAMERA);
        }
    }

    /**
     * The file is created and assigned first so that its path can be saved before the camera app
     * takes over. If it cannot be created, the capture is abandoned and reported.
     */
    private void doTakePhoto() {
        mCameraFile = LocalFileUtils.createCameraPictureFile(getApplicationContext());
        if (mCameraFile == null) {
            ToastMessage.showText(this, "无法创建图片临时文件");
            ReportHelper.reportException("无法创建图片临时文件");
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null result means no installed app handles ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastMessage.showText(this, "未检测到相机程序");
            return;
        }

        // With EXTRA_OUTPUT set, the camera writes the image to this URI. onActivityResult
        // therefore ignores the returned intent for this request.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, LocalFileUtils.createCameraPictureUri(getApplicationContext(), mCameraFile));
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    private void onPhotoSelection() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[存储]权限才能选择本地照片",
                    RC_PERMISSION_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void doPhotoSelection() {
        PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
    }

    /**
     * EasyPermissions receives the raw result and dispatches it to onPermissionsGranted or
     * onPermissionsDenied with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture is dropped without any message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RC_SELECT_PHOTO == requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }

            String path = PhotoPickerActivity.getImagePath(data);
            XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + path);

            // The picked image is copied into the cache directory under a random UUID name, so
            // each upload works on its own copy.
            File file = LocalFileUtils.copyToCacheDirectory(getApplicationContext(),
                    new File(path),
                    UUID.randomUUID().toString());
            if (file == null || !file.exists()) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }

            onBackgroundFileCompleted(file);
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The camera branch depends only on mCameraFile existing on disk. The copy step then
            // mirrors the picker branch.
            if (mCameraFile != null && mCameraFile.exists()) {
                File file = LocalFileUtils.copyToCacheDirectory(getApplicationContext(),
                        mCameraFile,
                        UUID.randomUUID().toString());
                if (file != null && file.exists()) {
                    onBackgroundFileCompleted(file);
                } else {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                }
            } else {
                ToastMessage.showText(this, "拍摄的图片无法使用");
            }
        }
    }

    /**
     * The path is stored only when a capture has been started. onCreate restores it under the same
     * key.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString("com.evtemex.jy.state.CAMERA_FILE", mCameraFile.getAbsolutePath());
        }
    }

    /**
     * The choice is made by position, and menuId is ignored. Position 0 opens the camera, 1 opens
     * the picker, 2 deletes the background, and any other value does nothing.
     */
    @Override
    public void onBottomMenuItemSelected(int menuId, int position) {
        switch (position) {
            case 0:
                onTakePhoto();
                break;
            case 1:
                onPhotoSelection();
                break;
            case 2:
                viewModel.setDeleteChatBackground(userId);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            doPhotoSelection();
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            doTakePhoto();
        }
    }

    /**
     * The settings dialog appears only for a permanent denial. An ordinary denial does nothing, so
     * the user can pick the menu item again to be asked again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("缺少[存储]权限会导致无法选择本地照片，去开启授权？")
                        .build()
                        .show();
            }
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("缺少[相机]权限会导致无法拍摄照片，去开启授权？")
                        .build()
                        .show();
            }
        }
    }

    /**
     * Both the picker and camera results end here. The userId from the intent selects the chat
     * whose background is set.
     */
    public void onBackgroundFileCompleted(File file) {
        viewModel.setChatBackgroundFile(userId, file);
    }
}
