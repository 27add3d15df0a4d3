/*
 * Previews a picked video on a looping texture-view player and, once the user confirms, uploads it
 * through PhotoViewModel. Callers start it with open or openForResult, which pack the file path,
 * thumbnail path and duration into extras. onCreate reads them back, configures the player, points
 * it at the file and then observes the view model's upload LiveData. Tapping the completion action
 * hands the stored values to the view model, and each Resource it emits drives the progress dialog
 * and toasts; a successful result with data ends in RESULT_OK and finish. Lifecycle callbacks
 * pause, restart and stop the player.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.dto.MyPhotoItem;
import com.evtemex.jy.media.video.MediaController;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPickerPreviewActivity extends AppCompatActivity {
    private static final String TAG = "VideoPickerPreviewActivity";

    /**
     * Extra keys shared by the two open methods and onCreate; ARG_FOR_RESULT is written only by
     * openForResult.
     */
    private final static String ARG_VIDEO_FILE = "ARG_VIDEO_FILE";
    private final static String ARG_VIDEO_THUMB_FILE = "ARG_VIDEO_THUMB_FILE";
    private final static String ARG_VIDEO_DURATION = "ARG_VIDEO_DURATION";
    private final static String ARG_FOR_RESULT = "ARG_FOR_RESULT";

    private PLVideoTextureView mVideoView;

    /**
     * Filled from the intent extras in onCreate and passed unchanged to the upload call, except
     * that the duration is narrowed to int there.
     */
    private String videoFile, videoThumbFile;
    private long videoDur;

    private ProgressDialog dialog;
    private PhotoViewModel photoViewModel;

    /**
     * Starts the preview without expecting a result. With a source view the activity scales up
     * from that view's full bounds (origin 0,0, its width and height); with a null view it fades
     * in instead.
     */
    public static void open(Context context, View view, String videoFile, String videoThumbFile, long videoDuration) {
        final Intent intent = new Intent(context, VideoPickerPreviewActivity.class);
        intent.putExtra(ARG_VIDEO_FILE, videoFile);
        intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile);
        intent.putExtra(ARG_VIDEO_DURATION, videoDuration);

        if (view != null) {
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            ActivityCompat.startActivity(context, intent, opts.toBundle());
        } else {
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
            ActivityCompat.startActivity(context, intent, opts.toBundle());
        }
    }

    /**
     * Uses the same extras and transition choice as open, plus ARG_FOR_RESULT, but starts for a
     * result, so the caller's onActivityResult gets requestCode with RESULT_OK once an upload
     * succeeds.
     */
    public static void openForResult(Activity activity, int requestCode, View view,
                                     String videoFile, String videoThumbFile, long videoDuration) {
        final Intent intent = new Intent(activity, VideoPickerPreviewActivity.class);
        intent.putExtra(ARG_VIDEO_FILE, videoFile);
        intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile);
        intent.putExtra(ARG_VIDEO_DURATION, videoDuration);
        intent.putExtra(ARG_FOR_RESULT, true);

        if (view != null) {
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            ActivityCompat.startActivityForResult(activity, intent, requestCode, opts.toBundle());
        } else {
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, opts.toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker_preview);

        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.action_completed).setOnClickListener(v -> onClickActionCompleted());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        // The player is configured and its listeners attached before any video URI is set.
        mVideoView = findViewById(R.id.VideoView);
        initVideoPlayer();

        // Without an intent the fields stay null and videoDur stays 0; a missing duration extra
        // also gives 0.
        if (getIntent() != null) {
            videoFile = getIntent().getStringExtra(ARG_VIDEO_FILE);
            videoThumbFile = getIntent().getStringExtra(ARG_VIDEO_THUMB_FILE);
            videoDur = getIntent().getLongExtra(ARG_VIDEO_DURATION, 0);
        }

        // The file string is handed to the player as a URI; playback itself begins in onResume,
        // which runs after onCreate.
        Uri uri = Uri.parse(videoFile);
        mVideoView.setVideoURI(uri);

        // The ViewModel is scoped to this activity, and the activity is the lifecycle owner, so
        // upload states are delivered only while the activity is at least started.
        photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        photoViewModel.uploadVideo().observe(this, this::onUploadVideoResourceChanged);
    }

    /**
     * Sets timeout to 10 * 1000 = 10000, live-streaming and mediacodec to 0 and log-level to 5. It
     * then wires the five listener fields and turns on looping, so the preview repeats instead of
     * stopping at the end.
     */
    private void initVideoPlayer() {
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 5);

        mVideoView.setAVOptions(options);

        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setLooping(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: the player pauses when the activity leaves the foreground and
        // starts again when it returns, including the first resume after onCreate.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade matches the transition open uses when no source view is given.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is released only here; onPause merely pauses so the same source can carry on in
        // onResume.
        mVideoView.stopPlayback();
    }

    /**
     * Only logs player info events. Each listed code gets its own log line, and 340 also dumps the
     * view's metadata; any other code is logged by the generic first line and otherwise ignored.
     */
    private final PLOnInfoListener mOnInfoListener = (what, extra) -> {
        XLog.d(TAG, "OnInfo, what = " + what + ", extra = " + extra);
        switch (what) {
            case 200:
                XLog.d(TAG, "Connected !");
                break;
            case 340:
                XLog.d(TAG, mVideoView.getMetadata().toString());
                break;
            case 10004:
                XLog.d(TAG, "video frame rendering, ts = " + extra);
                break;
            case 10005:
                XLog.d(TAG, "audio frame rendering, ts = " + extra);
                break;
            case 10003:
                XLog.d(TAG, "Gop Time: " + extra);
                break;
            case 802:
                XLog.d(TAG, "Hardware decoding failure, switching software decoding!");
                break;
            case 10001:
                XLog.d(TAG, "Rotation changed: " + extra);
                break;
            case 10002:
                XLog.d(TAG, "First audio render time: " + extra + "ms");
                break;
            default:
                break;
        }
    };

    /**
     * Shows a toast for every error code. Code -3 returns false, while -4, -2 and any other code
     * fall through to return true.
     */
    private final PLOnErrorListener mOnErrorListener = errorCode -> {
        XLog.d(TAG, "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -3:
                ToastMessage.showText(getApplicationContext(), "IO Error !");
                return false;
            case -4:
                ToastMessage.showText(getApplicationContext(), "failed to seek !");
                break;
            case -2:
                ToastMessage.showText(getApplicationContext(), "failed to open player !");
                break;
            default:
                ToastMessage.showText(getApplicationContext(), "unknown error !");
                break;
        }
        return true;
    };

    /**
     * Completion, buffering and size-change events are only logged.
     */
    private final PLOnCompletionListener mOnCompletionListener = () -> XLog.d(TAG, "Play Completed !");

    private final PLOnBufferingUpdateListener mOnBufferingUpdateListener = percent -> XLog.d(TAG, "onBufferingUpdate: " + percent);

    private final PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = (width, height) -> XLog.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);

    /**
     * Only records the upload arguments; no result is handled here, as upload states reach
     * onUploadVideoResourceChanged through the LiveData observed in onCreate.
     */
    private void onClickActionCompleted() {
        photoViewModel.setVideoUploadArgs(videoFile, videoThumbFile, (int) videoDur);
    }

    /**
     * Maps each Resource state to the UI. LOADING shows the dialog with the uploading message, and
     * SUCCESS and ERROR both dismiss it. SUCCESS with null data counts as a failure: it shows a
     * failure toast and leaves the activity open. ERROR reports the message and shows it in an
     * error toast. A null resource is ignored.
     */
    public void onUploadVideoResourceChanged(Resource<MyPhotoItem> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                ToastMessage.showText(this, "上传成功");
                onUploadCompleted();
            } else {
                ToastMessage.showText(this, "上传失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();

            ReportHelper.reportException(resource.message);
            ToastMessage.showErrorText(this, "视频上传失败 - " + resource.message);
        }
    }

    private void onUploadCompleted() {
        // RESULT_OK is set before finish so a caller that used openForResult receives it; when
        // started through open, nothing reads it.
        setResult(RESULT_OK);
        finish();
    }

    // Speed values pack numerator in the high 16 bits and denominator in the low 16 bits
    private final MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // Traced through the packing: 0x00010001 is 1 over 1, normal speed; faster uses
            // 0x00020001, 2 over 1; slower uses 0x00010002, 1 over 2.
            mVideoView.setPlaySpeed(0x00010001);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(0x00020001);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(0x00010002);
        }
    };
}
