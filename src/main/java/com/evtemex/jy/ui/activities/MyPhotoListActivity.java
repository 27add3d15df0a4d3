/*
 * Shows my album as a three-column grid, with the comments others left on my photos in a list
 * below it. PhotoViewModel supplies all data: the album list, the comments, the local videos, plus
 * upload and delete operations whose observers share one ProgressDialog. Upload starts from the
 * menu with a file-type dialog. After the storage permission check, the photo path goes to
 * PhotoPickerActivity and back through onActivityResult. The video path scans the device's videos,
 * shows them in a picker dialog and hands the chosen one to VideoPickerPreviewActivity. Long
 * presses delete items or comments through the view model.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.LocalVideoFolder;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.MyPhotoItemEntity;
import com.evtemex.jy.db.entity.PhotoCommentEntity;
import com.evtemex.jy.db.entity.PickerVideoItemEntity;
import com.evtemex.jy.dto.MyPhotoItem;
import com.evtemex.jy.ui.adapter.MyPhotoListAdapter;
import com.evtemex.jy.ui.adapter.PhotoCommentsAdapter;
import com.evtemex.jy.ui.adapter.VideoPickerListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.listeners.UploadPhotoFileTypePickerListener;
import com.evtemex.jy.ui.viewcallback.MyPhotoItemCallback;
import com.evtemex.jy.ui.viewcallback.PhotoCommentsItemCallback;
import com.evtemex.jy.ui.viewcallback.VideoPickerItemCallback;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.dialog.UploadPhotoFileTypePickerDialogFragment;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * My album: the photos and videos I uploaded, with uploading (photos through PhotoPickerActivity,
 * a video from the device's videos through VideoPickerPreviewActivity), deleting (long press) and
 * the comments others left on my photos. Uploads and deletes change the album rows in the
 * database, which the grid observes.
 */
public class MyPhotoListActivity extends BaseActivity implements MyPhotoItemCallback,
        UploadPhotoFileTypePickerListener, VideoPickerItemCallback, PhotoCommentsItemCallback,
        EasyPermissions.PermissionCallbacks {

    /**
     * Used both for the album grid and for the video picker dialog, so the thumbnails in both
     * share one size.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * The most photos the picker lets the user select for one upload.
     */
    private static final int MAX_UPLOAD_PHOTOS = 9;
    private static final int RC_PICK_PHOTOS = 101;
    private static final int RC_UPLOAD_VIDEO = 102;
    private static final int RC_PERMISSION_PHOTOS = 201;
    private static final int RC_PERMISSION_VIDEOS = 202;
    /**
     * The comment list key: the repository sends it as fileId (not one of my photos, so the server
     * lists the comments on all of them) and keeps the rows under it as photoType.
     */
    private static final String COMMENTS_PHOTO_TYPE = "public";

    private TextView tvMessage;
    private View llComments;
    private MyPhotoListAdapter mListAdapter;
    private PhotoCommentsAdapter mCommentsAdapter;
    /**
     * One square cell size, computed once and shared by the album adapter and the video picker
     * adapter.
     */
    private Point mItemSize;
    private AlertDialog mVideoPickerDialog;
    /**
     * Set only when the user asks for videos. Other emissions of the video list are then ignored,
     * such as the last result the ViewModel hands to a new observer after the activity is
     * recreated.
     */
    private boolean mVideosRequested;

    private PhotoViewModel photoViewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_list);
        setupBackButton();
        setupTitle("我的相册");
        // The menu button opens the file-type dialog; the chosen type comes back through
        // onUploadPhotoFileTypeSelected.
        setMenu1Text(R.string.screens3_action_upload, v -> onClickUpload());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tvMessage = findViewById(R.id.tv_message);
        llComments = findViewById(R.id.ll_comments);

        // Screen width split into three columns, minus 2dp of spacing. For example, at 1080px wide
        // and 3x density: 1080 / 3 - 6 = 354px per side, using integer division.
        int size = Utils.getScreenWidth(this) / SPAN_COUNT - Utils.dp2px(this, 2);
        mItemSize = new Point(size, size);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        recyclerView.setAdapter(mListAdapter = new MyPhotoListAdapter(this, mItemSize));

        RecyclerView rvComments = findViewById(R.id.rv_comments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(mCommentsAdapter = new PhotoCommentsAdapter(this));

        photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        // All observers are attached before the load arguments are set below, so the first load
        // and its states are seen.
        photoViewModel.loadMyPhotoList().observe(this, this::onLoadMyPhotoListResourceChanged);
        photoViewModel.uploadMyPhotoItems().observe(this, this::onUploadPhotosResourceChanged);
        photoViewModel.deleteMyPhotoItem().observe(this, r -> onDeleteResourceChanged(r, "删除照片"));
        photoViewModel.deletePhotoComment().observe(this, r -> onDeleteResourceChanged(r, "删除评论"));
        photoViewModel.loadLocalVideos().observe(this, this::onLoadLocalVideosResourceChanged);
        // A new LiveData per call, so it is asked for once.
        photoViewModel.loadMyPhotoComments(COMMENTS_PHOTO_TYPE).observe(this, this::onLoadCommentsResourceChanged);

        // The current time gives the album load a trigger value that differs each time the screen
        // is created.
        photoViewModel.setLoadMyPhotoListArgs(String.valueOf(System.currentTimeMillis()));
    }

    private void onLoadMyPhotoListResourceChanged(Resource<List<MyPhotoItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (resource.data != null) {
            // The adapter gets its own copy, so later emissions don't change a list it is still
            // showing.
            mListAdapter.setData(new ArrayList<>(resource.data));
        }
        if (Status.ERROR.equals(resource.status)) {
            tvMessage.setText(String.format(Locale.CHINA, "加载相册失败，原因：%s", resource.message));
            tvMessage.setVisibility(View.VISIBLE);
        } else if (resource.data != null) {
            tvMessage.setText("相册还是空的，点右上角上传照片或视频");
            tvMessage.setVisibility(resource.data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void onLoadCommentsResourceChanged(Resource<List<PhotoCommentEntity>> resource) {
        // Emissions without data are skipped, so the section keeps its last state while loading.
        if (resource == null || resource.data == null) {
            return;
        }
        mCommentsAdapter.setData(new ArrayList<>(resource.data));
        // The whole comments section is hidden when nobody has commented.
        llComments.setVisibility(resource.data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onUploadPhotosResourceChanged(Resource<MyPhotoItem[]> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS without data still counts as a failed upload in the toast.
            ToastMessage.showText(this, resource.data != null ? "上传成功" : "上传失败");
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_photo_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, "照片上传失败 - " + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    private void onDeleteResourceChanged(Resource<Boolean> resource, String what) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Both deletes share this handler; a null or false result reads as failure, e.g.
            // "删除照片" plus the failure word.
            ToastMessage.showText(this, what + (resource.data != null && resource.data ? "成功" : "失败"));
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, what + "失败 - " + resource.message);
        }
    }

    private void onClickUpload() {
        new UploadPhotoFileTypePickerDialogFragment().show(getSupportFragmentManager(), "dialog_upload_file_type");
    }

    @Override
    public void onUploadPhotoFileTypeSelected(int type) {
        boolean video = UploadPhotoFileTypePickerListener.VIDEO == type;
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // With the permission already held, this calls the grant callback directly with an
            // empty list, so both ways reach the same code. The request code records which type
            // was asked for.
            onPermissionsGranted(video ? RC_PERMISSION_VIDEOS : RC_PERMISSION_PHOTOS, new ArrayList<>());
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[存储]权限才能选择本地照片和视频",
                    video ? RC_PERMISSION_VIDEOS : RC_PERMISSION_PHOTOS, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_PHOTOS == requestCode) {
            // Opens the picker in multi-select mode (the true argument), limited to
            // MAX_UPLOAD_PHOTOS.
            PhotoPickerActivity.open(this, true, MAX_UPLOAD_PHOTOS, RC_PICK_PHOTOS);
        } else if (RC_PERMISSION_VIDEOS == requestCode) {
            // The folder is only a trigger: the device's videos are read from MediaStore.
            mVideosRequested = true;
            photoViewModel.setLoadLocalVideosArgs(new LocalVideoFolder());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastMessage.showText(this, "缺少[存储]权限，无法选择本地照片和视频");
    }

    /**
     * Shows the device's videos once per request, when the scan has finished.
     */
    private void onLoadLocalVideosResourceChanged(Resource<List<PickerVideoItemEntity>> resource) {
        // LOADING and ERROR emissions are ignored; the flag stays set until a scan succeeds.
        if (resource == null || !mVideosRequested || !Status.SUCCESS.equals(resource.status)) {
            return;
        }
        // Cleared before anything is shown, so a repeated emission never opens a second picker.
        mVideosRequested = false;
        if (resource.data == null || resource.data.isEmpty()) {
            ToastMessage.showText(this, "没有找到可上传的视频");
            return;
        }
        // A fresh grid and adapter are built for each dialog, using the same cell size as the
        // album.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        VideoPickerListAdapter adapter = new VideoPickerListAdapter(this, mItemSize);
        recyclerView.setAdapter(adapter);
        adapter.setData(new ArrayList<>(resource.data));
        // Kept so that a tap on a video can close this dialog.
        mVideoPickerDialog = new AlertDialog.Builder(this)
                .setTitle("选择视频")
                .setView(recyclerView)
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    @Override
    public void onClickVideoItem(View v, PickerVideoItemEntity videoItem) {
        if (mVideoPickerDialog != null) {
            mVideoPickerDialog.dismiss();
        }
        // Nothing else happens here: the result code RC_UPLOAD_VIDEO is not acted on in
        // onActivityResult.
        VideoPickerPreviewActivity.openForResult(this, RC_UPLOAD_VIDEO, null,
                videoItem.path, videoItem.thumbPath, videoItem.duration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only photo results start an upload here; a cancel or an empty selection does nothing.
        if (RC_PICK_PHOTOS == requestCode && RESULT_OK == resultCode) {
            String[] paths = PhotoPickerActivity.getImagePaths(data);
            if (paths != null && paths.length > 0) {
                photoViewModel.setMyPhotoUploadArgs(paths);
            }
        }
        // RC_UPLOAD_VIDEO: the preview uploaded the video and saved its album row already.
    }

    @Override
    public void onClickPhotoItem(View v, int index, MyPhotoItemEntity item) {
        // Items whose fileType is "video" open the player; every other type opens as an image.
        if ("video".equals(item.fileType)) {
            VideoPlayerActivity.open(this, v, item.url);
        } else {
            ImagePreviewActivity.open(this, v, item.url);
        }
    }

    @Override
    public boolean onLongClickMyPhotoItem(View v, MyPhotoItemEntity item) {
        new AlertDialog.Builder(this)
                .setMessage("video".equals(item.fileType) ? "删除这个视频？" : "删除这张照片？")
                .setPositiveButton("删除", (d, which) -> photoViewModel.setDeletePhotoItemArgs(item.fileId))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public void onClickCommentItem(PhotoCommentEntity item) {
        UseInfoDetailActivity.open(this, item.userId);
    }

    @Override
    public boolean onLongClickPhotoCommentItem(View v, PhotoCommentEntity item) {
        new AlertDialog.Builder(this)
                .setItems(new CharSequence[]{"删除评论"}, (d, which) -> photoViewModel.setDeletePhotoCommentArgs(item.commentId))
                .show();
        return true;
    }
}
