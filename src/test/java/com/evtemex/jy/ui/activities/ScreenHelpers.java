/*
 * Static helpers shared by the screen tests. They act on views the way a user would, by tapping a
 * label, answering a permission request or reading a row. They also wait on AppRule while letting
 * the main looper run, and read Room and the server's Store from the right thread or under the
 * right lock. row() and await() move the Robolectric main looper on before reading, so posted
 * adapter updates and delayed work have run first. db() and messages() return the result of a
 * query, or a copy of the messages, and never hand out the live Store list.
 */
package com.evtemex.jy.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.testing.AppRule;
import com.evtemex.jy.ui.fragment.MainTabMyFragment;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import server.Store;

/** Small helpers of the screen job tests: the user's taps on rows and list items, waits and reads. */
public final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /** The permission dialog answered "allow": grants what the screen asked for last and hands the answer back. */
    public static void allowAskedPermissions(Activity screen) {
        // Fails at once if the screen has made no permission request.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("no permission asked", asked);
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // all zeros: PERMISSION_GRANTED for each
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Clicks the clickable view that holds the label, as the user taps the row. */
    public static void clickText(Activity activity, String label) {
        // Finds the first TextView in depth-first order whose text equals the label, then climbs
        // its parents until one is clickable. A row is usually clickable as a whole, not its
        // label.
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no view shows " + label, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waits on count() can start before the
        // screen has loaded.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        // Posted adapter updates run first. Then a fixed 720x4000 layout makes the RecyclerView
        // bind rows, since nothing here lays it out on its own.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition is null for a position that is not bound, for example
        // past the end of the list or below the 4000-pixel height.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Room refuses blocking queries on the main thread: reads run on a worker, as the app's do. */
    public static <T> T db(Callable<T> query) {
        // Each query gets a new single-thread worker, which is shut down even when the query
        // fails. Any failure, including one inside the query, becomes an AssertionError.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }

    /** The "my" tab of the main screen, once my profile has loaded into it (its items wait for that). */
    public static MainTabMyFragment myTab(AppRule app, MainActivity main) {
        main.findViewById(R.id.tab_item_4).performClick();
        // Runs the tab switch's pending fragment transaction, so the "my" fragment is in the
        // manager before the search.
        main.getSupportFragmentManager().executePendingTransactions();
        MainTabMyFragment my = null;
        // If several MainTabMyFragment instances are present, the last one in the list is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainTabMyFragment) {
                my = (MainTabMyFragment) f;
            }
        }
        assertNotNull(my);
        TextView nickname = my.requireView().findViewById(R.id.tv_nickname);
        // The items on the tab wait for the profile, so this returns only after the nickname has
        // text.
        app.waitUntil("my info", () -> nickname.getText().length() > 0);
        return my;
    }

    /** The pages of the main screen's tabs, which each tab's pager keeps in the tab's child fragment manager. */
    public static List<Fragment> tabPages(MainActivity main) {
        // Pending transactions run first, so tabs that were just added are included. Pages keep
        // the order of their tabs.
        main.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> pages = new ArrayList<>();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            pages.addAll(tab.getChildFragmentManager().getFragments());
        }
        return pages;
    }

    /** app.waitUntil, letting the main looper's clock run on (for posted and delayed work). */
    public static void await(AppRule app, String what, BooleanSupplier condition) {
        app.waitUntil(what, () -> {
            // Each poll moves the main looper's clock on by 20 ms, so delayed posts fall due while
            // the condition is retried.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The server's messages (its handlers hold the store's lock while they change it). */
    public static List<Store.Message> messages(AppRule app) {
        Store store = app.server.store();
        synchronized (store) {
            // The copy is taken under the lock and can be read after the lock is released.
            return new ArrayList<>(store.messages);
        }
    }

    private static View find(View view, String label) {
        // contentEquals compares the label with any CharSequence, including styled text, without
        // converting it to a String first.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
