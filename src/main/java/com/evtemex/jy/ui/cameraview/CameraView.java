/*
 * Drives one android.hardware.Camera behind a TextureView. start() picks the first camera whose
 * facing matches mFacing, opens and configures it, then starts the preview. The surface listener
 * starts the preview when the surface appears and stops it when the surface goes, so start() and
 * surface availability may come in either order and still end with a running preview. mCameraInfo,
 * filled while choosing the camera, feeds the orientation math used for the preview, for pictures
 * and for video. takeVideo lends the camera to a MediaRecorder and releaseRecorder takes it back;
 * stop() releases both.
 */
package com.evtemex.jy.ui.cameraview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evtemex.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview with picture and video capture over the android.hardware.Camera API. The preview
 * runs in a TextureView child. Results go to the added Callbacks. Without a camera (or when it
 * cannot be opened) start() opens nothing and the capture calls do nothing.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout {
    private static final String TAG = "CameraView";

    /**
     * These are the platform's own constants, so they compare directly with CameraInfo.facing.
     */
    public static final int FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Only FLASH_ON and FLASH_AUTO map to their own mode in applyFlash; any other int, this one
     * included, ends up as the off mode.
     */
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    private final TextureView mTextureView;
    /**
     * Called in the order added. There is no removal, and a callback added twice is called twice.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    /**
     * Reused by every getCameraInfo call; after a successful start() it describes the camera at
     * mCameraId.
     */
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

    private Camera mCamera;
    /**
     * -1 means no matching camera was found.
     */
    private int mCameraId = -1;
    private int mFacing = FACING_BACK;
    private int mFlash = FLASH_AUTO;
    /**
     * True only while frames are shown. takePicture requires it and clears it, because a capture
     * stops the preview.
     */
    private boolean mShowingPreview;
    /**
     * Non-null only while recording; while it is set, takePicture and a second takeVideo return
     * early.
     */
    private MediaRecorder mRecorder;
    private File mVideoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Covers the case where start() ran before the surface existed.
                startPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // The camera stays open; only the preview stops, and the next available surface
                // restarts it.
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mShowingPreview = false;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
    }

    public void addCallback(@NonNull Callback callback) {
        mCallbacks.add(callback);
    }

    /**
     * Opens the camera of the current facing and starts the preview once the view has a surface.
     */
    public void start() {
        // Already open: a second call changes nothing, not even the facing.
        if (mCamera != null) {
            return;
        }
        // First match wins. With camera 0 facing back, camera 1 facing front and mFacing front,
        // mCameraId becomes 1.
        mCameraId = -1;
        for (int i = 0, count = Camera.getNumberOfCameras(); i < count; i++) {
            Camera.getCameraInfo(i, mCameraInfo);
            if (mCameraInfo.facing == mFacing) {
                mCameraId = i;
                break;
            }
        }
        if (mCameraId < 0) {
            XLog.w(TAG, "no camera facing {}", mFacing);
            return;
        }
        // Camera.open throws a RuntimeException when the camera is busy or cannot be opened; the
        // view then stays closed and no callback fires.
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            XLog.w(TAG, "cannot open camera {}", mCameraId, e);
            mCamera = null;
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // Continuous focus is set only where the camera lists it.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Picks the largest size by pixel count. For example, 4000x3000 (12,000,000 pixels) beats
        // 4608x2592 (11,943,936 pixels).
        Camera.Size largest = null;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        if (largest != null) {
            parameters.setPictureSize(largest.width, largest.height);
        }
        // The rotation saved with each picture is computed from the camera just chosen, since
        // mCameraInfo now describes it.
        parameters.setRotation(captureRotation());
        mCamera.setParameters(parameters);
        // Runs after setParameters, because applyFlash reads the parameters back and sets them
        // again.
        applyFlash();
        mCamera.setDisplayOrientation(displayOrientation());
        // Does nothing if the surface is not ready yet; the surface listener starts the preview
        // later.
        startPreview();
        for (Callback callback : mCallbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        // Release the recorder first: releaseRecorder relocks the camera, so the camera must still
        // be open at that point.
        releaseRecorder();
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        mShowingPreview = false;
        for (Callback callback : mCallbacks) {
            callback.onCameraClosed(this);
        }
    }

    public void startPreview() {
        if (mCamera == null || !mTextureView.isAvailable()) {
            return;
        }
        try {
            mCamera.setPreviewTexture(mTextureView.getSurfaceTexture());
            mCamera.startPreview();
            mShowingPreview = true;
        } catch (IOException | RuntimeException e) {
            XLog.w(TAG, "cannot start preview", e);
        }
    }

    /**
     * When the camera is closed, only the facing changes and the next start() uses it. When it is
     * open, the camera is reopened on the other side.
     */
    public void toggleFacing() {
        mFacing = mFacing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        if (mCamera != null) {
            stop();
            start();
        }
    }

    /**
     * The preview stays frozen on the picture until startPreview is called again.
     */
    public void takePicture() {
        // Needs a live preview and no recording in progress. Because mShowingPreview is cleared
        // below, a second call during a capture returns early.
        if (mCamera == null || !mShowingPreview || mRecorder != null) {
            return;
        }
        mShowingPreview = false;
        try {
            // Only the JPEG callback is given, so the callbacks receive the compressed picture
            // bytes.
            mCamera.takePicture(null, null, (data, camera) -> {
                for (Callback callback : mCallbacks) {
                    callback.onPictureTaken(this, data);
                }
            });
        } catch (RuntimeException e) {
            XLog.w(TAG, "takePicture failed", e);
            // Restarts the preview so the view is not left frozen after a failed capture.
            startPreview();
        }
    }

    public void takeVideo(File file) {
        if (mCamera == null || mRecorder != null) {
            return;
        }
        // The camera must be unlocked before a MediaRecorder can use it; releaseRecorder locks it
        // again, on failure as well.
        mCamera.unlock();
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder takes its settings in this order: camera and sources, then profile,
            // output and hints, then prepare and start.
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Uses 720p when this camera has that profile, otherwise the camera's high-quality
            // profile.
            int quality = CamcorderProfile.hasProfile(mCameraId, CamcorderProfile.QUALITY_720P)
                    ? CamcorderProfile.QUALITY_720P : CamcorderProfile.QUALITY_HIGH;
            mRecorder.setProfile(CamcorderProfile.get(mCameraId, quality));
            mRecorder.setOutputFile(file.getAbsolutePath());
            // Uses the same rotation as pictures, so players show the video upright.
            mRecorder.setOrientationHint(captureRotation());
            mRecorder.setPreviewDisplay(new Surface(mTextureView.getSurfaceTexture()));
            mRecorder.prepare();
            mRecorder.start();
            // Set only after start succeeds, so a failed setup leaves no file to report.
            mVideoFile = file;
        } catch (IOException | RuntimeException e) {
            XLog.w(TAG, "cannot record video", e);
            // Any failure frees the recorder and returns the camera to the view.
            releaseRecorder();
        }
    }

    /**
     * Reports the file through onVideoTaken when the recording could be finished.
     */
    public void stopTakeVideo() {
        if (mRecorder == null) {
            return;
        }
        // Read before releaseRecorder, which clears mVideoFile.
        File file = mVideoFile;
        boolean ok = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no data was recorded, e.g. right after start.
            XLog.w(TAG, "stop recording failed", e);
            ok = false;
        }
        // Runs whether or not stop succeeded, so the camera is relocked either way.
        releaseRecorder();
        if (ok && file != null) {
            for (Callback callback : mCallbacks) {
                callback.onVideoTaken(this, file);
            }
        }
    }

    /**
     * @param flash FLASH_OFF, FLASH_ON or FLASH_AUTO
     */
    public void setFlash(int flash) {
        // Kept even without an open camera; start() applies it when it opens one.
        mFlash = flash;
        applyFlash();
    }

    private void releaseRecorder() {
        if (mRecorder == null) {
            return;
        }
        mRecorder.reset();
        mRecorder.release();
        mRecorder = null;
        mVideoFile = null;
        // The camera may already be gone when this runs, so it is locked only when present.
        if (mCamera != null) {
            mCamera.lock();
        }
    }

    private void applyFlash() {
        if (mCamera == null) {
            return;
        }
        String mode;
        switch (mFlash) {
            case FLASH_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // The list is null on cameras without a flash. A mode the camera lacks leaves the current
        // setting unchanged.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    private int displayRotationDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // getRotation returns 0 to 3 quarter turns; multiplying by 90 gives 0, 90, 180 or 270
        // degrees.
        return windowManager.getDefaultDisplay().getRotation() * 90;
    }

    /**
     * Preview rotation for setDisplayOrientation. Front camera with orientation 270 and the
     * display at 90: (360 - (270 + 90) % 360) % 360 = 0. Back camera with orientation 90 and the
     * display at 0: (90 - 0 + 360) % 360 = 90.
     */
    private int displayOrientation() {
        int degrees = displayRotationDegrees();
        if (mCameraInfo.facing == FACING_FRONT) {
            return (360 - (mCameraInfo.orientation + degrees) % 360) % 360;
        }
        return (mCameraInfo.orientation - degrees + 360) % 360;
    }

    /**
     * Rotation of captured pictures and videos, so they come out upright.
     */
    private int captureRotation() {
        // The display rotation is first reversed: 90 becomes 270, and 0 stays 0. Back camera with
        // orientation 90 and the display at 90: (90 + 270) % 360 = 0. Front camera with
        // orientation 270 and the display at 0: (270 - 0 + 360) % 360 = 270.
        int degrees = (360 - displayRotationDegrees()) % 360;
        if (mCameraInfo.facing == FACING_FRONT) {
            return (mCameraInfo.orientation - degrees + 360) % 360;
        }
        return (mCameraInfo.orientation + degrees) % 360;
    }

    /**
     * Receives the camera's events; override what is needed.
     */
    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        /**
         * data holds the JPEG bytes; the preview stays stopped until startPreview is called.
         */
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        /**
         * Called only when the recorder stopped cleanly and a file had been set.
         */
        public void onVideoTaken(CameraView cameraView, File videoFile) {
        }
    }
}
