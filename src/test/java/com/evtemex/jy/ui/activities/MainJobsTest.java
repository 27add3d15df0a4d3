/*
 * Robolectric tests for jobs MainActivity starts from its own screen: the one-click hi dialog that
 * greets offered users, the update dialog, and the centre-tab publish picker. The update dialog
 * either starts the APK download service or opens a download page. Each test prepares server data
 * or settings first, then signs in and launches through openMain. Dialogs are found by fragment
 * tag with dialog(), which counts one only while it is added and not being removed. Started
 * services and activities are read from Robolectric's shadow queues, so entries left by the main
 * screen's own jobs are drained or consumed before the one under test is inspected.
 */
package com.evtemex.jy.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evtemex.jy.R;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.services.UpdateApkDownloadIntentService;
import com.evtemex.jy.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import server.Store;

/** Jobs started from the main screen: one-click group hi, in-app update, publish picker. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void groupHiGreetsTheOfferedUsers() throws Exception {
        String me = app.newAccount("13900000301", "小高", "1");
        // the app has run before: its client parameters are stored, so the main screen asks for hi-group users
        SettingHelper.setClientParamsCount(app.app(), 1);
        // The stored client params count must be set before launch, because the main screen reads
        // it on start.
        MainActivity main = openMain(me);

        // The dialog appears only after the hi-group users arrive, so it is polled by tag.
        app.waitUntil("hi-group dialog", () -> dialog(main, "dialog_hi_group") != null);
        View content = dialog(main, "dialog_hi_group").requireView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.item_1).getVisibility());
        Set<String> offered = new HashSet<>();
        // The expected set is built from the list the activity offers, not from the views.
        // Comparing sets makes order and repeats irrelevant.
        for (HiGroupItemEntity e : main.getHiGroupItemEntityList()) {
            offered.add(e.userId);
        }
        assertFalse(offered.isEmpty());

        // dialog_button_1 sends the greetings. Success is seen through the latest toast text, and
        // only then are the server's edges read.
        content.findViewById(R.id.dialog_button_1).performClick();
        app.waitUntil("greetings sent", () -> "打招呼已发出".equals(ShadowToast.getTextOfLatestToast()));
        Set<String> greeted = new HashSet<>();
        // Only edges from this account count. For example, offered {10001, 10002} must equal
        // greeted {10001, 10002} exactly, with nobody missed and nobody extra.
        for (Store.Edge e : app.server.store().greetings) {
            if (e.from.equals(me)) {
                greeted.add(e.to);
            }
        }
        assertEquals(offered, greeted);
        // After sending, the dialog must be gone.
        assertNull(dialog(main, "dialog_hi_group"));
    }

    @Test
    public void updateDialogStartsTheApkDownload() throws Exception {
        // These bytes become the served APK file and are compared byte for byte after the
        // download.
        byte[] release = "the stand-in's release 1.0.1".getBytes(StandardCharsets.UTF_8);
        // saveFile returns the stored path. It is used both as the upgrade's file and in the
        // download address expected below.
        String stored = app.server.store().saveFile(release, "apk");
        app.server.setUpgrade(101, "1.0.1", "修复了一些问题", stored, false);
        String me = app.newAccount("13900000302", "小罗", "2");
        app.signIn(me);
        // the version check the app runs in the background (on start, or on a new-version push) stored the release
        MyIntentService.startActionGetLastVersionInfo(app.app());
        // Idling lets the version check end before the main screen is launched and reads what it
        // stored.
        app.idle();

        MainActivity main = openMain(me);
        app.waitUntil("update dialog", () -> dialog(main, "dialog_app_update") != null);
        // This drains every service started so far, so that after the tap, peekNextStartedService
        // sees only what the update button started.
        while (shadowOf(app.app()).getNextStartedService() != null) {
            // the main screen's own background jobs: not looked at here
        }
        dialog(main, "dialog_app_update").requireView().findViewById(R.id.btn_update).performClick();

        Intent download = shadowOf(app.app()).peekNextStartedService();
        assertNotNull("no download started", download);
        assertEquals(UpdateApkDownloadIntentService.class.getName(), download.getComponent().getClassName());
        // The expected address is the server's https host with its port, followed by the stored
        // path from saveFile.
        assertEquals("https://localhost:" + app.server.port() + "/" + stored,
                download.getStringExtra("com.evtemex.jy.services.extra.PARAM2"));
        // PARAM1 carries the version code as a string, here "101".
        assertEquals("101", download.getStringExtra("com.evtemex.jy.services.extra.PARAM1"));
        assertEquals("后台静默升级中，请耐心等待", ShadowToast.getTextOfLatestToast());

        // the service downloads the stand-in's APK
        app.runStartedServices();
        // The download lands in the app's external Downloads directory, named after version code
        // 101.
        File written = new File(app.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jy-101.apk");
        assertArrayEquals(release, Files.readAllBytes(written.toPath()));
    }

    @Test
    public void updateWithoutApkOpensTheDownloadPage() throws Exception {
        // A null file means no APK is offered, so the update button falls back to viewing a page.
        app.server.setUpgrade(101, "1.0.1", "修复了一些问题", null, false);
        String me = app.newAccount("13900000304", "小唐", "1");
        app.signIn(me);
        MyIntentService.startActionGetLastVersionInfo(app.app());
        app.idle();

        MainActivity main = openMain(me);
        app.waitUntil("update dialog", () -> dialog(main, "dialog_app_update") != null);
        dialog(main, "dialog_app_update").requireView().findViewById(R.id.btn_update).performClick();
        // The page is started from the main activity as an ACTION_VIEW intent whose data is the
        // server's download path.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull("no download page opened", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://localhost:" + app.server.port() + "/jyapp/dl/", page.getDataString());
    }

    @Test
    public void publishPickerOpensTheEditors() throws Exception {
        String me = app.newAccount("13900000303", "小马", "1");
        MainActivity main = openMain(me);
        app.idle();

        // These are three parallel arrays: the name used in failure messages, the picker row id,
        // and the screen it must open. Photo and video both open MyPhotoListActivity.
        String[] items = {"item_publish_active", "item_publish_photo", "item_publish_video"};
        int[] ids = {R.id.item_publish_active, R.id.item_publish_photo, R.id.item_publish_video};
        Class<?>[] opened = {ActiveEditActivity.class, MyPhotoListActivity.class, MyPhotoListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // The picker is reopened every round because choosing an item closes it.
            main.findViewById(R.id.tab_item_center).performClick();
            app.idle();
            DialogFragment picker = dialog(main, "publish_dialog");
            assertNotNull(picker);
            picker.requireView().findViewById(ids[i]).performClick();
            app.idle();
            // getNextStartedActivity consumes the intent, so each round sees only the screen its
            // own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(items[i], opened[i].getName(), next.getComponent().getClassName());
            assertNull(dialog(main, "publish_dialog"));
        }

        // closing the picker publishes nothing
        main.findViewById(R.id.tab_item_center).performClick();
        app.idle();
        // dialog_close dismisses the picker without choosing anything.
        dialog(main, "publish_dialog").requireView().findViewById(R.id.dialog_close).performClick();
        app.idle();
        assertNull(dialog(main, "publish_dialog"));
        // Null here means nothing was started, because every earlier intent was already consumed.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The first tab stays selected; the centre tab only opens the picker and never becomes the
        // shown tab.
        assertTrue(main.findViewById(R.id.tab_icon_1).isSelected());

        // back sends the app to the background; the main screen stays
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The activity must not be finishing after back.
        assertFalse(main.isFinishing());
    }

    private MainActivity openMain(String uid) {
        app.signIn(uid);
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Sign-in and permission grants must come before launch, so the screen starts signed in
        // with its checks already passing.
        return app.launch(MainActivity.class);
    }

    /**
     * Returns the dialog with this tag only while it is added and not being removed, otherwise
     * null. A fragment whose removal is pending can still be found by tag, and counting it as
     * shown would break the null checks made after dismissals.
     */
    private static DialogFragment dialog(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && f.isAdded() && !f.isRemoving() ? (DialogFragment) f : null;
    }
}
