package com.evtemex.jy.qrcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.activities.WebActivity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.xlog.XLog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR code scan: the back camera's preview frames (android.hardware.Camera, NV21) are decoded one at
 * a time with zxing on a worker thread. A decoded URL opens in WebActivity; any other text is shown.
 * The CAMERA permission is asked for by the opener (MainActivity).
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureActivity";

    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private Camera camera;
    private TextView tvResult;

    private final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    private final QRCodeReader reader = new QRCodeReader();

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setupBackButton();
        setupTitle("扫一扫");

        tvResult = findViewById(R.id.tv_result);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        surfaceHolder.removeCallback(this);
        decodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Opens the first back-facing camera (else the first one) and turns its preview to the screen.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = count > 0 ? 0 : -1;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            tvResult.setText("未检测到相机");
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            XLog.e(TAG, "open camera failed", e);
            camera = null;
        }
        if (camera == null) {
            tvResult.setText("无法打开相机，请检查相机权限");
            return;
        }

        Camera.getCameraInfo(cameraId, info);
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            camera.setDisplayOrientation((360 - (info.orientation + degrees) % 360) % 360);
        } else {
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !hasSurface) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            XLog.e(TAG, "start preview failed", e);
            tvResult.setText("无法打开相机预览");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * One frame at a time: the next frame is asked for only after this one failed to decode.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decodeExecutor.execute(() -> {
            String text = decode(data, width, height);
            runOnUiThread(() -> onFrameDecoded(frameCamera, text));
        });
    }

    private String decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onFrameDecoded(Camera frameCamera, String text) {
        // A frame that arrives after pause or a new camera belongs to a released camera.
        if (frameCamera != camera || isFinishing()) {
            return;
        }
        if (text == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        releaseCamera();
        tvResult.setText(text);
        String lower = text.trim().toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            WebActivity.openPage(this, text.trim());
            finish();
        } else {
            ToastMessage.showText(this, text);
        }
    }
}
