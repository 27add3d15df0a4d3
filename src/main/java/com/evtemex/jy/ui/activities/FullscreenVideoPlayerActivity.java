/*
 * Plays a single video URL full screen in a texture-backed player view, entered by scaling up from
 * a tapped view or by a fade. The static open call stores the URL in the intent, and onCreate
 * reads it back after it has set up decoder options, a media controller with speed buttons, and
 * listeners that mostly just log player events. Playback follows the activity lifecycle: it starts
 * in onResume, pauses in onPause and is stopped in onDestroy. The on-screen back button and system
 * back both leave through the same fade.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.jy.R;
import com.evtemex.jy.media.video.MediaController;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.xlog.XLog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class FullscreenVideoPlayerActivity extends BaseActivity {
    private static final String TAG = "FullscreenVideoPlayerActivity";

    /**
     * Extra key shared by open, which writes the URL, and onCreate, which reads it back.
     */
    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";

    private PLVideoTextureView mVideoView;

    private String videoUrl;

    /**
     * With a source view, the new screen grows from that view's own bounds: origin 0,0 relative to
     * the view plus its current width and height, so a 200x120 thumbnail scales up from exactly
     * that rectangle. Without a source view, the screen fades in and the caller fades out.
     */
    public static void open(Context context, View sharedElement, String videoUrl) {
        Intent intent = new Intent(context, FullscreenVideoPlayerActivity.class);
        intent.putExtra(ARG_VIDEO_URL, videoUrl);
        if (sharedElement != null) {
            ActivityCompat.startActivity(context, intent,
                    ActivityOptionsCompat.makeScaleUpAnimation(sharedElement,
                            0, 0,
                            sharedElement.getWidth(), sharedElement.getHeight()).toBundle());
        } else {
            ActivityCompat.startActivity(context, intent,
                    ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video_player);

        // Routes the on-screen back button through onBackPressed, so it gets the same fade exit as
        // the system back key.
        findViewById(R.id.button_back).setOnClickListener(view -> onBackPressed());

        mVideoView = findViewById(R.id.VideoView);

        // Options, controller and listeners are attached before the URI is set, so they are
        // already in place when the source is handed to the view.
        initVideoPlayer();

        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra(ARG_VIDEO_URL);
        }

        // Playback is not started here; onResume calls start after onCreate returns.
        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri);
    }

    private void initVideoPlayer() {
        // Options are collected first and applied to the view in one setAVOptions call.
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        // 1 -> hw codec enable, 0 -> disable
        options.setInteger("mediacodec", 0);
        options.setInteger("live-streaming", 0);
        //设置日志等级
        options.setInteger("log-level", 5);
        mVideoView.setAVOptions(options);

        // Speed taps on the controller are routed to mOnClickSpeedAdjustListener, which changes
        // the rate on this same view.
        MediaController mediaController = new MediaController(this, true, false);
        mediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mediaController);

        // play state listeners
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        // set looping for vod, invalidate for live
        mVideoView.setLooping(true);
    }

    /**
     * Logs every info event with its raw code and extra value, then adds a readable line for the
     * codes it knows. Unknown codes are only logged, and nothing here changes playback.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            XLog.d(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 200: {
                    XLog.d(TAG, "Connected !");
                    break;
                }
                case 10004:
                    XLog.d(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    XLog.d(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 10003: {
                    XLog.d(TAG, "Gop Time: " + extra);
                    break;
                }
                case 802: {
                    XLog.d(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                }
                case 340: {
                    // Dumps the stream metadata read from the view at the moment the event
                    // arrives.
                    XLog.d(TAG, mVideoView.getMetadata().toString());
                    break;
                }
                case 10001:
                    XLog.d(TAG, "Rotation changed: " + extra);
                    break;
                case 10002:
                    XLog.d(TAG, "First audio render time: " + extra + "ms");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every error is logged and shown as a toast. The IO error code returns false, while all other
     * codes, including unknown ones, fall through to return true; that boolean is the value handed
     * back to the player.
     */
    private PLOnErrorListener mOnErrorListener = errorCode -> {
        XLog.d(TAG, "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -3:
                ToastMessage.showText(getApplicationContext(), "IO Error !");
                return false;
            case -2:
                ToastMessage.showText(getApplicationContext(), "failed to open player !");
                break;
            case -4:
                ToastMessage.showText(getApplicationContext(), "failed to seek !");
                break;
            default:
                ToastMessage.showText(getApplicationContext(), "unknown error !");
                break;
        }
        return true;
    };

    /**
     * Completion, buffering percent and video size changes are only logged; no UI reacts to them.
     */
    private PLOnCompletionListener mOnCompletionListener = () -> {
        XLog.d(TAG, "Play Completed !");
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = percent ->
            XLog.d(TAG, "onBufferingUpdate: " + percent);

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = (width, height) ->
            XLog.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);

    // play speed is packed as (numerator << 16) | denominator
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // 1/1, normal speed: 0x0001 in the high half and 0x0001 in the low half.
            mVideoView.setPlaySpeed(0x00010001);
        }

        @Override
        public void onClickFaster() {
            // 2/1: numerator 2 and denominator 1, so double speed.
            mVideoView.setPlaySpeed(0x00020001);
        }

        @Override
        public void onClickSlower() {
            // 1/2: numerator 1 and denominator 2, so half speed.
            mVideoView.setPlaySpeed(0x00010002);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, so the fade replaces the default exit transition of the finishing
        // activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and starting in onResume keeps playback tied to whether the activity is in
        // the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback on the view as the activity is torn down.
        mVideoView.stopPlayback();
    }
}
