/*
 * Exercises the community tab pages inside MainActivity: photo wall, featured, recommended, new
 * and same-city users, all filled from the users the server seeds. openMain signs in, grants
 * permissions and launches the main screen; page picks the tab fragment of a given type that has a
 * view, and list and names read its rows. The same-city test sets the jy.location system property
 * before the location screen comes up, and clearLocation removes it after every test so it never
 * reaches the next one. Blocking from a long-press menu is checked in the Store and then by
 * refreshing the list.
 */
package com.evtemex.jy.ui.fragment;

import static com.evtemex.jy.ui.activities.ScreenHelpers.count;
import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.activities.ChatActivity;
import com.evtemex.jy.ui.activities.LocationActivity;
import com.evtemex.jy.ui.activities.MainActivity;
import com.evtemex.jy.ui.activities.ScreenHelpers;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;

/** The community tab's user lists, and blocking a user from a list. */
@RunWith(RobolectricTestRunner.class)
public class UserListJobsTest {

    @Rule
    public AppRule app = new AppRule();

    @After
    public void clearLocation() {
        // @After runs even when the test fails, so the property is always cleared.
        System.clearProperty("jy.location");
    }

    @Test
    public void photoWallOpensProfilesOnlyForVip() throws Exception {
        String me = app.newAccount("13900000201", "小李", "1");
        MainActivity main = openMain(me);
        RecyclerView wall = list(page(main, UsersPhotoFragment.class));
        // After the count is non-zero, idle lets the rows lay out before row(wall, 0) reads them.
        app.waitUntil("photo wall", () -> count(wall) > 0);
        app.idle();

        // not a VIP (and a man): the buy-VIP prompt instead of the profile
        row(wall, 0).performClick();
        app.idle();
        // The buy-VIP prompt is found by its fragment tag, and no started activity shows that no
        // profile opened.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PromptBuyVipDialog"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // a VIP's tap opens the user's profile
        String vip = app.newAccount("13900000206", "老李", "1");
        // 30L forces long arithmetic: 30 × 86,400,000 = 2,592,000,000, which exceeds
        // Integer.MAX_VALUE (2,147,483,647) and would overflow as int.
        app.server.setVip(vip, System.currentTimeMillis() + 30L * 86_400_000L);
        // A new main screen is opened for the VIP because the signed-in account changed.
        main = openMain(vip);
        RecyclerView wall2 = list(page(main, UsersPhotoFragment.class));
        app.waitUntil("photo wall", () -> count(wall2) > 0);
        app.idle();
        row(wall2, 0).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UseInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        // EXTRA_PARAM1 carries a uid, and it must belong to a user with at least one photo.
        assertTrue(photoUsers().contains(profile.getStringExtra(Intents.EXTRA_PARAM1)));
    }

    @Test
    public void featuredUsersWithBroadcastsAndChat() throws Exception {
        String me = app.newAccount("13900000202", "小周", "1");
        MainActivity main = openMain(me);
        FeaturedUsersFragment featured = page(main, FeaturedUsersFragment.class);
        RecyclerView users = list(featured);
        app.waitUntil("featured users", () -> count(users) > 0);
        app.idle();

        // broadcasts run in the strip above the list
        View bar = featured.requireView().findViewById(R.id.marqueeview_bar);
        ViewFlipper flipper = featured.requireView().findViewById(R.id.viewFlipper);
        // The flipper gets children only once broadcasts have loaded.
        app.waitUntil("broadcasts", () -> flipper.getChildCount() > 0);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // the server's ranking, best first: 晓雨 is featured and verified, 大海 only verified
        List<String> ranked = names(users);
        assertEquals("晓雨", ranked.get(0));
        assertEquals("大海", ranked.get(ranked.size() - 1));
        View card = row(users, 0);
        String nickname = ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString();
        card.findViewById(R.id.iv_chat).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the literal extra name and carries the card's nickname.
        assertEquals(nickname, chat.getStringExtra("com.evtemex.jy.extra.PARAM2"));

        card.findViewById(R.id.item_card).performClick();
        // A tap on the card itself opens the profile, not the chat.
        assertEquals(UseInfoDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedAndNewUsersOpenProfiles() throws Exception {
        String me = app.newAccount("13900000203", "小吴", "2");
        MainActivity main = openMain(me);
        RecyclerView recommended = list(page(main, RecommendUsersFragment.class));
        RecyclerView newUsers = list(page(main, NewUsersFragment.class));
        // Both pages belong to the same main screen and load side by side, so one wait covers
        // both.
        app.waitUntil("both lists", () -> count(recommended) > 0 && count(newUsers) > 0);
        app.idle();

        // the server's best first: 晓雨, featured and verified
        assertEquals("晓雨", names(recommended).get(0));
        row(recommended, 0).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UseInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The uid passed to the profile must be a user the Store knows.
        assertNotNull(app.server.store().users.get(profile.getStringExtra(Intents.EXTRA_PARAM1)));

        // new users: the newest account first (明远 10010 joined today)
        View first = row(newUsers, 0);
        assertEquals("明远", ((TextView) first.findViewById(R.id.tv_nickname)).getText().toString());
        first.performClick();
        // The uid sent with the first row is 10010.
        assertEquals("10010", shadowOf(main).getNextStartedActivity().getStringExtra(Intents.EXTRA_PARAM1));
    }

    @Test
    public void sameCityUsersAfterLocating() throws Exception {
        String me = app.newAccount("13900000204", "小郑", "1");
        MainActivity main = openMain(me);
        SameCityUsersFragment sameCity = page(main, SameCityUsersFragment.class);
        TextView message = sameCity.requireView().findViewById(R.id.tv_message);
        RecyclerView users = list(sameCity);
        // With no location known yet, the message shows in place of the list.
        app.waitUntil("no location yet", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.nearby_user_location_error_text), message.getText().toString());

        // tap the message: the location screen finds me in Beijing and reports it
        message.performClick();
        // Set after the click but before follow brings up LocationActivity, so the location screen
        // finds the property when it runs.
        System.setProperty("jy.location", "39.9100,116.4000,中国,北京市,北京市,东城区");
        LocationActivity locate = app.follow(main, LocationActivity.class);
        // The wait ends once the Store holds a location for me.
        app.waitUntil("location sent", () -> app.server.store().users.get(me).loc != null);

        app.waitUntil("same-city users", () -> count(users) > 0);
        app.idle();
        assertEquals("北京市", ((TextView) sameCity.requireView().findViewById(R.id.tv_location)).getText().toString());
        assertEquals(View.GONE, message.getVisibility());
        // 晓雨, 阿杰 and 诗涵 live in Beijing
        assertEquals(3, count(users));
        // The location screen stays open after reporting.
        assertFalse(locate.isFinishing());
    }

    @Test
    public void blockedUserLeavesTheList() throws Exception {
        String me = app.newAccount("13900000205", "小陈", "1");
        MainActivity main = openMain(me);
        RecommendUsersFragment fragment = page(main, RecommendUsersFragment.class);
        RecyclerView users = list(fragment);
        app.waitUntil("recommended users", () -> count(users) > 0);
        app.idle();
        int before = count(users);
        View first = row(users, 0);
        String nickname = ((TextView) first.findViewById(R.id.tv_nickname)).getText().toString();

        // long-press → menu → "加入黑名单"
        assertTrue(first.performLongClick());
        // This menu is a framework android.app.AlertDialog, tracked by ShadowAlertDialog.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0);
        app.waitUntil("blocked", () -> "已成功加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        // The blocked uid is found by nickname; get() throws if no user has it, and with duplicate
        // nicknames the first match wins.
        Store.User blocked = app.server.store().users.values().stream()
                .filter(u -> nickname.equals(u.nickname)).findFirst().get();
        assertTrue(app.server.store().blockedEitherWay(me, blocked.uid));

        // pull to refresh: the list comes back without that user
        fragment.onRefresh();
        // Exactly one row fewer after the refresh.
        app.waitUntil("refreshed", () -> count(users) == before - 1);
        assertFalse(names(users).contains(nickname));
    }

    // ---- helpers ----

    private MainActivity openMain(String uid) {
        app.signIn(uid);
        shadowOf(app.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return app.launch(MainActivity.class);
    }

    /** A page of the community tab. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Only a page whose view exists is returned, so pages that are not yet created are
        // skipped.
        for (Fragment f : ScreenHelpers.tabPages(main)) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        // Fails the test with the missing page's type name.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    /** The nicknames of a list's rows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_nickname)).getText().toString());
        }
        return names;
    }

    private List<String> photoUsers() {
        List<String> out = new ArrayList<>();
        // One entry per photo, so a user with several photos appears more than once; callers only
        // use contains.
        for (Store.Photo p : app.server.store().photos.values()) {
            out.add(p.uid);
        }
        return out;
    }
}
