/*
 * Tests the following, followers, visitors and blacklist screens against the server's Store. Each
 * test seeds an edge or a visit directly in the Store, launches the screen, waits for the
 * RecyclerView adapter to reach the expected count and checks the row text. Long-press actions go
 * through chooseFirst, which clicks the first entry of the latest dialog, and the test then checks
 * that the Store changed. setUp creates two accounts and signs in as me before every test.
 */
package com.evtemex.jy.ui.activities;

import static com.evtemex.jy.ui.activities.ScreenHelpers.row;
import static com.evtemex.jy.ui.activities.ScreenHelpers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The following list (unfollow), followers, visitors and the blacklist (unblock). */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Both uids are set again in setUp; JUnit makes a new instance for each test method, so
     * nothing carries over.
     */
    private String me;
    private String her;

    @Before
    public void setUp() throws Exception {
        me = app.newAccount("13900000281", "阿友", "1");
        her = app.newAccount("13900000282", "阿朋", "2");
        app.signIn(me);
    }

    @Test
    public void followingListUnfollowsOnLongPress() {
        Store store = app.server.store();
        synchronized (store) {
            // The edge me → her is the one store.follows(me, her) checks for at the end of the
            // test.
            store.addEdge(store.follows, me, her);
        }
        FollowingActivity following = app.launch(FollowingActivity.class);
        RecyclerView list = following.findViewById(R.id.recyclerView);
        // The list fills only after the server answers, so the adapter count is what the test
        // waits on.
        app.waitUntil("followed user listed", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("阿朋", text(row, R.id.tv_nickname));

        row.performLongClick();
        // On this screen the first menu entry unfollows.
        chooseFirst();
        app.waitUntil("unfollowed", () -> {
            // The unfollow request runs in the background, so the Store is polled, taking its
            // monitor on each check.
            synchronized (store) {
                return !store.follows(me, her);
            }
        });
    }

    @Test
    public void followersAndVisitorsAreListed() {
        // nobody follows me yet
        FollowersActivity empty = app.launch(FollowersActivity.class);
        View message = empty.findViewById(R.id.tv_message);
        app.waitUntil("empty message", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.follower_list_empty), text(message, R.id.tv_message));

        Store store = app.server.store();
        synchronized (store) {
            // The edge her → me makes her my follower; her signText is what the row's tv_text
            // shows.
            store.addEdge(store.follows, her, me);
            store.users.get(her).signText = "喜欢旅行";
            // Also gives the visitors screen the one entry it is expected to list below.
            store.recordVisit(me, her, 0);
        }
        // A new FollowersActivity is launched because the first one already loaded the empty list.
        FollowersActivity followers = app.launch(FollowersActivity.class);
        RecyclerView list = followers.findViewById(R.id.recyclerView);
        app.waitUntil("follower listed", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("阿朋", text(row, R.id.tv_nickname));
        assertEquals("喜欢旅行", text(row, R.id.tv_text));

        VisitorListActivity visitors = app.launch(VisitorListActivity.class);
        RecyclerView visits = visitors.findViewById(R.id.recyclerView);
        app.waitUntil("visitor listed", () -> visits.getAdapter().getItemCount() == 1);
        View visit = row(visits, 0);
        assertEquals("阿朋", text(visit, R.id.tv_nickname));
        assertEquals(visitors.getString(R.string.visitor_item_desc_0), text(visit, R.id.tv_text));
        // Only checked to be non-empty, not for its value.
        assertFalse(text(visit, R.id.tv_time).isEmpty());
    }

    @Test
    public void blacklistUnblocksOnLongPress() {
        Store store = app.server.store();
        synchronized (store) {
            // The edge me → her puts her on my blacklist.
            store.addEdge(store.blocks, me, her);
        }
        BlackListActivity blackList = app.launch(BlackListActivity.class);
        RecyclerView list = blackList.findViewById(R.id.recyclerView);
        app.waitUntil("blocked user listed", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("阿朋", text(row, R.id.tv_nickname));

        row.performLongClick();
        // On the blacklist the first menu entry unblocks.
        chooseFirst();
        View message = blackList.findViewById(R.id.tv_message);
        // Once the last entry is removed the message shows and the list itself is hidden.
        app.waitUntil("list empty", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        synchronized (store) {
            // blockedEitherWay covers both directions, so no block is left between the two.
            assertFalse(store.blockedEitherWay(me, her));
        }
    }

    /** Picks the first entry of the long-press menu. */
    private void chooseFirst() {
        // The cast fails with ClassCastException if the latest dialog is not an androidx
        // AlertDialog.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView items = menu.getListView();
        // performItemClick needs a row view, so the adapter builds a fresh one for position 0; the
        // id passed is 0.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        // Lets the click handler and the request it starts run before the caller begins waiting.
        app.idle();
    }
}
