/*
 * Walks from the My tab to VideoAuthActivity and feeds the camera's answer by hand. capture taps
 * the record button, takes the CameraViewActivity intent Robolectric recorded and returns
 * RESULT_OK with a result type and file path. A picture result is refused with a toast and nothing
 * reaches the Store. A video whose duration and frames are registered with
 * ShadowMediaMetadataRetriever is accepted, and the Store then holds its duration and a pending
 * state.
 */
package com.evtemex.jy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.cameraview.camera.CameraViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.Store;

/** Video authentication, from the My tab's "视频认证". */
@RunWith(RobolectricTestRunner.class)
public class VideoAuthJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void recordedVideoIsUploadedForApproval() throws Exception {
        String me = app.newAccount("13900001101", "小证", "1");
        app.signIn(me);
        // Granted on the application before MainActivity starts, so the screen finds them already
        // held.
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = app.launch(MainActivity.class);
        // The idle lets the tab page attach before tv_video_auth is looked up in it.
        main.findViewById(R.id.tab_item_4).performClick();
        app.idle();
        main.findViewById(R.id.tv_video_auth).performClick();
        VideoAuthActivity screen = app.follow(main, VideoAuthActivity.class);
        TextView state = screen.findViewById(R.id.tv_state);
        // 未认证 appears only once the auth detail has come back from the server.
        app.waitUntil("auth detail", () -> "未认证".equals(state.getText().toString()));

        // a tap in the camera takes a photo, which is no authentication video
        File photo = new File(screen.getCacheDir(), "shot.jpg");
        // The file exists on disk, so the path handed back names a real file.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
        capture(screen, CameraViewActivity.RESULT_TYPE_PICTURE, photo);
        assertEquals("请长按录制一段视频", ShadowToast.getTextOfLatestToast());
        app.idle();
        // Checked after idling, so any work started by the refusal has run and still nothing was
        // stored.
        assertNull(app.server.store().user(me).authVideoUrl);

        // a recorded video (the device's part: its length and first frame)
        File video = new File(screen.getCacheDir(), "auth.mp4");
        Files.write(video.toPath(), "a short video".getBytes());
        // The shadow retriever answers only for registered paths; 4200 ms becomes authVideoDur
        // 4200 and shows as 00:04, since 4200 / 1000 gives 4 whole seconds.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        // The same 320×480 frame is registered at time 1 and at time -1, so a frame lookup at
        // either time finds it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), -1, frame);
        capture(screen, CameraViewActivity.RESULT_TYPE_VIDEO, video);

        // The state text changes only after the upload and the server's answer.
        app.waitUntil("submission shown", () -> "审核中".equals(state.getText().toString()));
        Store.User user = app.server.store().user(me);
        assertEquals(4200, user.authVideoDur);
        // The Store keeps state "0" while the screen shows 审核中.
        assertEquals("0", user.authVideoState);
        assertEquals("上传成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("00:04", ((TextView) screen.findViewById(R.id.tv_video2_dur)).getText().toString());
    }

    /** The record button opens the camera; the camera answers with a file of the given kind. */
    private void capture(VideoAuthActivity screen, String type, File file) {
        screen.findViewById(R.id.button_record).performClick();
        // The started intent is taken off Robolectric's queue, so each call to capture sees the
        // intent of its own tap.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraViewActivity.class.getName(), camera.intent.getComponent().getClassName());
        // the extras CameraViewActivity returns (read back by getResultType / getResultFilePath)
        Intent result = new Intent().putExtra("result_type", type).putExtra("result_file_path", file.getPath());
        // Delivers the result to the screen's onActivityResult with the request code of the
        // recorded intent.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, result);
    }
}
