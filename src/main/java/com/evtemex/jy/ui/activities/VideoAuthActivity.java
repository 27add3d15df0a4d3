/*
 * Loads the video authentication detail through MyViewModel, renders it into two thumbnail slots
 * and a state line, and turns a camera result into an upload request. Every detail emission goes
 * from the observer set in onCreate to showDetail. onActivityResult checks the capture and hands
 * it to setUploadAuthVideoArgs, and the upload's progress arrives in onUploadResourceChanged.
 * mDetail is the only state shared between showDetail and the click handlers, so a tap plays
 * whatever URL the latest emission carried.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.VideoAuthDetailEntity;
import com.evtemex.jy.dto.UploadAuthVideoResult;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.jy.ui.viewmodel.MyViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ThumbUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.VideoUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Video authentication: shows the approved video and the latest submission with the approval
 * state, records a new video with CameraViewActivity and uploads it (MyViewModel). The upload
 * result is written into the cached detail, which this screen observes.
 */
public class VideoAuthActivity extends BaseActivity {

    /**
     * Log tag for the XLog line that records the picked video, its duration and its thumbnail
     * file.
     */
    private static final String TAG = "VideoAuthActivity";
    /**
     * Request code passed to CameraViewActivity.openForResult and checked in onActivityResult;
     * results for any other code are ignored there.
     */
    private static final int RC_CAPTURE = 102;

    private TextView tvState, tvVideo1Dur, tvVideo2Dur;
    private ImageView ivVideo1, ivVideo2;
    /**
     * Last detail given to showDetail, possibly null; the click handlers read it at click time, so
     * they follow later emissions.
     */
    private VideoAuthDetailEntity mDetail;

    private MyViewModel myViewModel;
    /**
     * Shared by the upload states: shown on LOADING, dismissed on SUCCESS or ERROR.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth);
        setupBackButton();
        setupTitle("视频认证");

        dialog = new ProgressDialog(this);
        // Touching outside does not close the dialog, so it stays up until the upload reaches an
        // end state.
        dialog.setCanceledOnTouchOutside(false);

        tvState = findViewById(R.id.tv_state);
        ivVideo1 = findViewById(R.id.iv_video1);
        ivVideo2 = findViewById(R.id.iv_video2);
        tvVideo1Dur = findViewById(R.id.tv_video1_dur);
        tvVideo2Dur = findViewById(R.id.tv_video2_dur);
        // Slot 1 plays only when the current detail has a non-blank videoUrl1; before the first
        // load, or with a blank URL, the tap does nothing.
        ivVideo1.setOnClickListener(v -> {
            if (mDetail != null && StringUtils.isNotBlank(mDetail.videoUrl1)) {
                VideoPlayerActivity.open(this, v, mDetail.videoUrl1);
            }
        });
        ivVideo2.setOnClickListener(v -> {
            if (mDetail != null && StringUtils.isNotBlank(mDetail.videoUrl2)) {
                VideoPlayerActivity.open(this, v, mDetail.videoUrl2);
            }
        });
        // The recorded file comes back through onActivityResult under RC_CAPTURE.
        findViewById(R.id.button_record).setOnClickListener(v -> CameraViewActivity.openForResult(this, RC_CAPTURE));

        myViewModel = new ViewModelProvider(this).get(MyViewModel.class);
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        myViewModel.loadVideoAuthDetail().observe(this, this::onLoadDetailResourceChanged);
        myViewModel.uploadAuthVideo().observe(this, this::onUploadResourceChanged);
        // The value only triggers the load.
        myViewModel.setLoadVideoAuthDetailArgs(System.currentTimeMillis());
    }

    /**
     * An error still falls through to showDetail with whatever resource.data holds; null data
     * resets the screen to the not-authenticated state with empty slots.
     */
    private void onLoadDetailResourceChanged(Resource<VideoAuthDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showErrorText(this, resource);
        }
        showDetail(resource.data);
    }

    /**
     * The state comes from which URLs are present. A non-blank videoUrl1 wins; otherwise a
     * non-blank videoUrl2 selects failed or pending by approveState; otherwise the user is not
     * authenticated. For example, with videoUrl1 blank, videoUrl2 set and approveState "400", the
     * retry text shows; any other approveState shows the pending text.
     */
    private void showDetail(@Nullable VideoAuthDetailEntity detail) {
        mDetail = detail;
        boolean approved = detail != null && StringUtils.isNotBlank(detail.videoUrl1);
        boolean submitted = detail != null && StringUtils.isNotBlank(detail.videoUrl2);
        if (approved) {
            tvState.setText("已通过视频认证");
        } else if (submitted) {
            // "400" is the app's code for a failed approval (as for album videos).
            tvState.setText(StringUtils.equals("400", detail.approveState) ? "审核未通过，请重新录制" : "审核中");
        } else {
            tvState.setText("未认证");
        }
        // Passing null to Glide empties the view instead of keeping an earlier thumbnail in a slot
        // that no longer has a video.
        Glide.with(this).load(approved ? detail.videoThumbUrl1 : null).into(ivVideo1);
        Glide.with(this).load(submitted ? detail.videoThumbUrl2 : null).into(ivVideo2);
        // A slot without a video gets an empty duration label.
        tvVideo1Dur.setText(approved ? VideoUtils.getStringForTime(detail.videoDur1) : "");
        tvVideo2Dur.setText(submitted ? VideoUtils.getStringForTime(detail.videoDur2) : "");
    }

    /**
     * Only the dialog and the toasts are handled here; the two slots are not touched.
     */
    private void onUploadResourceChanged(Resource<UploadAuthVideoResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // SUCCESS with null data still shows the failure message to the user.
            ToastMessage.showText(this, resource.data != null ? "上传成功，请等待审核" : "上传失败");
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, "视频上传失败 - " + resource.message);
            // The raw message is passed to ReportHelper.reportException as well as shown in the
            // toast.
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Only a recorded video is accepted; a photo taken by a tap is refused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a missing intent is dropped without any
        // message.
        if (RC_CAPTURE != requestCode || RESULT_OK != resultCode || data == null) {
            return;
        }
        String path = CameraViewActivity.getResultFilePath(data);
        // The type is checked before the path, so a tap photo gets the long-press hint even when
        // its file exists.
        if (!CameraViewActivity.RESULT_TYPE_VIDEO.equals(CameraViewActivity.getResultType(data))) {
            ToastMessage.showText(this, "请长按录制一段视频");
            return;
        }
        // An empty path or a file that is gone ends here with a toast, before any duration or
        // thumbnail work.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastMessage.showText(this, "拍摄的视频无法使用");
            return;
        }
        // Duration, thumbnail bitmap and saved thumbnail file are produced synchronously in this
        // order, because the saved thumbnail's path is one of the upload arguments.
        int duration = VideoUtils.getVideoDuration(path);
        Bitmap thumb = ThumbUtils.createChatVideoThumb(getApplicationContext(), path);
        File thumbFile = LocalFileUtils.saveMsgVideoThumbFile(getApplicationContext(), thumb);
        XLog.d(TAG, "video file - {}, duration - {}, thumb - {}", path, duration, thumbFile.getAbsolutePath());
        // Setting the arguments starts the upload; its states arrive in onUploadResourceChanged.
        myViewModel.setUploadAuthVideoArgs(path, thumbFile.getAbsolutePath(), duration);
    }
}
