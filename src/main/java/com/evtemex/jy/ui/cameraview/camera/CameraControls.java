/*
 * Inflates a bottom control strip holding a capture button, a flash button and a close button, and
 * turns their touches into calls on one CameraControlListener. The capture button reports its
 * photo and video gestures through the CaptureButtonTouchListener methods, and each is forwarded
 * to the matching listener method. The flash and close buttons use raw touch listeners that act on
 * ACTION_UP. Flash state is one index shared by two parallel arrays, so icon and mode change
 * together. Every forward is skipped while no listener is set.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evtemex.jy.R;

public class CameraControls extends LinearLayout implements CaptureButton.CaptureButtonTouchListener {
    private static final String TAG = "CameraControls";

    /**
     * Read with the same index as FLASH_OPTIONS, so both arrays must keep the same length and
     * order.
     */
    private static final int[] FLASH_ICONS = {
            R.drawable.camera_view_flash_auto,
            R.drawable.camera_view_flash_off,
            R.drawable.camera_view_flash_on,
    };

    // Flash modes matching FLASH_ICONS: auto, off, on
    private static final int[] FLASH_OPTIONS = {
            3,
            0,
            1,
    };

    private CaptureButton mCaptureButton;
    private ImageView mFlashButton;
    /**
     * Index into FLASH_ICONS and FLASH_OPTIONS; it starts at 0, the auto entry, and cycles through
     * 0, 1, 2.
     */
    private int mCurrentFlash;

    private CameraControlListener cameraControlListener;

    public void setCameraControlListener(CameraControlListener cameraControlListener) {
        this.cameraControlListener = cameraControlListener;
    }

    public CameraControls(Context context) {
        this(context, null);
    }

    public CameraControls(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain captureButton, flashButton and closeCamera, because these
        // lookups and those in setUpViewTouchEvent are used without null checks.
        LayoutInflater.from(context).inflate(R.layout.camera_controls, this);
        mCaptureButton = findViewById(R.id.captureButton);
        mFlashButton = findViewById(R.id.flashButton);
        mCaptureButton.setListener(this);
        setUpViewTouchEvent();
    }

    private void setUpViewTouchEvent() {
        // Returning true consumes every touch that reaches the strip itself rather than a child,
        // so it does not pass through to views underneath.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        findViewById(R.id.closeCamera)
                .setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return onTouchCloseCameraReturn(v, event);
                    }
                });

        findViewById(R.id.flashButton).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchFlash(v, event);
            }
        });
    }

    /**
     * 收起控件
     */
    public void dismiss() {
        // INVISIBLE keeps the strip's space in the layout, so neighbouring views do not move when
        // it hides.
        setVisibility(INVISIBLE);
    }

    /**
     * 显示控件
     */
    public void showView() {
        setVisibility(VISIBLE);
    }


    @Override
    public void onTouchTakeVideo() {
        if(cameraControlListener != null) {
            cameraControlListener.onStartTakeVideo();
        }
    }

    @Override
    public void onTouchTakeVideoCompleted() {
        if(cameraControlListener != null) {
            cameraControlListener.onStopTakeVideo();
        }
    }

    @Override
    public void onTouchTakeVideoTimeout() {
        if(cameraControlListener != null) {
            cameraControlListener.onTakeVideoTimeout();
        }
    }

    @Override
    public void onTouchCapture() {
        if(cameraControlListener != null) {
            cameraControlListener.onTakePicture();
        }
    }

    /**
     * Returns true for every action so the view keeps getting the gesture up to ACTION_UP; the
     * close callback fires only on release.
     */
    boolean onTouchCloseCameraReturn(View v, MotionEvent event) {
        ViewAnimations.handleViewTouchFeedback(v, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(cameraControlListener != null) {
                cameraControlListener.onCloseButtonPressed();
            }
        }
        return true;
    }

    boolean onTouchFlash(View v, MotionEvent event) {
        ViewAnimations.handleViewTouchFeedback(v, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Worked cycle: from 0 (auto), a release moves to 1, shows the off icon and sends 0;
            // the next goes to 2, on, sending 1; the next wraps to 0, auto, sending 3.
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
            mFlashButton.setImageResource(FLASH_ICONS[mCurrentFlash]);
            if(cameraControlListener != null) {
                cameraControlListener.toggleFlash(FLASH_OPTIONS[mCurrentFlash]);
            }
        }
        return true;
    }

    interface CameraControlListener {
        void onCloseButtonPressed();
        void toggleFlash(int flash);
        void onStartTakeVideo();
        void onStopTakeVideo();
        void onTakeVideoTimeout();
        void onTakePicture();
    }

}
