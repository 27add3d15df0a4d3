package com.evtemex.jy.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/** Small helpers of the screen job tests: the user's taps on rows and list items. */
final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /**
     * lifecycle 2.2's AndroidViewModelFactory keeps the first Application it sees in a static field;
     * a fresh factory for each test (AppRule's before() now does the same).
     */
    static void freshViewModelFactory() throws ReflectiveOperationException {
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Clicks the clickable view that holds the label, as the user taps the row. */
    static void clickText(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no view shows " + label, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The item view at position, laid out as the screen shows it. */
    static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.getWidth() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View view, String label) {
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
