/*
 * Lets the user replace their avatar. The current avatar is loaded through UserViewModel and shown
 * circle-cropped, and the submit button opens a bottom menu offering camera capture or gallery
 * selection. Each path first checks its runtime permission through EasyPermissions, then launches
 * another activity whose result arrives in onActivityResult. There the image is copied with
 * copyToCacheDirectory under a random UUID name and sent to the crop screen. A successful crop
 * hands the file to the view model, whose update LiveData drives the progress dialog and error
 * toasts. The two file fields carry state across these activity round trips and are kept in the
 * saved instance state.
 */
package com.evtemex.jy.ui.activities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.dto.DTOAvatarFileUploadResult;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.CropUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so EasyPermissions can report grant and deny results here, and
 * OnBottomMenuListener to receive the choice from the menu shown by onClickChangeAvatarButton.
 */
public class AvatarEditActivity
        extends BaseActivity
        implements
        EasyPermissions.PermissionCallbacks,
        BottomMenuDialog.OnBottomMenuListener {

    // log tag
    private final static String tag = AvatarEditActivity.class.getSimpleName();

    // 相册权限请求
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 0xC9;
    // 相册请求
    private static final int RC_SELECT_PHOTO = 0x64;

    // 相机权限请求
    private static final int RC_PERMISSION_CAMERA = 0xCA;
    // 相机图片请求
    private static final int RC_TAKE_PHOTO = 0x65;

    // 保存状态键
    private static final String KEY_CAMERA_FILE = "camera_file";
    /**
     * Keys under which onSaveInstanceState stores the two file paths and onCreate reads them back;
     * the request codes above must stay distinct from each other and from CropUtils.RC_CROP so
     * results can be told apart.
     */
    private static final String KEY_TAKE_PICTURE_FILE = "take_picture_file";

    /**
     * Supplies both the profile LiveData and the avatar update LiveData; obtained from
     * ViewModelProvider, so it survives configuration changes.
     */
    private UserViewModel myViewModel;
    /**
     * Shared progress dialog, shown on LOADING and dismissed on SUCCESS or ERROR from either
     * LiveData.
     */
    private ProgressDialog dialog;

    private ImageView iv_img;

    /**
     * Null until the profile loads successfully; while null, the change button does nothing.
     */
    private MyInfoDetailEntity myInfoDetailEntity;

    /**
     * Copy of the chosen or captured image; it is also the crop output and the file uploaded after
     * a successful crop.
     */
    private File mTakePictureFile;
    /**
     * File the camera app writes into through EXTRA_OUTPUT; it is deleted once its copy exists.
     */
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paths are restored first because a camera or crop result can reach a recreated activity;
        // without them the result handler would find null fields and report an unusable photo or
        // upload null.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString(KEY_CAMERA_FILE);
            if (cameraPath != null) {
                mCameraFile = new File(cameraPath);
            }
            String takePicturePath = savedInstanceState.getString(KEY_TAKE_PICTURE_FILE);
            if (takePicturePath != null) {
                mTakePictureFile = new File(takePicturePath);
            }
        }
        setContentView(R.layout.activity_avatar_edit);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_img = findViewById(R.id.iv_img);

        // The listener only opens the menu once profile data has loaded.
        findViewById(R.id.button_submit).setOnClickListener(this::onClickChangeAvatarButton);

        // 初始化View Model
        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // 我的信息页面LiveData变化
        myViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
        // 更新头像状态监听器
        myViewModel.updateAvatar().observe(this, this::onUpdatePortraitResourceChanged);
    }

    /**
     * 我的资料页面数据变化
     *
     * @param resource 资源
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        // A SUCCESS with null data still dismisses the dialog but keeps the previous entity and
        // view.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                myInfoDetailEntity = resource.data;
                updateMyInfoView();
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * 更新我的资料页面数据
     */
    public void updateMyInfoView() {
        if (myInfoDetailEntity == null) {
            return;
        }

        // 头像
        RequestOptions options = RequestOptions.circleCropTransform();
        // Loads the avatar reference held by the entity with a circle crop; the default drawable
        // is shown until it loads.
        Glide.with(this)
                .load(myInfoDetailEntity.avatar)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_img);
    }

    /**
     * 头像更新状态变化
     *
     * @param resource 资源数据
     */
    public void onUpdatePortraitResourceChanged(Resource<DTOAvatarFileUploadResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS without an upload result counts as a failure; the avatar image is not
            // refreshed by this method in either case.
            if (resource.data == null) {
                // 提示更新失败
                ToastMessage.showText(this, "\u5934\u50cf\u66f4\u6362\u5931\u8d25");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_portrait_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            // 记录异常
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * 拍照准备工作
     */
    private void onTakePhoto() {
        // When permission is missing, the request is made with RC_PERMISSION_CAMERA and
        // onPermissionsGranted later calls doTakePhoto.
        if (EasyPermissions.hasPermissions(this, CAMERA)) {
            doTakePhoto();
        } else {
            EasyPermissions.requestPermissions(this,
                    "\u9700\u8981\u5148\u6388\u6743[\u76f8\u673a]\u6743\u9650\u624d\u80fd\u62cd\u6444\u7167\u7247",
                    RC_PERMISSION_CAMERA,
                    CAMERA);
        }
    }

    /**
     * mCameraFile is assigned before launching because the capture result carries no path;
     * onActivityResult reads the file from this field.
     */
    private void doTakePhoto() {
        // 创建拍照后图片临时保存文件
        mCameraFile = LocalFileUtils.createCameraPictureFile(getApplicationContext());
        // Without a target file the capture can't proceed, so the failure is shown and reported
        // and no intent is launched.
        if (mCameraFile == null) {
            ToastMessage.showText(this, "\u65e0\u6cd5\u521b\u5efa\u56fe\u7247\u4e34\u65f6\u6587\u4ef6");
            // 记录异常
            ReportHelper.reportException("\u65e0\u6cd5\u521b\u5efa\u56fe\u7247\u4e34\u65f6\u6587\u4ef6");
            return;
        }
        // 创建跳转相机应用意图
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断存在相机应用
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastMessage.showText(this, "\u672a\u68c0\u6d4b\u5230\u76f8\u673a\u7a0b\u5e8f");
            return;
        }

        // 保存输出到临时文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, LocalFileUtils
                .createCameraPictureUri(
                        getApplicationContext(),
                        mCameraFile));
        // 跳转到相机应用
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /**
     * 相册选择准备工作
     */
    private void onPhotoSelection() {
        // Same pattern as onTakePhoto: a later grant with RC_PERMISSION_READ_EXTERNAL_STORAGE
        // resumes through doPhotoSelection.
        if (EasyPermissions.hasPermissions(this, READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            EasyPermissions.requestPermissions(this,
                    "\u9700\u8981\u5148\u6388\u6743[\u5b58\u50a8]\u6743\u9650\u624d\u80fd\u9009\u62e9\u672c\u5730\u7167\u7247",
                    RC_PERMISSION_READ_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 相册选择图片
     */
    private void doPhotoSelection() {
        // 图片选择
        PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked file is copied before cropping, so the crop overwrites the copy and not the
        // picked image.
        if (RC_SELECT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            // A null result intent is ignored without any message.
            if (data != null) {
                String imgPath = PhotoPickerActivity.getImagePath(data);
                XLog.d(tag, "RC_GALLERY_PHOTO: path - " + imgPath);

                mTakePictureFile = LocalFileUtils.copyToCacheDirectory(
                        getApplicationContext(),
                        new File(imgPath),
                        UUID.randomUUID().toString());

                // The copy may come back null or missing; either case shows a toast and stops
                // before cropping.
                if (mTakePictureFile != null && mTakePictureFile.exists()) {
                    CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
                } else {
                    ToastMessage.showText(AvatarEditActivity.this, "\u9009\u62e9\u7684\u56fe\u7247\u65e0\u6cd5\u4f7f\u7528");
                }
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Fails when the camera output file is missing.
            if (mCameraFile != null && mCameraFile.exists()) {
                mTakePictureFile = LocalFileUtils.copyToCacheDirectory(
                        getApplicationContext(),
                        mCameraFile,
                        UUID.randomUUID().toString());
                // The camera file is deleted only after its copy exists, so a failed copy leaves
                // the captured image in place.
                if (mTakePictureFile != null && mTakePictureFile.exists()) {
                    // 删除拍照生成的文件
                    FileUtils.deleteQuietly(mCameraFile);
                    // 裁剪
                    CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
                } else {
                    ToastMessage.showText(AvatarEditActivity.this, "\u62cd\u6444\u7684\u56fe\u7247\u65e0\u6cd5\u4f7f\u7528");
                }
            } else {
                ToastMessage.showText(AvatarEditActivity.this, "\u62cd\u6444\u7684\u56fe\u7247\u65e0\u6cd5\u4f7f\u7528");
            }
        } else if (requestCode == CropUtils.RC_CROP) {
            // 裁剪结果
            if (Activity.RESULT_OK == resultCode) {
                // mTakePictureFile was both crop input and output, so the uploaded file holds the
                // cropped image; a crop result with any code other than RESULT_OK or
                // CROP_RESULT_ERROR does nothing.
                uploadPortraitFile(mTakePictureFile);
            } else if (CropUtils.CROP_RESULT_ERROR == resultCode) {
                // On a crop error the error is only reported, and the user sees no
                // message.
                final String cropError = CropUtils.getCropError(data);
                ReportHelper.reportException(cropError);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null fields are written, so absent keys leave the fields null after onCreate
        // restores them.
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
        if (mTakePictureFile != null) {
            outState.putString(KEY_TAKE_PICTURE_FILE, mTakePictureFile.getAbsolutePath());
        }
    }

    /**
     * 上传头像
     */
    private void uploadPortraitFile(File sourceFile) {
        // Gives the file to the view model; progress and outcome come back through
        // onUpdatePortraitResourceChanged.
        myViewModel.setUpdateAvatar(sourceFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result so EasyPermissions calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The request code ties each grant back to the action that asked for it, so the flow
        // resumes without another tap.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            doPhotoSelection();
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            doTakePhoto();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            // A plain denial does nothing; only a permanent denial offers the settings dialog,
            // since the system prompt will no longer appear.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // 如果权限已经被拒绝，需要去设置手动开启权限
                new AppSettingsDialog.Builder(this)
                        .setRationale("\u7f3a\u5c11[\u5b58\u50a8]\u6743\u9650\u4f1a\u5bfc\u81f4\u65e0\u6cd5\u9009\u62e9\u672c\u5730\u7167\u7247\uff0c\u53bb\u5f00\u542f\u6388\u6743\uff1f")
                        .build().show();
            }
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // 如果权限已经被拒绝，需要去设置手动开启权限
                new AppSettingsDialog.Builder(this)
                        .setRationale("\u7f3a\u5c11[\u76f8\u673a]\u6743\u9650\u4f1a\u5bfc\u81f4\u65e0\u6cd5\u62cd\u6444\u7167\u7247\uff0c\u53bb\u5f00\u542f\u6388\u6743\uff1f")
                        .build().show();
            }
        }
    }

    @Override
    public void onBottomMenuItemSelected(int dialogId, int position) {
        // Position 0 starts camera capture and 1 gallery selection, so the entry order of
        // R.array.photo_selections must match; other positions are ignored.
        switch (position) {
            case 0:
                // 相机拍摄
                onTakePhoto();
                break;
            case 1:
                // 相册选择
                onPhotoSelection();
                break;
        }

    }

    /**
     * 更新头像按钮事件回调
     */
    public void onClickChangeAvatarButton(View view) {
        // The local dialog shadows the progress dialog field; the menu reports its choice to
        // onBottomMenuItemSelected.
        if (myInfoDetailEntity != null) {
            // 底部弹窗提示选择
            BottomMenuDialog dialog = new BottomMenuDialog(this);
            dialog.setData(null, R.array.photo_selections, this);
            dialog.show();
        }
    }
}
