/*
 * Covers three screens opened from the app: the report screen reached from a chat profile, the QR
 * scanner, and the web page behind the activity item on the "my" tab. The scanner test drives
 * Robolectric's camera and surface shadows directly. It registers a camera, fires the surface
 * callbacks, and feeds NV21 preview frames built by frame(). The web test fires the WebViewClient
 * error callback with the minimal WebResourceRequest from request(). Permissions that all three
 * tests need are granted in setUp.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.evtemex.jy.Constants;
import com.evtemex.jy.R;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.qrcode.zxing.CaptureActivity;
import com.evtemex.jy.testing.AppRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Report a user, scan a QR code, open the activity web page. */
@RunWith(RobolectricTestRunner.class)
public class ScanWebReportJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Before
    public void setUp() {
        // Granted before every test so that no screen here stops at a request for these
        // permissions.
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void reportAUserFromTheChatProfile() throws Exception {
        String me = app.newAccount("13900002701", "小周", "1");
        String peer = app.newAccount("13900002702", "小红", "2");
        app.signIn(me);
        // the chat screen opens its profile page with the partner's id and nickname
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatProfileActivity.open(chat, peer, "小红", null);
        ChatProfileActivity profile = app.follow(chat, ChatProfileActivity.class);
        profile.findViewById(R.id.item_report).performClick();
        ReportActivity report = app.follow(profile, ReportActivity.class);
        assertEquals("举报用户：小红", ScreenHelpers.text(report.getWindow().getDecorView(), R.id.tv_nickname));

        // no reason: nothing is sent; a reason over the server's 200 characters: refused
        report.findViewById(R.id.button).performClick();
        assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());
        // 201 characters, one more than the server's limit of 200. The app sends it, and the
        // refusal comes back from the server.
        char[] longReason = new char[201];
        Arrays.fill(longReason, '骚');
        ((EditText) report.findViewById(R.id.et_content)).setText(new String(longReason));
        report.findViewById(R.id.button).performClick();
        app.waitUntil("refused", () -> "举报失败: 举报原因最多200个字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.et_content)).setText("发广告骚扰");
        report.findViewById(R.id.button).performClick();
        app.waitUntil("reported", report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrScanOpensTheScannedPage() throws Exception {
        MainActivity main = openMyTab(app.newAccount("13900005801", "小扫", "1"));
        main.findViewById(R.id.item_qr_scan).performClick();
        // the system asks for the camera; the user allows it
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is handed back by hand with request code 201, after which the main screen
        // opens the scanner.
        main.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // this device has no camera: the screen says so
        CaptureActivity noCamera = app.follow(main, CaptureActivity.class);
        assertEquals("未检测到相机", ScreenHelpers.text(noCamera.getWindow().getDecorView(), R.id.tv_result));

        // with a back camera: its preview starts once the surface exists
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Registers camera 0 as a back camera mounted at 90 degrees. The display orientation check
        // below expects the same 90.
        ShadowCamera.addCameraInfo(0, info);
        CaptureActivity capture = app.launch(CaptureActivity.class);
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Fires surfaceCreated on every callback the scanner registered, which starts the camera.
        // The loop runs over a copy, so callbacks added or removed meanwhile don't disturb it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The scanner's camera is only in its private field camera, so it is read by reflection.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(capture);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        // a frame without a code changes nothing; a frame with a URL code opens it
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame holds no code, so the scanner keeps running.
        shadowOf(camera).invokePreviewCallback(frame(null, size.width, size.height));
        String url = "https://jy.example/invite?from=10001";
        shadowOf(camera).invokePreviewCallback(frame(url, size.width, size.height));
        app.waitUntil("page opened", capture::isFinishing);
        WebActivity web = app.follow(capture, WebActivity.class);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Finishing the scanner after a scan also releases the camera.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void activityItemOpensTheActivityPage() throws Exception {
        MainActivity main = openMyTab(app.newAccount("13900005901", "小活", "2"));
        // The activity item needs the client parameters in Room, so the test waits for them and
        // then lets pending main-thread work run.
        app.waitUntil("client params", () -> !db(() -> DatabaseCreator.getInstance(app.app()).getAppDatabase()
                .getAppDao().getClientParamItemEntityList()).isEmpty());
        app.idle();
        main.findViewById(R.id.item_activity).performClick();
        WebActivity web = app.follow(main, WebActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        String page = shadowOf(view).getLastLoadedUrl();
        // The page sits on the server's base URL without its "app-api/" part and ends in the
        // activity path.
        assertTrue(page, page.startsWith(app.server.baseUrl().replace("app-api/", "")) && page.endsWith("jyapp/activity/"));

        // a page that can't be loaded is replaced by the bundled warning
        shadowOf(view).getWebViewClient().onReceivedError(view, request(page), null);
        assertEquals(Constants.WebViewConfig.network_warning, shadowOf(view).getLastLoadedUrl());
        // A back press on the warning page finishes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /**
     * Signs in, opens the main screen and switches to tab 4, the "my" tab with the scan and
     * activity items.
     */
    private MainActivity openMyTab(String uid) {
        app.signIn(uid);
        MainActivity main = app.launch(MainActivity.class);
        main.findViewById(R.id.tab_item_4).performClick();
        app.idle();
        return main;
    }

    /** An NV21 preview frame: white, with the QR code of text (if any) in the middle. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 is a full-size luma plane followed by interleaved chroma at half resolution. For a
        // 640x480 preview that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 255 (stored as the signed byte -1) is white.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // Chroma 128 is the neutral value, so the frame has no color.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        if (text != null) {
            // The code is centered and takes half of the shorter side. For 640x480, side = 240,
            // left = (640 - 240) / 2 = 200 and top = (480 - 240) / 2 = 120.
            int side = Math.min(width, height) / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Only luma bytes are written: 0 (black) for set modules and 255 for the rest.
                    // Chroma stays neutral.
                    frame[(top + y) * width + left + x] = code.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        return frame;
    }

    /**
     * A fixed main-frame GET request with no redirect, no gesture and no headers, carrying only
     * the failed URL to onReceivedError.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
