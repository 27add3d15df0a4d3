/*
 * Plays one user session in a single test. run launches the launcher activity, and settle
 * repeatedly advances the app, opening each activity the current screen starts and reporting the
 * one it leaves, until nothing new opens for four seconds. report prints the screen's name and
 * shown texts and writes a numbered PNG render. When login properties are given, run fills the
 * login form and settles again after the tap.
 */
package com.evtemex.jy.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.activities.ScreenHelpers;
import com.evtemex.jy.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for the start command (run.sh): Robolectric plays the device. It starts the app
 * from the launcher intent of its manifest (the Application and its start-up are Robolectric's own),
 * grants the permissions the app asks for (the user's answer on a device), runs the main looper, the
 * clock and the services the app starts, follows the screens the app opens, and for each prints the
 * screen, its visible texts and a PNG screenshot under target/screenshots/. With -Djy.host.account
 * (mobile) and -Djy.host.password it types them into the login screen and taps the login button,
 * as a user would. The API base URL comes from -Djy.api.baseUrl (the stand-in server).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostRun {

    private final AppRule host = new AppRule();
    /**
     * Counts reports so that file names keep the order in which screens appeared, e.g.
     * 3-LoginActivity.png for a third report that showed that screen.
     */
    private int shots;
    /**
     * The last permission request already granted; it is compared by identity, so each request is
     * answered once.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, so the screen is visible and laid out before
        // settle begins.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        screen = settle(screen);
        String account = System.getProperty("jy.host.account");
        // Credentials are typed only when an account is given and the settled screen is the login
        // screen; the password falls back to a built-in default, and the agreement box is ticked
        // before the tap.
        if (account != null && !account.isEmpty() && screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.et_account)).setText(account);
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("jy.host.password", "123456"));
            ((CheckBox) screen.findViewById(R.id.cb_agreement)).setChecked(true);
            System.out.println("[host] user logs in as " + account);
            screen.findViewById(R.id.button_login).performClick();
            screen = settle(screen);
        }
    }

    /** Runs the app until no new screen opens for a while, then reports the screen on top. */
    private Activity settle(Activity screen) throws Exception {
        long quietSince = System.currentTimeMillis();
        // This is wall-clock time; each new screen resets quietSince, so the loop ends four
        // seconds after the last one opened.
        while (System.currentTimeMillis() - quietSince < 4000) {
            grantRequestedPermissions(screen);
            // Advances the paused main looper's clock by 100 ms, running posted tasks and any
            // delayed messages that come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            host.runStartedServices();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A started intent without a component, such as an implicit one, has already been
            // taken from the queue and is dropped without being built.
            if (next != null && next.getComponent() != null) {
                report(screen);
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // A real sleep gives background threads, such as network calls, time to finish between
            // rounds.
            Thread.sleep(50);
        }
        report(screen);
        return screen;
    }

    /** The permission dialog of a device, answered "allow". */
    private void grantRequestedPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            ScreenHelpers.allowAskedPermissions(screen);
        }
    }

    private void report(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[host] screen: " + screen.getClass().getSimpleName() + " (title: " + screen.getTitle() + ")");
        System.out.println("[host] visible texts: " + texts);
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, (++shots) + "-" + screen.getClass().getSimpleName() + ".png");
        // createBitmap rejects a zero size, so an unmeasured root still yields a 1×1 image; at the
        // configured 360×640 dp and xhdpi, the screen is 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their labels and typed text are
        // collected too; whitespace-only text is left out.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
