/*
 * Hosts a full-screen camera screen that hands a captured photo or video back to the calling
 * activity as an activity result. A caller starts it with openForResult, and then reads the result
 * type and absolute file path from the returned Intent with getResultType and getResultFilePath.
 * The camera starts in onResume only once camera, audio and storage permissions are all granted;
 * otherwise a permission request is made, with a rationale dialog first if needed. Picture bytes
 * from the CameraView callback are written to a file on a lazily created background thread, and
 * the UI thread then either shows the result view or restores the live preview. Confirming in the
 * result view sets the result and finishes, while the close button cancels.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.cameraview.CameraView;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraViewActivity extends AppCompatActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback,
        CameraPreviewView.ResultViewListener, CameraTitleBar.TitleBarListener, CameraControls.CameraControlListener {

    /**
     * Public values for the result type extra; the result view passes one of them to onResultOk,
     * and callers compare getResultType against them.
     */
    public static final String RESULT_TYPE_PICTURE = "result_type_picture";
    public static final String RESULT_TYPE_VIDEO = "result_type_video";
    private static final String TAG = "CameraViewActivity";
    /**
     * Request code that ties onRequestPermissionsResult back to requestVideoPermissions; any other
     * code is passed to the superclass.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final String RESULT_ARGS_TYPE = "result_type";
    private static final String RESULT_ARGS_FILE_PATH = "result_file_path";
    /**
     * All three must be granted before the camera starts; the rationale check and the grant-count
     * check in onRequestPermissionsResult both use this same array.
     */
    private static final String[] VIDEO_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private CameraView mCameraView;
    private Handler mBackgroundHandler;
    private CameraControls mCameraControls;
    private CameraPreviewView mResultView;
    private CameraTitleBar mCameraTitleBar;








    /**
     * Creates the "background" HandlerThread on first use only, so activities that never take a
     * picture never start a thread; onDestroy quits its looper and clears the field so that the
     * thread ends.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }


    /**
     * Starts the screen for a result and plays the open animations; finish plays the matching
     * close pair.
     */
    public static void openForResult(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CameraViewActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(
                R.anim.activity_camera_view_open_enter,
                R.anim.activity_camera_view_open_exit);

    }

    /**
     * Both readers expect the Intent delivered to the caller's onActivityResult; the extras are
     * set only when onResultOk saw an existing file.
     */
    public static String getResultType(Intent data) {
        return data.getStringExtra(RESULT_ARGS_TYPE);
    }

    public static String getResultFilePath(Intent data) {
        return data.getStringExtra(RESULT_ARGS_FILE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_view);


        // The callback field is already set here, because field initializers run while the
        // activity is being constructed, before onCreate.
        mCameraView = (CameraView) findViewById(R.id.camera);
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }

        mCameraTitleBar = (CameraTitleBar) findViewById(R.id.titleBar);
        mCameraTitleBar.setTitleBarListener(this);

        mCameraControls = (CameraControls) findViewById(R.id.cameraControls);
        mCameraControls.setCameraControlListener(this);
        mResultView = (CameraPreviewView) findViewById(R.id.resultView);
        mResultView.setResultViewListener(this);
    }

    /**
     * Returns false at the first permission not granted, so one missing permission is enough to
     * trigger a request; an empty array would count as all granted.
     */
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, not only in onCreate, so the camera starts when the user comes
        // back after granting permissions in system settings.
        if (hasPermissionsGranted(VIDEO_PERMISSIONS)) {
            mCameraView.start();
        } else {
            requestVideoPermissions();
        }
    }

    @Override
    protected void onPause() {
        // The camera is stopped and the result view hidden before super.onPause, so the device
        // camera is released whenever the screen leaves the foreground.
        mCameraView.stop();
        if (mResultView != null) {
            mResultView.dismiss();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mBackgroundHandler != null) {
            // quitSafely still runs messages that are already due, such as a pending JPEG write,
            // before the looper stops; older API levels only have quit, which drops everything
            // still queued.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(
                R.anim.activity_camera_view_close_enter,
                R.anim.activity_camera_view_close_exit);
    }

    /**
     * True if any one permission needs a rationale; the whole set is then explained in a single
     * confirmation dialog rather than one dialog per permission.
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    private void requestVideoPermissions() {
        if (shouldShowRequestPermissionRationale(VIDEO_PERMISSIONS)) {
            CameraPermissionConfirmationDialog.showConfirmation(
                    this,
                    R.string.camera_view_permission_confirmation,
                    VIDEO_PERMISSIONS,
                    REQUEST_CAMERA_PERMISSION,
                    R.string.camera_view_permission_not_granted);
        } else {
            ActivityCompat.requestPermissions(this, VIDEO_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        XLog.d(TAG, "onRequestPermissionsResult");
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An interrupted request can deliver fewer results than were asked for, so a length
            // mismatch is treated as a refusal, like any single denied entry.
            if (grantResults.length == VIDEO_PERMISSIONS.length) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        CameraPermissionErrorDialog.showError(this, R.string.camera_view_permission_request);
                        return;
                    }
                }
                // All permissions granted
            } else {
                CameraPermissionErrorDialog.showError(this, R.string.camera_view_permission_request);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private CameraView.Callback mCallback
            = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            XLog.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            XLog.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            XLog.d(TAG, "onPictureTaken " + data.length);
            getBackgroundHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            File file = CameraHelper.newJpegFile(getApplicationContext());
                            OutputStream os = null;
                            boolean written = false;
                            try {
                                os = new FileOutputStream(file);
                                os.write(data);
                                os.flush();
                                os.close();
                                written = true;
                                XLog.d(TAG, "img file - " + file.getAbsolutePath());
                            } catch (IOException e) {
                                XLog.w(TAG, "Cannot write to " + file, e);
                                // A partly written file is deleted so that no broken JPEG remains
                                // where later code might find it.
                                file.delete();
                            } finally {
                                if (os != null) {
                                    try {
                                        os.close();
                                    } catch (IOException e) {
                                        // Ignore
                                    }
                                }
                            }
                            // When writing failed, the controls and preview are restored instead
                            // of showing the result view.
                            final boolean ok = written;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ok) {
                                        onCaptureResult(file);
                                    } else {
                                        onResultReturn();
                                    }
                                }
                            });
                        }
                    });
        }



        @Override
        public void onVideoTaken(CameraView cameraView, File videoFile) {
            super.onVideoTaken(cameraView, videoFile);
            XLog.d(TAG, "video file - " + videoFile.getAbsolutePath());
            onVideoResult(videoFile);
        }
    };


    /**
     * 拍照后，处理图片
     *
     * @param picture picture file
     */
    public void onCaptureResult(File picture) {
        XLog.d(TAG, "拍照完毕：");
        if (picture != null) {
            XLog.d(TAG, "file - " + picture.getAbsolutePath());
            mCameraTitleBar.dismiss();
            mCameraControls.dismiss();
            mResultView.setImageResult(picture);
        }
    }

    /**
     * 录制视频完毕，处理
     *
     * @param videoFile video file
     */
    public void onVideoResult(File videoFile) {
        XLog.d(TAG, "拍摄完毕：");
        if (videoFile != null) {
            XLog.d(TAG, "file - " + videoFile.getAbsolutePath());
            mCameraTitleBar.dismiss();
            mCameraControls.dismiss();
            mResultView.setVideoResult(videoFile);
        }
    }

    @Override
    public void onResultReturn() {
        mCameraTitleBar.showView();
        mCameraControls.showView();
        mCameraView.startPreview();
    }

    @Override
    public void onResultOk(String type, File file) {
        // When the file is missing no result is set, so the caller gets the platform default
        // RESULT_CANCELED with no data Intent.
        if (file != null && file.exists()) {
            Intent i = new Intent();
            i.putExtra(RESULT_ARGS_TYPE, type);
            i.putExtra(RESULT_ARGS_FILE_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, i);
        }
        finish();
    }

    @Override
    public void onToggleFacing() {
        if (mCameraView != null) {
            mCameraView.toggleFacing();
        }
    }

    @Override
    public void onCloseButtonPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onTakePicture() {
        XLog.d(TAG, "takePicture");
        if (mCameraView != null) {
            mCameraView.takePicture();
        }
    }

    @Override
    public void onStartTakeVideo() {
        if (mCameraView != null) {
            // Every recording goes to a new file from CameraHelper, which onVideoTaken later
            // passes back as videoFile.
            mCameraView.takeVideo(CameraHelper.newVideoFile(getApplicationContext()));
        }
    }

    @Override
    public void onStopTakeVideo() {
        if (mCameraView != null) {
            mCameraView.stopTakeVideo();
        }
    }

    @Override
    public void onTakeVideoTimeout() {
        if (mCameraView != null) {
            mCameraView.stopTakeVideo();
        }
    }

    @Override
    public void toggleFlash(int flashMode) {
        if (mCameraView != null) {
            mCameraView.setFlash(flashMode);
        }
    }


}
