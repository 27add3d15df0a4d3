/*
 * Exercises the discovery screens reached from the main screen's "my" tab and search button. Each
 * test creates fresh accounts in the server store and opens MainActivity as them through openMain.
 * The device location comes from the jy.location system property, and the @After method clears it
 * so one test's position does not leak into the next. Flows end either in a started activity,
 * checked with assertProfileOpened, or in state read back from the store such as lastShake and
 * user locations.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.count;
import static com.evtemex.jy.ui.activities.ScreenHelpers.myTab;
import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Discover jobs opened from the "my" and community tabs: nearby users, shake, search, rankings. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRule.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void clearLocation() {
        // System properties outlive the test instance, so jy.location would otherwise give later
        // tests a location.
        System.clearProperty("jy.location");
    }

    @Test
    public void nearbyUsersAfterLocating() throws Exception {
        // a man without VIP gets the buy-VIP prompt instead of the list
        String he = app.newAccount("13900000401", "小川", "1");
        MainActivity main = openMain(he);
        myTab(app, main).requireView().findViewById(R.id.item_user_nearby).performClick();
        app.idle();
        // The prompt is a fragment added to the main screen by tag, not a new activity.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PromptBuyVipDialog"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // a woman opens it; without a stored location the error text leads to the location screen
        String me = app.newAccount("13900000402", "小兰", "2");
        main = openMain(me);
        myTab(app, main).requireView().findViewById(R.id.item_user_nearby).performClick();
        NearbyUserListActivity nearby = app.follow(main, NearbyUserListActivity.class);
        TextView message = nearby.findViewById(R.id.tv_message);
        // Polls because the error text appears only after the screen has tried to load.
        app.waitUntil("no location", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(nearby.getString(R.string.nearby_user_location_error_text), message.getText().toString());
        message.performClick();
        // The property is set after the tap but before follow hands over LocationActivity, so the
        // location screen finds it when it runs.
        System.setProperty("jy.location", "39.9100,116.4000,中国,北京市,北京市,东城区");
        app.follow(nearby, LocationActivity.class);

        // the stored location reloads the list: nearest first (诗涵 lives about 0.7 km away)
        RecyclerView list = nearby.findViewById(R.id.recyclerView);
        // The stored location makes the list reload, and rows appear only after the server
        // replies.
        app.waitUntil("nearby users", () -> count(list) > 0);
        app.idle();
        assertEquals(View.GONE, message.getVisibility());
        View first = row(list, 0);
        assertEquals("诗涵", text(first, R.id.tv_nickname));
        // A neighbour about 0.7 km away is shown as within 800 m.
        assertEquals("800米以内", text(first, R.id.tv_dist));
        first.performClick();
        assertProfileOpened(nearby, "10009");

        // 小兰 moves west of 90°E; on this phone 小芳, whose location the server has not got, sends the
        // phone's location and finds 小兰 on the same spot
        System.setProperty("jy.location", "43.8256,87.6168,中国,新疆维吾尔自治区,乌鲁木齐市,天山区");
        // Opening the location screen again with the new property stores the new position on the
        // server.
        LocationActivity.open(nearby);
        app.follow(nearby, LocationActivity.class);
        // The upload happens in the background, so the test polls the stored longitude, which is
        // 87.6 after the move.
        app.waitUntil("moved", () -> app.server.store().users.get(me).loc.lon < 90);
        // The new account runs on the same phone with the same jy.location, so its request carries
        // the same coordinates and the moved account shows as within 100 m.
        main = openMain(app.newAccount("13900000405", "小芳", "2"));
        myTab(app, main).requireView().findViewById(R.id.item_user_nearby).performClick();
        RecyclerView here = app.follow(main, NearbyUserListActivity.class).findViewById(R.id.recyclerView);
        app.waitUntil("nearby users", () -> count(here) > 0);
        app.idle();
        assertEquals("小兰", text(row(here, 0), R.id.tv_nickname));
        assertEquals("100米以内", text(row(here, 0), R.id.tv_dist));
    }

    @Test
    public void shakeFindsAUser() throws Exception {
        String me = app.newAccount("13900000403", "小山", "1");
        MainActivity main = openMain(me);
        myTab(app, main).requireView().findViewById(R.id.item_shake).performClick();
        // the phone has an accelerometer (the activity's own sensor service, before it resumes)
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShakeActivity.class.getName(), started.getComponent().getClassName());
        // The activity is only created at first, so the accelerometer can be added to its own
        // SensorManager before resume registers the listener.
        ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class, started).create();
        ShakeActivity shake = controller.get();
        SensorManager sensors = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        controller.start().resume();
        View user = shake.findViewById(R.id.v_user);

        // holding the phone still (1 g) is no shake
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.8f}).build());
        app.idle();
        // A 1 g reading sends no request, so the store records no shake for me.
        assertNull(app.server.store().lastShake.get(me));

        // a shake (3 g) asks the server for a user, shows it, and a tap opens the profile
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20f, 15f, 9.8f}).build());
        // The vector (20, 15, 9.8) has magnitude sqrt(721.04), about 26.9, near 2.7 g and well
        // past a still reading.
        app.waitUntil("shake result", () -> user.getVisibility() == View.VISIBLE);
        // The server records which uid it returned for me; the screen must show that user's
        // nickname.
        Store.User found = app.server.store().users.get(app.server.store().lastShake.get(me));
        assertEquals(found.nickname, ((TextView) shake.findViewById(R.id.tv_nickname)).getText().toString());
        user.performClick();
        assertProfileOpened(shake, found.uid);

        // the button shakes too (after the 1.5 s pause), and finds someone else
        SystemClock.sleep(2000);
        shake.findViewById(R.id.btn_shake).performClick();
        // Both waits are needed: the first shows the server picked someone else, the second that
        // the screen then showed them.
        app.waitUntil("second shake", () -> !found.uid.equals(app.server.store().lastShake.get(me)));
        app.waitUntil("second user shown", () -> !found.nickname.equals(
                ((TextView) shake.findViewById(R.id.tv_nickname)).getText().toString()));
    }

    @Test
    public void searchUsersAndArticles() throws Exception {
        String me = app.newAccount("13900000404", "小林", "1");
        MainActivity main = openMain(me);
        app.idle();
        main.findViewById(R.id.ivSearch).performClick();
        SearchActivity search = app.follow(main, SearchActivity.class);
        EditText query = search.findViewById(R.id.et_query);

        // an empty query finds nothing
        search.findViewById(R.id.btn_search).performClick();
        // results runs pending transactions first, because a search commits its result fragment
        // into the container.
        TextView empty = results(search).requireView().findViewById(R.id.tv_empty);
        app.waitUntil("empty result", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.error_search_empty), empty.getText().toString());

        // articles: a tap only asks for a newer client
        query.setText("约会");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView articles = results(search).requireView().findViewById(R.id.recyclerView);
        app.waitUntil("articles", () -> count(articles) > 0);
        app.idle();
        // The query matches exactly three articles in the server's data.
        assertEquals(3, count(articles));
        row(articles, 0).performClick();
        assertEquals("请升级到最新版本客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // a user by nickname opens the profile
        query.setText("晓雨");
        search.findViewById(R.id.btn_search).performClick();
        // The list is looked up again from the current fragment, because each search may replace
        // it.
        RecyclerView users = results(search).requireView().findViewById(R.id.recyclerView);
        app.waitUntil("users", () -> count(users) > 0);
        app.idle();
        View first = row(users, 0);
        assertEquals("晓雨", text(first, R.id.tv_nickname));
        assertEquals("喜欢下雨天", text(first, R.id.tv_sign_text));
        first.performClick();
        assertProfileOpened(search, "10001");
    }

    @Test
    public void rankingsFollowMyGender() throws Exception {
        String he = app.newAccount("13900000405", "小海", "1");
        String she = app.newAccount("13900000406", "小雪", "2");
        // she gave 晓雨 (10001) two cakes
        Store.GiftTransfer gift = new Store.GiftTransfer();
        gift.itemId = "G-test";
        gift.from = she;
        gift.to = "10001";
        gift.giftId = "g4";
        gift.count = 2;
        gift.price = 20;
        gift.time = System.currentTimeMillis();
        app.server.store().giftTransfers.add(gift);

        // a man sees the charm ranking (gifts received)
        MainActivity main = openMain(he);
        myTab(app, main).requireView().findViewById(R.id.item_rank).performClick();
        RankCharmActivity charm = app.follow(main, RankCharmActivity.class);
        RecyclerView charmList = charm.findViewById(R.id.recyclerView);
        app.waitUntil("charm ranking", () -> count(charmList) > 0);
        app.idle();
        // Exactly one row, since this gift is the only transfer the charm ranking counts.
        assertEquals(1, count(charmList));
        View first = row(charmList, 0);
        assertEquals("晓雨", text(first, R.id.tv_nickname));
        assertEquals("1", text(first, R.id.tv_rank_index));
        first.performClick();
        assertProfileOpened(charm, "10001");

        // a woman sees the rich ranking (value spent)
        main = openMain(she);
        myTab(app, main).requireView().findViewById(R.id.item_rank).performClick();
        RankRichActivity rich = app.follow(main, RankRichActivity.class);
        RecyclerView richList = rich.findViewById(R.id.recyclerView);
        app.waitUntil("rich ranking", () -> count(richList) > 0);
        app.idle();
        // Her spending on the gift puts her first in the rich ranking.
        assertEquals("小雪", text(row(richList, 0), R.id.tv_nickname));
    }

    // ---- helpers ----

    private MainActivity openMain(String uid) {
        // Signing in again replaces the session, so one test can switch between accounts.
        app.signIn(uid);
        // Permissions are granted before launch so MainActivity does not stop to request them.
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return app.launch(MainActivity.class);
    }

    private void assertProfileOpened(android.app.Activity from, String userId) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // start, and null fails the check.
        Intent profile = shadowOf(from).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals(UseInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the user id in EXTRA_PARAM1.
        assertEquals(userId, profile.getStringExtra(Intents.EXTRA_PARAM1));
    }

    private static Fragment results(SearchActivity search) {
        // Pending transactions run first so the fragment from the latest search is the one found.
        search.getSupportFragmentManager().executePendingTransactions();
        return search.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
