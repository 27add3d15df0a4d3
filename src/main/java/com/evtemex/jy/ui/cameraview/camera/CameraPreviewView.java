/*
 * Shows a captured photo or recorded video so the user can accept or discard it. setImageResult or
 * setVideoResult stores the file and its type and makes the view visible; the video variant also
 * starts looped playback in mVideoView. The return and ok buttons both hide the view and stop
 * playback. Return drops the file and calls onResultReturn, while ok passes the stored type and
 * file to onResultOk.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtemex.jy.R;

import java.io.File;

public class CameraPreviewView extends FrameLayout implements View.OnClickListener {

    /**
     * Type tags passed to ResultViewListener.onResultOk to tell the two kinds of result apart.
     */
    public static final String RESULT_TYPE_VIDEO = "result_type_video";
    public static final String RESULT_TYPE_PICTURE = "result_type_picture";

    private FullScreenVideoView mVideoView;
    private ResultViewListener resultViewListener;

    private File mFile;
    /**
     * Null until one of the setters runs; onResultOk receives whatever was set last.
     */
    private String mFileType;

    void setResultViewListener(ResultViewListener resultViewListener) {
        this.resultViewListener = resultViewListener;
    }

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.camera_result_view, this);
        mVideoView = findViewById(R.id.result_video);
        findViewById(R.id.result_return).setOnClickListener(this);
        findViewById(R.id.result_ok).setOnClickListener(this);
    }

    public void setImageResult(File file) {
        mFile = file;
        mFileType = RESULT_TYPE_PICTURE;
        setKeepScreenOn(true);
        showImgResultView();
    }

    public void setVideoResult(File file) {
        mFile = file;
        mFileType = RESULT_TYPE_VIDEO;
        setKeepScreenOn(true);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is switched on once the player is prepared, so the clip replays until it
                // is dismissed or confirmed.
                mp.setLooping(true);
            }
        });
        // The URI is built from a bare absolute path with no scheme.
        mVideoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
        mVideoView.start();
        showVideoResultView();
    }

    private void showImgResultView() {
        setVisibility(VISIBLE);
        mVideoView.setVisibility(GONE);
    }

    private void showVideoResultView() {
        setVisibility(VISIBLE);
        mVideoView.setVisibility(VISIBLE);
    }

    private void closeResultView() {
        mVideoView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void dismiss() {
        // Does nothing when already hidden; unlike the buttons, it notifies no listener and keeps
        // mFile.
        if (isShowing()) {
            if (mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            mVideoView.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (R.id.result_return == i) {
            closeResultView();
            if (mVideoView != null && mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            // The discarded file is forgotten, but mFileType keeps its last value.
            mFile = null;
            if (resultViewListener != null) {
                resultViewListener.onResultReturn();
            }
        } else if (R.id.result_ok == i) {
            closeResultView();
            if (mVideoView != null && mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            if (resultViewListener != null) {
                resultViewListener.onResultOk(mFileType, mFile);
            }
        }
    }

    interface ResultViewListener {
        void onResultReturn();
        void onResultOk(String type, File resultFile);
    }
}
