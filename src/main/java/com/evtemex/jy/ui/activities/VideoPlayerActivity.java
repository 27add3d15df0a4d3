/*
 * Plays a video URL, passed in the "url" extra, on a FullScreenVideoView with the platform
 * MediaController. onCreate wires the listeners and starts playback at once. A progress bar shows
 * until the player is prepared, and an error hides it and reveals the error text. Completion
 * reveals a play button that restarts playback, and the button is also hidden when the view
 * reports a start through VideoPlayListener. Closing goes through finish, which always applies the
 * close transition.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.view.FullScreenVideoView;
import com.evtemex.xlog.XLog;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, FullScreenVideoView.VideoPlayListener {
    private static final String TAG = "VideoPlayerActivity";

    private TextView mErrorView;

    private ProgressBar mProgressBar;

    private FullScreenVideoView mVideoView;

    private MediaController mMediaController;

    private ImageView mVideoPlayButton;

    private String mUrl;

    /**
     * Starts the player from any Context: it scales up from the source view's bounds when one is
     * given, otherwise it fades.
     */
    public static void open(Context context, View view, String url) {
        final Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);

        if (view != null) {
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            ActivityCompat.startActivity(context, intent, opts.toBundle());
        } else {
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
            ActivityCompat.startActivity(context, intent, opts.toBundle());
        }
    }

    /**
     * This Activity variant uses the open enter and exit animations, which the close pair in
     * finish mirrors.
     */
    public static void open(Activity activity, String url) {
        final Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.qrcode_activity_open_enter, R.anim.qrcode_activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        // mUrl stays null without an intent; either way it is logged and passed to setVideoPath as
        // is.
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
        }

        XLog.d(TAG, "video url - " + mUrl);

        findViewById(R.id.closeButton).setOnClickListener(this);

        mErrorView = findViewById(R.id.tv_error);
        mProgressBar = findViewById(R.id.progressBar);

        mVideoPlayButton = findViewById(R.id.video_play_button);
        mVideoView = findViewById(R.id.video);
        mVideoPlayButton.setOnClickListener(this);
        mVideoView.setVideoPlayListener(this);

        mMediaController = new MediaController(this);
        mVideoView.setMediaController(mMediaController);
        // Once prepared, the spinner goes away and both channels are set to full volume, 1f.
        mVideoView.setOnPreparedListener(player -> {
            mProgressBar.setVisibility(View.GONE);
            player.setVolume(1f, 1f);
        });

        mVideoView.setOnCompletionListener(player -> {
            mVideoPlayButton.setVisibility(View.VISIBLE);
        });

        // Returning true marks the error as handled by this listener, which shows the error text
        // and hides the spinner.
        mVideoView.setOnErrorListener((player, what, extra) -> {
            XLog.d(TAG, "on error : what - " + what + ", extra - " + extra);
            mErrorView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            return true;
        });

        mVideoView.setVideoPath(mUrl);
        // The spinner shows before start and is hidden by the prepared or error listener,
        // whichever fires.
        mProgressBar.setVisibility(View.VISIBLE);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        // Stops rather than pauses, and only while the video is playing.
        if (null != mVideoView && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the close button, so the close animations play whichever
        // open method started the activity.
        overridePendingTransition(R.anim.qrcode_activity_close_enter, R.anim.qrcode_activity_close_exit);
    }

    @Override
    public void onClick(View v) {
        if (R.id.closeButton == v.getId()) {
            finish();
        } else if (R.id.video_play_button == v.getId() && mVideoView != null) {
            // The button and controller are hidden before restarting; the completion listener
            // shows the button again at the end.
            mVideoPlayButton.setVisibility(View.GONE);
            mMediaController.hide();
            mVideoView.start();
        }
    }

    @Override
    public void onVideoPlayStarted() {
        // Keeps the play button hidden whenever the view reports a start, including starts the
        // button did not trigger.
        mVideoPlayButton.setVisibility(View.GONE);
    }
}
