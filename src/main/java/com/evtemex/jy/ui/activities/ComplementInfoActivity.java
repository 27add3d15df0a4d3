/*
 * Collects a user's avatar, nickname, body height and birthday, then saves them and opens
 * MainActivity. onCreate wires the inputs and observes three UserViewModel streams: loading the
 * user's info, saving it and uploading the avatar. Loaded info fills the fields that are still
 * empty, and after each change the submit button is re-enabled or disabled. Submitting validates
 * the inputs, writes them into the loaded entity and hands that entity to the view model. The
 * avatar path runs from a bottom menu to the camera or the photo picker, behind a permission
 * check, then copies the image to a cache file, crops it in place and uploads it. The camera and
 * crop file paths are kept in the saved instance state so a recreated activity can still find
 * them.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.dto.DTOAvatarFileUploadResult;
import com.evtemex.jy.dto.MyInfo;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.BottomMenuDialog;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.TextWatcherAdapter;
import com.evtemex.jy.utils.CropUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the permission callback target for EasyPermissions and as the listener for the avatar
 * bottom menu.
 */
public class ComplementInfoActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks, BottomMenuDialog.OnBottomMenuListener {

    private static final String TAG = "ComplementInfoActivity";

    private UserViewModel viewModel;
    /**
     * One progress dialog serves all three streams: each LOADING status shows it with its own
     * message, and SUCCESS or ERROR dismisses it.
     */
    private ProgressDialog dialog;

    // 视图控件
    private ImageView ivAvatar;
    private EditText etNickname;
    private EditText etBodyHeight;
    private TextView etBirthday;
    private View v_clear_nickname, v_clean_body_height;
    private Button button;
    private View itemNickname;
    private View itemBodyHeight;

    /**
     * Stays null until the first successful load. The submit button and onClickSubmit both depend
     * on it, and submit overwrites its fields in place.
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;

    /**
     * Set only when the user picks a date or from a positive stored birthday; the picker's
     * 20-years-ago default never sets it.
     */
    private Date mBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the file paths written in onSaveInstanceState, so that a camera or crop result
        // arriving after the activity was recreated still finds its files.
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

        setContentView(R.layout.activity_complement_info);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // The dialog can't be dismissed by touching outside it, so it stays up until a stream
        // reports SUCCESS or ERROR.
        dialog.setCanceledOnTouchOutside(false);

        itemNickname = findViewById(R.id.item_nickname);
        itemBodyHeight = findViewById(R.id.item_body_height);

        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        etBodyHeight = findViewById(R.id.et_body_height);
        etBirthday = findViewById(R.id.tv_birthday);
        v_clear_nickname = findViewById(R.id.iv_clear_nickname);
        v_clean_body_height = findViewById(R.id.iv_clear_body_height);
        button = findViewById(R.id.button);

        ivAvatar.setOnClickListener(this::onClickAvatarView);

        // The clear icon shows only while the field has focus and holds text. The row's activated
        // flag records the focus so the text watcher can read it.
        etNickname.setOnFocusChangeListener((v, focus) -> {
            String text = ((EditText) v).getText().toString();
            v_clear_nickname.setVisibility((text.length() > 0 && focus) ?
                    View.VISIBLE : View.INVISIBLE);
            itemNickname.setActivated(focus);
        });
        etNickname.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = s.toString();
                // Reads the row's activated flag rather than asking the field about focus, so the
                // icon follows the same rule in both listeners.
                v_clear_nickname.setVisibility((itemNickname.isActivated() && text.length() > 0) ?
                        View.VISIBLE : View.INVISIBLE);
                // Every edit re-checks whether submit can be enabled.
                onInputTextChanged();
            }
        });
        v_clear_nickname.setOnClickListener((v) -> {
            // Clearing the text fires the watcher, which hides the icon and disables the button.
            etNickname.setText(null);
        });

        etBodyHeight.setOnFocusChangeListener((v, focus) -> {
            String text = ((EditText) v).getText().toString();
            v_clean_body_height.setVisibility((text.length() > 0 && focus) ?
                    View.VISIBLE : View.INVISIBLE);
            itemBodyHeight.setActivated(focus);
        });
        etBodyHeight.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = s.toString();
                v_clean_body_height.setVisibility((itemBodyHeight.isActivated() && text.length() > 0) ?
                        View.VISIBLE : View.INVISIBLE);
                onInputTextChanged();
            }
        });
        v_clean_body_height.setOnClickListener((v) -> {
            etBodyHeight.setText(null);
        });

        etBirthday.setOnClickListener(this::onClickBirthdayView);

        button.setOnClickListener(this::onClickSubmit);

        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // All three observers use the activity as lifecycle owner. The two update streams emit
        // only after setUpdateMyInfoArgs or setUpdateAvatar is called.
        viewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
        viewModel.updateMyInfo().observe(this, this::onUpdateMyInfoResourceChanged);
        viewModel.updateAvatar().observe(this, this::onUpdatePortraitResourceChanged);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the date picker. For example, a date of 5 March 1990 is shown as 1990-03-05 and
     * stored as a Date in mBirthday.
     */
    public void onSelectedBirthday(Date date) {
        XLog.d(TAG, "选择的时间: " + date);
        mBirthday = date;
        String sBirthday = DateFormatUtils.format(date, "yyyy-MM-dd");
        etBirthday.setText(sBirthday);
        onInputTextChanged();
    }

    /**
     * Enables the button only when the entity's avatar, the nickname and the height text are all
     * non-blank (whitespace-only counts as blank) and a birthday is set. Before the entity loads,
     * avatar is null, so the button stays disabled. The height range is not checked here;
     * onClickSubmit checks it.
     */
    private void onInputTextChanged() {
        String avatar = null;
        if (mMyInfoDetailEntity != null) {
            avatar = mMyInfoDetailEntity.avatar;
        }
        String nickname = etNickname.getText().toString();
        String strBodyHeight = etBodyHeight.getText().toString();
        button.setEnabled(!StringUtils.isAnyBlank(avatar, nickname, strBodyHeight) && mBirthday != null);
    }

    /**
     * SUCCESS leads to onCompleted. ERROR shows a toast and reports the message; the edited entity
     * keeps its new values in memory.
     */
    public void onUpdateMyInfoResourceChanged(Resource<MyInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onCompleted();
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            ReportHelper.reportException(resource.message);
        }
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // resource.data may be null; updateMyInfoView ignores that.
            updateMyInfoView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Fills only fields that are still empty, so if the load emits again, text the user has
     * already typed is kept. It then re-checks the button against the new entity.
     */
    public void updateMyInfoView(MyInfoDetailEntity entity) {
        if (entity == null) {
            return;
        }

        mMyInfoDetailEntity = entity;

        RequestOptions circleCropOpts = RequestOptions.circleCropTransform();
        Glide.with(this).load(mMyInfoDetailEntity.avatarThumb).apply(circleCropOpts)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);
        if (StringUtils.isBlank(etNickname.getText()) && StringUtils.isNotBlank(mMyInfoDetailEntity.nickname)) {
            etNickname.setText(mMyInfoDetailEntity.nickname);
        }
        // A height that is null or not positive leaves the field empty.
        if (StringUtils.isBlank(etBodyHeight.getText()) && mMyInfoDetailEntity.bodyHeight != null && mMyInfoDetailEntity.bodyHeight > 0) {
            String text = String.valueOf(mMyInfoDetailEntity.bodyHeight);
            etBodyHeight.setText(text);
        }
        // The birthday is in epoch milliseconds; a value of 0 or less counts as unset.
        if (mBirthday == null && 0L < mMyInfoDetailEntity.birthday) {
            mBirthday = new Date(mMyInfoDetailEntity.birthday);
            String sBirthday = DateFormatUtils.format(mBirthday, "yyyy-MM-dd");
            etBirthday.setText(sBirthday);
        }

        onInputTextChanged();
    }

    /**
     * A SUCCESS status with no data is still treated as a failed avatar save and only shows a
     * toast.
     */
    public void onUpdatePortraitResourceChanged(Resource<DTOAvatarFileUploadResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                // Re-checks the button, which depends on the entity's avatar field.
                onInputTextChanged();
            } else {
                ToastMessage.showText(this, "保存头像失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_portrait_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            ReportHelper.reportException(resource.message);
        }
    }

    public void onCompleted() {
        ToastMessage.showText(this, "信息保存成功");
        // 启动主界面
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing means back from MainActivity does not return to this form.
        finish();
    }

    public void onClickAvatarView(View v) {
        final String[] items = getResources().getStringArray(R.array.photo_selections);
        // This local dialog hides the progress-dialog field. Choosing an item calls
        // onBottomMenuItemSelected with its position.
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(null, items, this);
        dialog.show();
    }

    public void onClickBirthdayView(View v) {
        // Seeds the picker from the saved birthday, or else from 20 years before today. The
        // fallback only seeds the picker, so a birthday counts as chosen only once one is picked.
        Date initial = mBirthday;
        if (initial == null) {
            if (mMyInfoDetailEntity != null && 0L < mMyInfoDetailEntity.birthday) {
                initial = new Date(mMyInfoDetailEntity.birthday);
            }
            if (initial == null) {
                initial = DateUtils.addYears(new Date(), -20);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initial);

        // Calendar and DatePickerDialog both count months from zero, so months pass straight
        // through; for example, March is 2 in both.
        DatePickerDialog dialog = new DatePickerDialog(this,
                DatePickerDialog.THEME_HOLO_LIGHT,
                (view, year, month, dayOfMonth) -> {
                    Log.d(TAG, "year - " + year + ", month - " + month + ", day - " + dayOfMonth);
                    Calendar c = Calendar.getInstance();
                    // set() keeps the current time of day from getInstance, so the stored birthday
                    // milliseconds include the clock time at which it was picked.
                    c.set(year, month, dayOfMonth);
                    onSelectedBirthday(c.getTime());
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        dialog.show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops. Nothing happens
     * before the entity has loaded.
     */
    public void onClickSubmit(View v) {
        if (mMyInfoDetailEntity == null) {
            return;
        }

        // 检测
        if (StringUtils.isBlank(mMyInfoDetailEntity.avatar)) {
            ToastMessage.showText(this, "请上传头像");
            return;
        }
        String nickname = StringUtils.trimToNull(etNickname.getText().toString());
        if (StringUtils.isBlank(nickname)) {
            ToastMessage.showText(this, "请填写昵称");
            return;
        }
        String strBodyHeight = StringUtils.trimToNull(etBodyHeight.getText().toString());
        // toInt gives 0 for null or non-numeric text, so an empty field, "abc" or "170.5" all end
        // at the missing-height toast.
        int bodyHeight = NumberUtils.toInt(strBodyHeight, 0);
        if (bodyHeight == 0) {
            ToastMessage.showText(this, "请填写身高");
            return;
        }
        // The accepted range is 50 to 400 inclusive: 45 is rejected and 400 is accepted.
        if (50 > bodyHeight || 400 < bodyHeight) {
            ToastMessage.showText(this, "请填写正确的身高");
            return;
        }
        if (mBirthday == null) {
            ToastMessage.showText(this, "请选择出生日期");
            return;
        }

        // 提交信息
        submit(nickname, bodyHeight, mBirthday);
    }


    /**
     * Mutates the shared entity and then triggers the update stream. The outcome arrives in
     * onUpdateMyInfoResourceChanged.
     */
    private void submit(String nickname, int bodyHeight, Date birthday) {
        mMyInfoDetailEntity.nickname = nickname;
        mMyInfoDetailEntity.bodyHeight = bodyHeight;
        mMyInfoDetailEntity.birthday = birthday.getTime();

        viewModel.setUpdateMyInfoArgs(mMyInfoDetailEntity);
    }

    /**
     * Request codes are kept distinct so that onActivityResult and the permission callbacks can
     * route each result.
     */
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 801;
    private static final int RC_PERMISSION_CAMERA = 802;

    private static final int RC_SELECT_PHOTO = 700;
    private static final int RC_TAKE_PHOTO = 701;

    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_TAKE_PICTURE_FILE = "take_picture_file";

    /**
     * mCameraFile is the camera's raw output target and is deleted once copied. mTakePictureFile
     * is the cache copy that is cropped in place and then uploaded.
     */
    private File mCameraFile;
    private File mTakePictureFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
        if (mTakePictureFile != null) {
            outState.putString(KEY_TAKE_PICTURE_FILE, mTakePictureFile.getAbsolutePath());
        }
    }

    /**
     * If permission is missing, the request's grant comes back through onPermissionsGranted, which
     * calls doTakePhoto.
     */
    private void onTakePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            doTakePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[相机]权限才能拍摄照片", RC_PERMISSION_CAMERA,
                    Manifest.permission.CAMERA);
        }
    }

    private void doTakePhoto() {
        // The temp file is created before checking that any app can handle the capture intent.
        mCameraFile = LocalFileUtils.createCameraPictureFile(getApplicationContext());
        if (mCameraFile == null) {
            ToastMessage.showText(this, "无法创建图片临时文件");
            ReportHelper.reportException("无法创建图片临时文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastMessage.showText(this, "未检测到相机程序");
            return;
        }
        Uri uri = LocalFileUtils.createCameraPictureUri(getApplicationContext(), mCameraFile);
        // EXTRA_OUTPUT makes the camera app write the full image to this URI instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    private void onPhotoSelection() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[存储]权限才能选择本地照片", RC_PERMISSION_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void doPhotoSelection() {
        PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RC_SELECT_PHOTO == requestCode && RESULT_OK == resultCode) {
            // The picked image is copied into the cache under a random UUID name, so cropping
            // works on a private copy and leaves the picker's source file untouched.
            String imagePath = PhotoPickerActivity.getImagePath(data);
            XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + imagePath);

            File file = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), new File(imagePath),
                    UUID.randomUUID().toString());
            mTakePictureFile = file;
            if (mTakePictureFile == null || !mTakePictureFile.exists()) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }
            // 裁剪头像
            CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            if (mCameraFile == null || !mCameraFile.exists()) {
                ToastMessage.showText(this, "拍摄的图片无法使用");
                return;
            }
            File file = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), mCameraFile,
                    UUID.randomUUID().toString());
            mTakePictureFile = file;
            if (mTakePictureFile == null || !mTakePictureFile.exists()) {
                ToastMessage.showText(this, "拍摄的图片无法使用");
                return;
            }
            // 删除文件
            FileUtils.deleteQuietly(mCameraFile);
            // 裁剪头像
            CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
        } else if (requestCode == CropUtils.RC_CROP) {
            // 裁剪结果
            if (RESULT_OK == resultCode) {
                // Any crop result other than OK or the error code, such as a cancel, does nothing.
                uploadPortraitFile(mTakePictureFile);
            } else if (CropUtils.CROP_RESULT_ERROR == resultCode) {
                ReportHelper.reportException(CropUtils.getCropError(data));
            }
        }
    }

    private void uploadPortraitFile(File file) {
        viewModel.setUpdateAvatar(file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Resumes the action that requested the permission.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            doPhotoSelection();
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            doTakePhoto();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            // The settings dialog appears only for a permanent denial; an ordinary denial does
            // nothing.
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

    @Override
    public void onBottomMenuItemSelected(int title, int pos) {
        // Position 0 starts the camera and 1 starts the photo picker; other positions and the
        // title argument are ignored.
        switch (pos) {
            case 0: {// 拍照
                onTakePhoto();
            }
            break;
            case 1: { // 本地选择照片
                onPhotoSelection();
            }
            break;
        }
    }
}
