/*
 * Checks the splash flow and the main screen's gate on incomplete profiles, moving time forward
 * with ShadowLooper so timed steps run without real waiting. The splash first requests
 * START_PERMISSIONS and moves on only after onRequestPermissionsResult. It then waits 2 s before
 * starting LoginActivity or MainActivity, depending on whether a session exists. The gate test
 * blanks one profile field in the server store before signing in, then expects a prompt that
 * cannot be cancelled and leads to ComplementInfoActivity.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.evtemex.jy.R;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.testing.AppRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Store;

/** Launch (splash → login or main) and the profile-completeness gate of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * Granting these through the shadow application and passing the same array to
     * onRequestPermissionsResult keeps the granted state and the callback in step.
     */
    private static final String[] START_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void launchWaitsForPermissionsThenShowsLoginWhenLoggedOut() {
        SplashActivity splash = app.launch(SplashActivity.class);
        // no permission yet: the system asks for them and the splash stays
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // Three seconds pass with no start, longer than the 2 s logo delay, so the delay does not
        // begin while permissions are missing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the user grants them in the system dialog
        shadowOf(app.app()).grantPermissions(START_PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The callback is called directly because Robolectric shows no system dialog; granted has
        // one entry per requested permission, in the same order.
        splash.onRequestPermissionsResult(101, START_PERMISSIONS, granted);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull("the logo shows for 2 s", shadowOf(splash).getNextStartedActivity());
        // The second idle completes the 2 s, so LoginActivity has now been started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        app.follow(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchShowsMainWhenLoggedIn() throws Exception {
        String me = app.newAccount("13900000101", "阿明", "1");
        app.signIn(me);
        shadowOf(app.app()).grantPermissions(START_PERMISSIONS);

        SplashActivity splash = app.launch(SplashActivity.class);
        // Permissions are already granted, so only the 2 s logo delay stands before the main
        // screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainActivity main = app.follow(splash, MainActivity.class);

        // my profile is complete: no prompt, the community tab is selected
        app.waitUntil("my info loaded", () -> db(() -> userDao().getMyInfoEntity(me)) != null);
        app.idle();
        assertNull(prompt());
        assertTrue(main.findViewById(R.id.tab_icon_1).isSelected());
        assertFalse(main.findViewById(R.id.tab_icon_4).isSelected());
        assertFalse(main.isFinishing());
    }

    @Test
    public void incompleteProfileForcesComplementInfo() throws Exception {
        String me = app.newAccount("13900000102", "小新", "2");
        Store store = app.server.store();
        synchronized (store) {
            // A null height alone is enough to make the profile incomplete.
            store.users.get(me).bodyHeight = null;
        }
        app.signIn(me);
        shadowOf(app.app()).grantPermissions(START_PERMISSIONS);

        MainActivity main = app.launch(MainActivity.class);
        app.waitUntil("completion prompt", () -> prompt() != null);
        AlertDialog prompt = prompt();
        // it can't be dismissed: the only way on is to fill in the profile
        assertFalse(shadowOf((Dialog) prompt).isCancelable());
        // Pressing the positive button starts ComplementInfoActivity and finishes the main screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplementInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** The prompt the main screen shows over itself, if any. */
    private static AlertDialog prompt() {
        // Returns the first AlertDialog still showing, because dismissed dialogs remain in the
        // shown list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private UserDao userDao() {
        return DatabaseCreator.getInstance(app.app()).getAppDatabase().getUserDao();
    }
}
