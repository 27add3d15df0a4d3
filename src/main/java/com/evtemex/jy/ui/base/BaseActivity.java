/*
 * Gives subclasses one title bar, created on first use, and helpers that fill it: back button,
 * title text, two text menus and a more button. Every helper goes through getTitleBar, which
 * inflates and installs the bar on its first successful call. When the window has no support
 * action bar, getTitleBar returns null and the helpers skip their work.
 */
package com.evtemex.jy.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.evtemex.jy.R;

/**
 * Base of the app's activities. The title bar is one custom view (R.layout.action_bar_title) put
 * into the window's support action bar on the first setup call, so activity layouts hold no title
 * bar. Without an action bar (NoActionBar theme) the calls change nothing on screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Stays null while there is no support action bar, so each later call tries again.
     */
    private View mTitleBar;

    @Nullable
    private View getTitleBar() {
        if (mTitleBar == null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) {
                return null;
            }
            // Inflated with the action bar's themed context so it takes the bar's styling; the
            // null root leaves the layout params to setCustomView below.
            mTitleBar = LayoutInflater.from(actionBar.getThemedContext())
                    .inflate(R.layout.action_bar_title, null, false);
            // The custom view is switched on and the default title off, so only the inflated bar
            // shows.
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // MATCH_PARENT in both directions lets the custom bar fill the whole action bar.
            actionBar.setCustomView(mTitleBar, new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mTitleBar;
    }

    /**
     * Shows the back button; a click calls onBackPressed.
     */
    protected void setupBackButton() {
        setupBackButton(v -> onBackPressed());
    }

    /**
     * Shows the back button with the default handler, then swaps its icon; without an action bar
     * nothing changes.
     */
    protected void setupBackButton(@DrawableRes int icon) {
        setupBackButton();
        View bar = getTitleBar();
        if (bar != null) {
            ((ImageView) bar.findViewById(R.id.tb_back)).setImageResource(icon);
        }
    }

    /**
     * Replaces any earlier click listener on tb_back.
     */
    protected void setupBackButton(View.OnClickListener listener) {
        View bar = getTitleBar();
        if (bar != null) {
            View back = bar.findViewById(R.id.tb_back);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(listener);
        }
    }

    /**
     * Shows the activity's label as title and returns the title view.
     */
    protected TextView setupTitle() {
        CharSequence title = getTitle();
        // getTitle gives the activity label unless setTitle changed it; a null title is passed on
        // as null.
        return setupTitle(title == null ? null : title.toString());
    }

    protected TextView setupTitle(String title) {
        View bar = getTitleBar();
        // Without an action bar, a detached TextView is returned so callers can set text without a
        // null check; it is never shown.
        TextView titleView = bar != null ? bar.findViewById(R.id.tb_title) : new TextView(this);
        titleView.setText(title);
        return titleView;
    }

    protected void setMenu1Text(@StringRes int text, View.OnClickListener listener) {
        setMenuText(R.id.tb_menu1, text, listener);
    }

    protected void setMenu2Text(@StringRes int text, View.OnClickListener listener) {
        setMenuText(R.id.tb_menu2, text, listener);
    }

    /**
     * Each call makes the menu visible and replaces its text and listener, so calling again with
     * the same id updates the same view.
     */
    private void setMenuText(int id, @StringRes int text, View.OnClickListener listener) {
        View bar = getTitleBar();
        if (bar != null) {
            TextView menu = bar.findViewById(id);
            menu.setText(text);
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(listener);
        }
    }

    /**
     * The more button takes no text; it only becomes visible and gets the listener.
     */
    protected void setMenuMore(View.OnClickListener listener) {
        View bar = getTitleBar();
        if (bar != null) {
            View more = bar.findViewById(R.id.tb_more);
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(listener);
        }
    }
}
