/*
 * Robolectric tests for profile screens that gather images and data: completing a blank profile,
 * replacing the avatar through camera and crop, real-name verification with three card photos, and
 * location. setUp signs a new account in, registers a camera app for the capture intent and grants
 * camera and storage, so image capture can start. Helpers then act as the camera by writing a JPEG
 * into the file the app created, run UCropActivity for real and return its result, and wait for
 * each screen's progress dialog to close. Server-side effects are checked on the Store while
 * holding its monitor.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.allowAskedPermissions;
import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.fragment.UserVerificationFragment;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import server.Store;

/** Complete my profile, change my avatar, real-name verification, set my location. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * This is the signed-in account's id, and every test reads and changes this user.
     */
    private String me;
    /**
     * This is the server's store. Every read or change below holds its monitor.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        me = app.newAccount("13900000071", "阿资", "2");
        store = app.server.store();
        app.signIn(me);
        // the phone has a camera app
        ResolveInfo camera = new ResolveInfo();
        // A resolver for ACTION_IMAGE_CAPTURE is registered, so the app finds a camera app when it
        // resolves the capture intent.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Camera and storage are granted up front; the verification test denies storage again on
        // purpose.
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void clearLocation() {
        // The location test sets jy.location. Clearing it after each test keeps lookups in later
        // tests without a location fix.
        System.clearProperty("jy.location");
    }

    @Test
    public void complementInfoNeedsAvatarAndSavesTheProfile() throws Exception {
        // This blanks the fields the completion screen asks for, under the monitor, before the
        // screen loads them.
        synchronized (store) {
            Store.User u = store.users.get(me);
            u.nickname = null;
            u.avatar = u.avatarThumb = null;
            u.birthday = 0;
            u.bodyHeight = null;
        }
        ComplementInfoActivity screen = app.launch(ComplementInfoActivity.class);
        awaitLoaded();
        View submit = screen.findViewById(R.id.button);

        ((EditText) screen.findViewById(R.id.et_nickname)).setText("小美");
        ((EditText) screen.findViewById(R.id.et_body_height)).setText("30");
        // Tapping the birthday field and then the picker's positive button accepts its default
        // date; only non-empty text is checked.
        screen.findViewById(R.id.tv_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        assertFalse(text(screen.getWindow().getDecorView(), R.id.tv_birthday).isEmpty());
        // no avatar yet: submit stays off
        assertFalse(submit.isEnabled());

        // the avatar: camera, crop, upload
        screen.findViewById(R.id.iv_avatar).performClick();
        // Item 0 of the photo menu must start image capture, which takePhotoAndCrop asserts.
        chooseMenuItem(0);
        takePhotoAndCrop(screen);
        // Submit turns on once the uploaded avatar is saved, so that is what is polled.
        app.waitUntil("avatar saved", submit::isEnabled);
        synchronized (store) {
            assertNotNull(store.users.get(me).avatar);
        }

        // 30 cm is refused on the phone
        submit.performClick();
        // The height of 30 is refused locally, with a toast, while the other fields are valid.
        assertEquals("请填写正确的身高", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_body_height)).setText("168");
        submit.performClick();
        // On success the screen finishes and starts MainActivity next.
        app.waitUntil("profile saved", screen::isFinishing);
        assertEquals("信息保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        synchronized (store) {
            Store.User u = store.users.get(me);
            assertEquals("小美", u.nickname);
            assertEquals(Integer.valueOf(168), u.bodyHeight);
            // Store.complete judges the user by the server's own completeness rule.
            assertTrue(Store.complete(u));
        }
    }

    @Test
    public void avatarIsReplacedThroughCameraAndCrop() throws Exception {
        String before;
        synchronized (store) {
            // The current avatar is kept to compare later. It must be non-null, since equals is
            // called on it in the wait below.
            before = store.users.get(me).avatar;
        }
        // A controller is used instead of app.launch so the same activity can be recreated further
        // down.
        ActivityController<AvatarEditActivity> opened = Robolectric.buildActivity(AvatarEditActivity.class).setup();
        AvatarEditActivity screen = opened.get();
        awaitLoaded();

        // the camera app loses the photo: the user is told, nothing is cropped or uploaded
        screen.findViewById(R.id.button_submit).performClick();
        chooseMenuItem(0);
        Intent capture = nextForResult(screen);
        // Deleting every file the app created for the photo acts as a camera app that saved
        // nothing. assertTrue fails the test if any deletion fails.
        for (File f : app.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            assertTrue(f.delete());
        }
        // RESULT_OK comes with no data, so the app must look for its file itself. Finding none, it
        // shows exactly one toast and starts no crop.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        app.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // the screen is recreated while the camera app is open: the photo still reaches the crop
        screen.findViewById(R.id.button_submit).performClick();
        chooseMenuItem(0);
        // This capture is kept so its request code can be handed to the recreated activity below.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Index 0 is the single file made for this capture, since earlier ones were deleted.
        jpeg(app.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0]);
        // recreate replaces the activity. The result goes to the new instance, which must still
        // know which file the camera wrote.
        screen = opened.recreate().get();
        // onActivityResult is called directly with null data, as the camera would answer.
        screen.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, crop(screen));
        app.waitUntil("avatar replaced", () -> {
            synchronized (store) {
                return !before.equals(store.users.get(me).avatar);
            }
        });
    }

    @Test
    public void verificationSendsNameIdAndThreePhotos() throws Exception {
        UserVerificationActivity screen = app.launch(UserVerificationActivity.class);
        awaitLoaded();
        // The form is whatever fragment fills R.id.container. After submit that container switches
        // to UserVerificationFragment.
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        View view = form.requireView();
        ((EditText) view.findViewById(R.id.et_username)).setText("张三");
        ((EditText) view.findViewById(R.id.et_card_id)).setText("110101199003070011");

        // photos are required
        view.findViewById(R.id.button_submit).performClick();
        // With no photos, the toast names the front card photo as missing.
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        // storage not yet allowed: the first tap asks, and allowing opens the picker at once
        shadowOf(app.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int[] cards = {R.id.iv_card_1, R.id.iv_card_2, R.id.iv_card_3};
        for (int card : cards) {
            view.findViewById(card).performClick();
            // Only the first card asks. Once storage is allowed, the later cards go straight to
            // the picker.
            if (card == R.id.iv_card_1) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextForResult(screen).getAction());
                allowAskedPermissions(screen);
            }
            Intent pick = nextForResult(screen);
            assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
            // Each card gets its own JPEG in the cache dir, named after its view id.
            File photo = jpeg(new File(app.app().getCacheDir(), "card" + card + ".jpg"));
            // The picker's answer carries the photo path in EXTRA_PARAM1.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra(Intents.EXTRA_PARAM1, photo.getAbsolutePath()));
            // Each photo brings up a progress dialog while it is handled, and the next card waits
            // for it to close.
            awaitLoaded();
        }

        view.findViewById(R.id.button_submit).performClick();
        app.waitUntil("submitted", () -> screen.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof UserVerificationFragment);
        app.idle();
        View result = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.v_result_verification).getVisibility());
        synchronized (store) {
            Store.User u = store.users.get(me);
            // The server records verification "1", the name, and all three card photos.
            assertEquals("1", u.verification);
            assertEquals("张三", u.verificationName);
            assertEquals(3, u.verificationCards.size());
        }
    }

    @Test
    public void locationIsShownAndSentToTheServer() {
        shadowOf(app.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // no fix: the reason is shown
        LocationActivity failing = app.launch(LocationActivity.class);
        // With jy.location unset no fix arrives and a failure toast is shown. String.valueOf turns
        // a missing toast into "null", so the check fails as an assertion rather than a
        // NullPointerException.
        app.idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("定位失败,原因："));
        failing.finish();

        // Comma-separated latitude and longitude, then place names. The checks below read the
        // first as loc.lat and the last as loc.district.
        System.setProperty("jy.location", "31.2304,121.4737,中国,上海市,上海市,黄浦区");
        LocationActivity screen = app.launch(LocationActivity.class);
        // The server's loc is polled; the screen's text is checked after idling.
        app.waitUntil("location sent", () -> {
            synchronized (store) {
                return store.users.get(me).loc != null;
            }
        });
        app.idle();
        assertEquals("上海市", text(screen.getWindow().getDecorView(), R.id.tv_location));
        synchronized (store) {
            assertEquals(31.2304, store.users.get(me).loc.lat, 1e-6);
            assertEquals("黄浦区", store.users.get(me).loc.district);
        }
    }

    /** Waits until the screen's first load has ended (its progress dialog is gone). */
    private void awaitLoaded() {
        // This takes the latest dialog immediately, and it must be a ProgressDialog, so call it
        // only right after a step that shows one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        app.waitUntil("loaded", () -> !loading.isShowing());
    }

    private void chooseMenuItem(int position) {
        // The latest dialog is the choice menu, and its RecyclerView row at this position is
        // tapped.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        row(menu, position).performClick();
        app.idle();
    }

    private static Intent nextForResult(Activity screen) {
        // Pops the next activity started for result; the test fails if there is none.
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(next);
        return next.intent;
    }

    /** The camera app writes a photo to the file the app created for it; then the crop runs. */
    private void takePhotoAndCrop(Activity screen) throws Exception {
        Intent capture = nextForResult(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT must name the file the app prepared for the camera.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File[] files = app.app().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file must be in Pictures, so a file left over from an earlier capture would
        // fail here.
        assertEquals(1, files.length);
        // A real JPEG is written there before the result is sent, as a camera would do.
        jpeg(files[0]);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, crop(screen));
    }

    /** Runs the crop screen the app started and hands its result back; its result code. */
    private int crop(Activity screen) {
        Intent cropIntent = nextForResult(screen);
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // UCropActivity is built from the app's own crop intent and set up, so the real crop runs
        // on the JPEG.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // The cropper finishes by itself once done, which the wait detects.
        app.waitUntil("cropped", cropper::isFinishing);
        int code = shadowOf(cropper).getResultCode();
        // Its result code and data go back to the screen as the answer to the crop intent.
        shadowOf(screen).receiveResult(cropIntent, code, shadowOf(cropper).getResultIntent());
        app.idle();
        return code;
    }

    private static File jpeg(File file) throws Exception {
        // A 320 by 240 solid-colour bitmap at quality 90 gives a small, valid JPEG. If compress
        // returns false, the test fails.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 120));
        try (OutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        return file;
    }
}
