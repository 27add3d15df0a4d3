/*
 * Robolectric tests that sign a new account in, launch MainActivity and check what its background
 * work leaves behind. They look in three places: the server's saved JSON state (push registration,
 * device record), local settings read through SettingHelper, and rows in the app database reached
 * through DatabaseCreator. Each test first sets up server or settings state through AppRule, then
 * calls openMain, and then polls with app.waitUntil because the jobs finish asynchronously. The
 * push test takes the handler the app gave the Umeng agent and feeds it a built notification, so
 * the status dots react as they would to a real push.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.evtemex.jy.R;
import com.evtemex.jy.content.SettingHelper;
import com.evtemex.jy.db.DatabaseCreator;
import com.evtemex.jy.db.entity.KFUserItemEntity;
import com.evtemex.jy.testing.AppRule;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The background work the main screen starts (push token, device info, ad control,
 * client params / customer service / broadcasts, version status) and the push-driven status dots.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBackgroundJobsTest {

    /**
     * JUnit creates a new test instance, and so a new rule, for each test method, so accounts and
     * server state never carry over between tests.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void mainStartRegistersDeviceAndFetchesParams() throws Exception {
        String me = app.newAccount("13900000401", "小林", "1");
        openMain(me);
        // Both conditions are polled together. The device-info flag is keyed by 100 (the same
        // number the push record reports as version) and the SDK level, and the customer service
        // row shows the params request ended. Asserting before both hold would race the jobs.
        app.waitUntil("background jobs", () -> SettingHelper.hasUpdateDeviceInfo(app.app(), 100, Build.VERSION.SDK_INT)
                && db(() -> dao().getFirstKFUserItemEntity()) != null);

        // the push token and the device info are on the server
        JsonObject state = appState();
        // Push records are keyed by user id, so if the token was never uploaded this lookup is
        // null and the next line fails.
        JsonObject push = state.getAsJsonObject("pushes").getAsJsonObject(me);
        assertEquals("Umeng", push.get("target").getAsString());
        // The uploaded token must equal the registration id the Umeng agent holds in this process.
        assertEquals(PushAgent.getInstance(app.app()).getRegistrationId(), push.get("text").getAsString());
        assertEquals(100, push.get("version").getAsInt());
        // The device record is only checked for presence under this account's id.
        assertTrue(state.getAsJsonObject("devices").has(me));

        // client params (the activity page address), customer service user, broadcasts
        assertEquals(1, SettingHelper.getClientParamsCount(app.app()));
        KFUserItemEntity kf = db(() -> dao().getFirstKFUserItemEntity());
        // The first customer service row must carry the id 10000 the server returned.
        assertEquals("10000", kf.userId);
        assertFalse(db(() -> DatabaseCreator.getInstance(app.app()).getAppDatabase().getBroadcastDao()
                .getBroadcastItemEntityList()).isEmpty());
    }

    @Test
    public void adControlTurnsOnTheSplashAd() throws Exception {
        // This is set before the account is made and the screen opens, so the ad-control answer
        // the main screen fetches already turns the splash ad on.
        app.server.setSplashAd(true);
        String me = app.newAccount("13900000402", "小何", "2");
        openMain(me);
        app.waitUntil("ad control", () -> SettingHelper.isSplashAdShow(app.app()));

        // next launch tries the ad; the ad network has none, so the main screen follows
        SplashActivity splash = app.launch(SplashActivity.class);
        // This advances the main looper two seconds so the splash screen's ad attempt and its
        // fallback both run. With no ad available, follow then expects MainActivity as the next
        // screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        app.follow(splash, MainActivity.class);
    }

    @Test
    public void newVersionShowsOnTheMyTab() throws Exception {
        // This publishes version code 101 before launch so the version-status job finds something
        // newer.
        app.server.setUpgrade(101, "1.0.1", "新版本", "https://downloads.example/jy-101.apk", false);
        String me = app.newAccount("13900000403", "小谢", "1");
        MainActivity main = openMain(me);
        // The new-version dot lives in the my tab's view, so that tab is shown before iv_new is
        // polled.
        main.findViewById(R.id.tab_item_4).performClick();
        app.waitUntil("version dot", () -> main.findViewById(R.id.iv_new).getVisibility() == View.VISIBLE);
        // The tab's own flag turns on along with the dot.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_item_4_flag).getVisibility());
    }

    @Test
    public void activityPushShowsTheActivityDot() throws Exception {
        String me = app.newAccount("13900000404", "小宋", "1");
        // quiet hours (22:00 to 08:00) hold pushes back; keep this test free of the clock
        SettingHelper.setSilence(app.app(), me, false);
        MainActivity main = openMain(me);
        main.findViewById(R.id.tab_item_4).performClick();
        // Idling lets the tab switch and any started work settle, so the INVISIBLE check below
        // reflects the settled state.
        app.idle();
        View activityDot = main.findViewById(R.id.iv_activity_status);
        View myActiveDot = main.findViewById(R.id.iv_new_active);
        // The dot starts INVISIBLE rather than GONE, and every later check compares against
        // INVISIBLE.
        assertEquals(View.INVISIBLE, activityDot.getVisibility());

        // a push meant for another account changes nothing
        push("com.evtemex.jy.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED", "10001");
        // Alias 10001 is not this account, so the dot must stay hidden. Idling first means a
        // wrongly handled push would already have shown.
        app.idle();
        assertEquals(View.INVISIBLE, activityDot.getVisibility());

        // the push arrives while another tab is shown: the my tab's flag tells of it
        main.findViewById(R.id.tab_item_1).performClick();
        push("com.evtemex.jy.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED", me);
        app.waitUntil("activity dot", () -> activityDot.getVisibility() == View.VISIBLE);
        // iv_new_active stays hidden. This push only lights the activity dot and the my tab's
        // flag.
        assertEquals(View.INVISIBLE, myActiveDot.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_item_4_flag).getVisibility());

        // opening the activity page clears the dot
        main.findViewById(R.id.tab_item_4).performClick();
        main.findViewById(R.id.item_activity).performClick();
        // The dot is cleared after the activity page opens, so it is polled rather than asserted
        // at once.
        app.waitUntil("dot cleared", () -> activityDot.getVisibility() == View.INVISIBLE);
    }

    // ---- helpers ----

    private MainActivity openMain(String uid) {
        // Sign-in comes first so MainActivity starts as this account.
        app.signIn(uid);
        // These permissions are granted before launch so the main screen's checks for them already
        // pass when it is created.
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return app.launch(MainActivity.class);
    }

    /** A notification from the push network, handed to the handler the app registered with it. */
    private void push(String action, String alias) throws Exception {
        // mMessageHandler is a private field of PushAgent. Reading it by reflection, after
        // setAccessible, gives back the handler the app registered.
        Field field = PushAgent.class.getDeclaredField("mMessageHandler");
        field.setAccessible(true);
        UmengMessageHandler handler = (UmengMessageHandler) field.get(PushAgent.getInstance(app.app()));
        UMessage message = new UMessage();
        // The notification display type makes handleMessage treat this as a notification rather
        // than a custom message.
        message.display_type = UMessage.DISPLAY_TYPE_NOTIFICATION;
        message.title = "活动";
        message.text = "新活动开始了";
        Map<String, String> extra = new HashMap<>();
        // The action picks which status the app updates, and the alias picks the account. The test
        // above shows a push for another alias changes nothing.
        extra.put("action", action);
        extra.put("alias", alias);
        // This holds a small JSON object repeating the alias, for example {"userId":"10001"} when
        // the alias is 10001.
        extra.put("notification", "{\"userId\":\"" + alias + "\"}");
        message.extra = extra;
        // The handler is called directly on the test thread, and callers poll for the dot changes
        // it causes.
        handler.handleMessage(app.app(), message);
    }

    /** The stand-in server's saved state of its app-config part (devices, push registrations …). */
    private JsonObject appState() {
        // The read holds the store's monitor, the same lock the other tests take before reading or
        // changing the store.
        synchronized (app.server.store()) {
            // sections maps part names to JSON. The app part holds pushes and devices, each keyed
            // by user id.
            return app.server.store().sections.get("app").getAsJsonObject();
        }
    }

    /**
     * A new lookup is made on each call, so it always reaches the current database instance.
     */
    private com.evtemex.jy.db.dao.UserDao dao() {
        return DatabaseCreator.getInstance(app.app()).getAppDatabase().getUserDao();
    }
}
