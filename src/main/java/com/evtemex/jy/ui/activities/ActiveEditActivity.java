/*
 * Lets the user write and publish a post made of text, up to six images or a single short video,
 * and an optional city. Images come from a picker, after the storage permission is granted, or
 * from the camera. Attached images are kept in paths and attached video in
 * shortVideo/shortVideoThumb, each mirrored by ActivePhotoItemView tiles in the grid, and a video
 * and images never coexist. Observers registered in onCreate push profile, location and publish
 * status into the views. submit hands the collected content to ActiveViewModel, and a successful
 * result closes the screen.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.dto.MyActiveItem;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.jy.ui.view.ActivePhotoItemView;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ThumbUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.VideoUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks for the storage request and the tile callback that
 * reports a deleted attachment.
 */
public class ActiveEditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        ActivePhotoItemView.OnPhotoItemListener {
    private static final String TAG = ActiveEditActivity.class.getSimpleName();
    /**
     * Caps both the count passed to the photo picker and the total number of images kept in paths.
     */
    private static final int MAX_PHOTO = 6;
    /**
     * Request codes let onActivityResult and the permission callbacks tell the picker, camera and
     * storage-permission flows apart.
     */
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 201;
    private static final int RC_SELECT_PHOTO = 101;
    private static final int RC_CAPTURE = 102;
    /**
     * Type tags are given to each tile and returned by onDeleteActivePhotoItem, which uses them to
     * decide whether to clear an image path or the video fields.
     */
    private static final String ATTACHMENT_TYPE_IMAGE = "image";
    private static final String ATTACHMENT_TYPE_SHORT_VIDEO = "shortVideo";
    /**
     * Image paths in the order they were added, one per image tile; emptied whenever a video is
     * attached.
     */
    private final List<String> paths = new ArrayList<>();
    private ActiveViewModel viewModel;
    private EditText etText;
    private GridLayout mPhotoListView;
    private TextView tv_location;
    private ProgressDialog dialog;
    private LocationInfoEntity locationInfoEntity;
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private ImageView ivAvatar;
    private TextView tvNickname;
    /**
     * Non-null only while the grid holds the single video tile; shortVideoThumb is the file shown
     * in that tile and is cleared together with it.
     */
    private String shortVideo;
    private String shortVideoThumb;

    /**
     * Uses the scale-open animation, matched by the scale-close animation in finish.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, ActiveEditActivity.class));
        activity.overridePendingTransition(R.anim.activity_scale_open_enter, R.anim.activity_scale_open_exit);
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    public static void open(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ActiveEditActivity.class));
            activity.overridePendingTransition(R.anim.activity_scale_open_enter, R.anim.activity_scale_open_exit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_edit);

        // Back goes through a confirmation dialog so typed text and attachments are not dropped by
        // accident.
        setupBackButton(v -> onClickBackConfirm());
        setupTitle();
        setMenu1Text(R.string.action_publish, v -> submit());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        etText = findViewById(R.id.et_text);
        mPhotoListView = findViewById(R.id.gl_photos);
        tv_location = findViewById(R.id.tv_location);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        findViewById(R.id.iv_pick_photo).setOnClickListener(v -> onPickPhoto());
        findViewById(R.id.iv_take_photo).setOnClickListener(v -> onTakePhoto());
        tv_location.setOnClickListener(v -> onClickLocationV());
        // All three view models are scoped to this activity, and the observers below stop with its
        // lifecycle.
        ViewModelProvider provider = new ViewModelProvider(this);
        UserViewModel userViewModel = provider.get(UserViewModel.class);
        viewModel = provider.get(ActiveViewModel.class);
        AppViewModel appViewModel = provider.get(AppViewModel.class);
        userViewModel.loadMyInfo(false).observe(this, this::onLoadMyInfoResourceChanged);
        appViewModel.locationInfo().observe(this, this::onLocationResourceChanged);
        // Status updates of the publish request are handled by onActiveSubmitResourceChanged.
        viewModel.addTIVActive().observe(this, this::onActiveSubmitResourceChanged);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        // A success with null data keeps whatever profile was shown before; loading states are
        // ignored.
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mMyInfoDetailEntity = resource.data;
                updateMyInfoView();
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showErrorText(this, String.format(Locale.CHINA, "加载信息失败: %s", resource.message));
        }
    }

    public void onActiveSubmitResourceChanged(Resource<MyActiveItem> resource) {
        if (resource == null) {
            return;
        }
        // Success with null data dismisses the dialog but keeps the screen open, so the content is
        // still there for another try.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                ToastMessage.showText(this, "发布成功");
                finish();
            } else {
                ToastMessage.showText(this, "发布失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // The progress dialog cannot be dismissed by touching outside, so the user waits for
            // SUCCESS or ERROR.
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource);
        }
    }

    /**
     * A null location resets the label to the hint, and submit then sends no city.
     */
    public void onLocationResourceChanged(LocationInfoEntity locationInfoEntity) {
        this.locationInfoEntity = locationInfoEntity;
        updateLocationView();
    }

    private void onClickBackConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否放弃编辑？");
        // Confirming calls onBackPressed to leave; cancelling only closes the dialog.
        builder.setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> onBackPressed());
        builder.setNegativeButton(R.string.dialog_button_cancel, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_scale_close_enter, R.anim.activity_scale_close_exit);
    }

    public void onClickLocationV() {
        LocationActivity.open(this);
    }

    public void onPickPhoto() {
        onPhotoSelection();
    }

    public void onTakePhoto() {
        CameraViewActivity.openForResult(this, RC_CAPTURE);
    }

    private void onPhotoSelection() {
        // Selection needs read access to storage; without it the request is made and selection
        // resumes in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[存储]权限才能选择本地照片", RC_PERMISSION_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void doPhotoSelection() {
        // Passes the full MAX_PHOTO limit regardless of images already attached; the total is
        // capped in onPhotosCallback.
        PhotoPickerActivity.open(this, true, MAX_PHOTO, RC_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either flow are ignored.
        if (RC_SELECT_PHOTO == requestCode && RESULT_OK == resultCode) {
            String[] imagePaths = PhotoPickerActivity.getImagePaths(data);
            onPhotosCallback(imagePaths);
        } else if (requestCode == RC_CAPTURE && RESULT_OK == resultCode) {
            String resultType = CameraViewActivity.getResultType(data);
            String resultFilePath = CameraViewActivity.getResultFilePath(data);
            if ("result_type_picture".equals(resultType)) {
                XLog.d(TAG, "image file - " + resultFilePath);
                // A missing path or a file that no longer exists is rejected before any copy is
                // attempted.
                if (TextUtils.isEmpty(resultFilePath) || !new File(resultFilePath).exists()) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }
                // The capture is copied into the cache directory under a random UUID name; the
                // original is deleted only once the copy exists, so a failed copy leaves the
                // capture untouched.
                File copied = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), new File(resultFilePath), UUID.randomUUID().toString());
                if (copied != null && copied.exists()) {
                    FileUtils.deleteQuietly(new File(resultFilePath));
                    onPhotosCallback(new String[]{copied.getAbsolutePath()});
                } else {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                }
            } else if ("result_type_video".equals(resultType)) {
                XLog.d(TAG, "video file - " + resultFilePath);
                // Videos are used where the camera wrote them, without copying.
                if (!TextUtils.isEmpty(resultFilePath) && new File(resultFilePath).exists()) {
                    onVideoCallback(resultFilePath);
                } else {
                    ToastMessage.showText(this, "拍摄的视频无法使用");
                }
            }
        }
    }

    /**
     * Replaces every attachment with one video tile showing a generated thumbnail; the duration is
     * read only for logging.
     */
    public void onVideoCallback(String path) {
        mPhotoListView.setVisibility(View.VISIBLE);
        int videoDuration = VideoUtils.getVideoDuration(path);
        Bitmap videoThumb = ThumbUtils.createChatVideoThumb(getApplicationContext(), path);
        File thumbFile = LocalFileUtils.saveMsgVideoThumbFile(getApplicationContext(), videoThumb);
        XLog.d(TAG, "video file - " + path);
        XLog.d(TAG, "video duration - " + videoDuration);
        XLog.d(TAG, "video thumb file - " + thumbFile.getAbsolutePath());
        // Clearing paths and the grid keeps the rule that a video and images are never attached
        // together.
        paths.clear();
        mPhotoListView.removeAllViews();
        Resources resources = getResources();
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = resources.getDimensionPixelSize(R.dimen.active_edit_img_width);
        lp.height = resources.getDimensionPixelSize(R.dimen.active_edit_img_height);
        lp.leftMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
        lp.rightMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
        lp.topMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
        ActivePhotoItemView v = new ActivePhotoItemView(getApplicationContext());
        mPhotoListView.addView(v, lp);
        shortVideo = path;
        shortVideoThumb = thumbFile.getAbsolutePath();
        // The tile shows the thumbnail, while shortVideo keeps the video file that submit sends.
        v.setPath(ATTACHMENT_TYPE_SHORT_VIDEO, thumbFile.getAbsolutePath());
        v.setOnPhotoItemListener(this);
    }

    /**
     * Adds picked or captured images up to MAX_PHOTO in total; for example, with 4 attached and 5
     * returned, 2 are added and the rest dropped, and with 6 attached only a toast appears.
     */
    public void onPhotosCallback(String[] imagePaths) {
        mPhotoListView.setVisibility(View.VISIBLE);
        // An attached video is discarded first; paths is already empty then because
        // onVideoCallback cleared it.
        if (!TextUtils.isEmpty(shortVideo)) {
            mPhotoListView.removeAllViews();
            shortVideo = null;
            shortVideoThumb = null;
        }
        if (MAX_PHOTO <= paths.size()) {
            ToastMessage.showText(this, String.format(Locale.CHINA, "最多只能发布%d张图片", MAX_PHOTO));
            return;
        }
        for (String path : imagePaths) {
            Resources resources = getResources();
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = resources.getDimensionPixelSize(R.dimen.active_edit_img_width);
            lp.height = resources.getDimensionPixelSize(R.dimen.active_edit_img_height);
            lp.leftMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
            lp.rightMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
            lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.active_img_padding);
            ActivePhotoItemView v = new ActivePhotoItemView(getApplicationContext());
            mPhotoListView.addView(v, lp);
            paths.add(path);
            v.setPath(ATTACHMENT_TYPE_IMAGE, path);
            v.setOnPhotoItemListener(this);
            // Stops as soon as the cap is reached, so any further returned paths are ignored.
            if (MAX_PHOTO == paths.size()) {
                break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the storage request code resumes selection; other codes are ignored.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            doPhotoSelection();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads to the settings dialog; a plain denial does nothing, and
        // tapping pick again asks once more.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setRationale("缺少[存储]权限会导致无法选择本地照片，去开启授权？")
                    .build()
                    .show();
        }

    }

    /**
     * Sends the text, images, video, thumbnail and city to the view model; nothing is sent unless
     * there is non-blank text or an attachment.
     */
    private void submit() {
        String text = etText.getText().toString();
        // Whitespace-only text counts as empty here, but when an attachment exists the text is
        // sent exactly as typed.
        if (StringUtils.isBlank(text) && paths.isEmpty() && StringUtils.isBlank(shortVideo)) {
            ToastMessage.showText(this, R.string.error_msg_active_no_publish_content);
            return;
        }
        String location = null;
        if (locationInfoEntity != null) {
            location = locationInfoEntity.city;
        }
        XLog.d(TAG, "提交动态");
        XLog.d(TAG, "位置: " + location);
        // No images are sent as null rather than as an empty array.
        String[] imageFiles = null;
        if (!paths.isEmpty()) {
            imageFiles = paths.toArray(new String[0]);
        }
        viewModel.setSubmitTIVActiveArgs(text, imageFiles, shortVideo, shortVideoThumb, 0, location);
    }

    @Override
    public void onDeleteActivePhotoItem(View v, String type, String path) {
        mPhotoListView.removeView(v);
        if (ATTACHMENT_TYPE_IMAGE.equals(type)) {
            paths.remove(path);
        } else if (ATTACHMENT_TYPE_SHORT_VIDEO.equals(type)) {
            shortVideo = null;
            shortVideoThumb = null;
        }
    }

    private void updateLocationView() {
        // Shows only the city of the selected location.
        if (locationInfoEntity != null) {
            tv_location.setText(locationInfoEntity.city);
        } else {
            tv_location.setText(R.string.active_location_hint);
        }
    }

    private void updateMyInfoView() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        tvNickname.setText(mMyInfoDetailEntity.nickname);
        // The avatar is cropped to a circle, and the default avatar is shown until it loads.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(mMyInfoDetailEntity.avatar).apply(requestOptions).placeholder(R.drawable.ic_user_avatar_default);
        requestBuilder.into(ivAvatar);
    }
}
