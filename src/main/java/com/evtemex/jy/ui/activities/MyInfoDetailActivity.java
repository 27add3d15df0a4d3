/*
 * Shows my profile and saves each edit at once. The profile comes from UserViewModel.loadMyInfo
 * and is held in mEntity, which every edit changes in place before the whole entity is handed to
 * setUpdateMyInfoArgs. Text edits return through onActivityResult and onEditCompleted, keyed by
 * the KEY_ constants. Tags are chosen in a dialog built from the separately loaded mTagList. A new
 * background goes through three steps: a storage permission check, the photo picker, a copy in the
 * cache, then a crop of that copy. The view model then uploads it. One ProgressDialog is shared by
 * the save and upload observers.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.dto.BackgroundResult;
import com.evtemex.jy.dto.MyInfo;
import com.evtemex.jy.dto.TagItem;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.TagsViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.CropUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * My profile. Each change is saved at once: text fields through EditActivity (result EXTRA_KEY /
 * EXTRA_TEXT), tags from the server's tag list ("|"-joined), the avatar in AvatarEditActivity, the
 * background picked, cropped 16:9 and uploaded. MainActivity sends a user here whose avatar or
 * background failed review.
 */
public class MyInfoDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request codes that tell the results apart in onActivityResult and onPermissionsGranted;
     * RC_EDIT serves every text field, because the key sent along tells them apart.
     */
    private static final int RC_EDIT = 600;
    private static final int RC_SELECT_BACKGROUND = 601;
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 602;

    /**
     * Each key goes to EditActivity and comes back as EXTRA_KEY; onEditCompleted uses it to pick
     * the field to set.
     */
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_BODY_HEIGHT = "bodyHeight";
    private static final String KEY_WX = "wx";
    private static final String KEY_QQ = "qq";

    private UserViewModel viewModel;
    private ProgressDialog dialog;
    /**
     * Null until the first profile emission, so every editor click does nothing before then. Each
     * emission replaces it, so edits always start from the latest loaded copy.
     */
    private MyInfoDetailEntity mEntity;
    /**
     * Null until the tag list loads with SUCCESS; onClickTags refuses to open while it is null or
     * empty.
     */
    private List<TagItem> mTagList;
    /**
     * The cached copy of the picked background. It is shared between the picker result and the
     * later crop result, and the crop overwrites it in place before it is uploaded.
     */
    private File mBackgroundFile;

    private ImageView ivAvatar, ivBackground;
    private TextView tvNickname, tvGender, tvBirthday, tvBodyHeight, tvTags, tvSignText, tvWx, tvQq, tvLocation;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, MyInfoDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_detail);
        setupBackButton();
        setupTitle("个人资料");

        // Touches outside can't close it, so it stays up until the save or upload observer gets
        // SUCCESS or ERROR.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        ivAvatar = findViewById(R.id.iv_avatar);
        ivBackground = findViewById(R.id.iv_background);
        tvNickname = findViewById(R.id.tv_nickname);
        tvGender = findViewById(R.id.tv_gender);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvBodyHeight = findViewById(R.id.tv_body_height);
        tvTags = findViewById(R.id.tv_tags);
        tvSignText = findViewById(R.id.tv_sign_text);
        tvWx = findViewById(R.id.tv_wx);
        tvQq = findViewById(R.id.tv_qq);
        tvLocation = findViewById(R.id.tv_location);

        findViewById(R.id.item_avatar).setOnClickListener(v -> startActivity(new Intent(this, AvatarEditActivity.class)));
        findViewById(R.id.item_background).setOnClickListener(v -> onClickBackground());
        findViewById(R.id.item_nickname).setOnClickListener(v -> {
            if (mEntity != null) {
                EditActivity.open(this, RC_EDIT, "昵称", KEY_NICKNAME, mEntity.nickname, "请填写昵称", 12, true, 1, false);
            }
        });
        findViewById(R.id.item_body_height).setOnClickListener(v -> {
            if (mEntity != null) {
                // A null or 0 height opens the editor empty instead of showing "0".
                String height = mEntity.bodyHeight == null || mEntity.bodyHeight == 0 ? "" : String.valueOf(mEntity.bodyHeight);
                EditActivity.open(this, RC_EDIT, "身高", KEY_BODY_HEIGHT, InputType.TYPE_CLASS_NUMBER, height,
                        "身高(cm)，50到400之间", 3, true, 1, false);
            }
        });
        findViewById(R.id.item_wx).setOnClickListener(v -> {
            if (mEntity != null) {
                EditActivity.open(this, RC_EDIT, "微信", KEY_WX, mEntity.wx, "填写微信号", 30, true, 1, true);
            }
        });
        findViewById(R.id.item_qq).setOnClickListener(v -> {
            if (mEntity != null) {
                EditActivity.open(this, RC_EDIT, "QQ", KEY_QQ, InputType.TYPE_CLASS_NUMBER, mEntity.qq, "填写QQ号", 15, true, 1, true);
            }
        });
        findViewById(R.id.item_tags).setOnClickListener(v -> onClickTags());

        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
        // The save and upload observers are attached before any arguments are set, so they see the
        // LOADING state of the first save and show the dialog.
        viewModel.updateMyInfo().observe(this, this::onUpdateMyInfoResourceChanged);
        viewModel.uploadBackgroundFile().observe(this, this::onUploadBackgroundResourceChanged);
        // loadTagList makes a new source per call: observed once.
        new ViewModelProvider(this).get(TagsViewModel.class).loadTagList().observe(this, resource -> {
            if (resource != null && Status.SUCCESS.equals(resource.status)) {
                mTagList = resource.data;
            }
        });
    }

    private void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        // Data is shown even with LOADING or ERROR, so cached profile values appear before or
        // without a fresh load.
        if (resource.data != null) {
            updateMyInfoView(resource.data);
        }
        if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, resource.message);
        }
    }

    private void updateMyInfoView(MyInfoDetailEntity entity) {
        // Replacing mEntity here means a reload after a save shows the server's copy, and later
        // edits start from it.
        mEntity = entity;
        Glide.with(this).load(entity.avatarThumb).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default).into(ivAvatar);
        Glide.with(this).load(entity.background).placeholder(R.drawable.place_holder_gray).centerCrop().into(ivBackground);
        tvNickname.setText(entity.nickname);
        tvGender.setText(UIHelper.getGenderText(this, entity.gender));
        // birthday is epoch milliseconds; 0 or less leaves the field blank.
        tvBirthday.setText(entity.birthday > 0 ? DateFormatUtils.format(entity.birthday, "yyyy-MM-dd") : "");
        // A null or non-positive height shows the "unknown" text instead of a number.
        tvBodyHeight.setText(entity.bodyHeight != null && entity.bodyHeight > 0
                ? getString(R.string.body_height_format, entity.bodyHeight) : getString(R.string.body_height_unknown));
        tvTags.setText(UIHelper.toTagsDisplayText(entity.tags));
        tvSignText.setText(entity.signText);
        tvWx.setText(entity.wx);
        tvQq.setText(entity.qq);
        tvLocation.setText(entity.location);
    }

    private void onUpdateMyInfoResourceChanged(Resource<MyInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "信息保存成功");
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
        }
    }

    private void onUploadBackgroundResourceChanged(Resource<BackgroundResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "背景图已更新");
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            // Upload failures are reported as well as shown, unlike profile save failures.
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * The server's tags as a multiple choice; the checked ones are saved "|"-joined.
     */
    private void onClickTags() {
        if (mEntity == null || mTagList == null || mTagList.isEmpty()) {
            ToastMessage.showText(this, "标签加载中，请稍候");
            return;
        }
        // defaultString turns a null tag string into "", which gives an empty list.
        // StringUtils.split drops empty pieces, so "a||b" gives [a, b].
        List<String> mine = Arrays.asList(StringUtils.split(StringUtils.defaultString(mEntity.tags), "|"));
        String[] names = new String[mTagList.size()];
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mTagList.get(i).tag;
            checked[i] = mine.contains(names[i]);
        }
        // The checked array is shared: the choice listener writes each toggle into it and the
        // positive button reads it back.
        new AlertDialog.Builder(this)
                .setTitle("选择标签")
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.action_completed, (d, which) -> {
                    List<String> tags = new ArrayList<>();
                    for (int i = 0; i < names.length; i++) {
                        if (checked[i]) {
                            tags.add(names[i]);
                        }
                    }
                    // With nothing checked this saves "". Only names from the server list can be
                    // saved, so a saved tag missing from that list is dropped by this save.
                    mEntity.tags = StringUtils.join(tags, "|");
                    viewModel.setUpdateMyInfoArgs(mEntity);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void onEditCompleted(String key, String text) {
        // A result can arrive before the profile has loaded, or without a key; it is then ignored.
        if (mEntity == null || key == null) {
            return;
        }
        // Null text becomes "", so the nickname check below also rejects a missing result.
        String value = StringUtils.trimToEmpty(text);
        if (KEY_NICKNAME.equals(key)) {
            if (value.isEmpty()) {
                ToastMessage.showText(this, "请填写昵称");
                return;
            }
            mEntity.nickname = value;
        } else if (KEY_BODY_HEIGHT.equals(key)) {
            // The same range as the profile-completion screen.
            int bodyHeight = NumberUtils.toInt(value, 0);
            if (50 > bodyHeight || 400 < bodyHeight) {
                ToastMessage.showText(this, "请填写正确的身高");
                return;
            }
            mEntity.bodyHeight = bodyHeight;
        } else if (KEY_WX.equals(key)) {
            // WeChat and QQ may be saved empty, which clears them.
            mEntity.wx = value;
        } else if (KEY_QQ.equals(key)) {
            mEntity.qq = value;
        } else {
            // An unknown key returns without saving, so only the four known fields ever trigger an
            // update.
            return;
        }
        viewModel.setUpdateMyInfoArgs(mEntity);
    }

    private void onClickBackground() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PhotoPickerActivity.open(this, RC_SELECT_BACKGROUND);
        } else {
            // When the user grants it, EasyPermissions calls onPermissionsGranted with this code,
            // which then opens the picker.
            EasyPermissions.requestPermissions(this, "需要先授权[存储]权限才能选择本地照片",
                    RC_PERMISSION_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the RC_EDIT branch checks data for null; the other branches pass it on as it is.
        if (RC_EDIT == requestCode && RESULT_OK == resultCode && data != null) {
            onEditCompleted(data.getStringExtra(EditActivity.EXTRA_KEY), data.getStringExtra(EditActivity.EXTRA_TEXT));
        } else if (RC_SELECT_BACKGROUND == requestCode && RESULT_OK == resultCode) {
            String imagePath = PhotoPickerActivity.getImagePath(data);
            // A copy in the cache is cropped in place, so the user's own picture stays as it was.
            mBackgroundFile = imagePath == null ? null : LocalFileUtils.copyToCacheDirectory(getApplicationContext(),
                    new File(imagePath), UUID.randomUUID().toString());
            // Covers both a null path and a failed copy.
            if (mBackgroundFile == null || !mBackgroundFile.exists()) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }
            // The copy is both the source and the target, so the crop result replaces its
            // contents.
            CropUtils.startCropBackground(this, mBackgroundFile, mBackgroundFile);
        } else if (CropUtils.RC_CROP == requestCode) {
            // Only a successful crop uploads. A cancel does nothing, and only the crop error code
            // is reported.
            if (RESULT_OK == resultCode && mBackgroundFile != null) {
                viewModel.setBackgroundFile(mBackgroundFile);
            } else if (CropUtils.CROP_RESULT_ERROR == resultCode) {
                ReportHelper.reportException(CropUtils.getCropError(data));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            PhotoPickerActivity.open(this, RC_SELECT_BACKGROUND);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
