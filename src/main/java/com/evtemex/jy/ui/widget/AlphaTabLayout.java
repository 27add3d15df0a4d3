/*
 * Lays out AlphaTabView children in one horizontal row of equal width and keeps their icons in
 * step with a ViewPager, where alpha 1 gives a tab its normal look and 0 its selected look. Page
 * events arrive only through the nested TabLayoutOnPageChangeListener, which must be registered on
 * the pager separately because setupViewPager just stores the pager. onPageScrolled cross-fades
 * the two neighbouring tabs, and onPageSelected records the new position and resets the old tab. A
 * tab click jumps the pager without animation and sets a flag so onPageSelected selects the
 * clicked tab itself.
 */
package com.evtemex.jy.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.xlog.XLog;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

public class AlphaTabLayout extends LinearLayout implements AlphaTabView.OnTabItemListener {

    private static final String TAG = "AlphaTabLayout";

    private ViewPager viewPager;
    /**
     * Index of the selected tab; set before setup by setDefaultPosition and afterwards by
     * onPageSelected.
     */
    private int position;// currently selected tab

    /**
     * Last scroll offset seen; a nonzero value means a swipe is under way, which onPageSelected
     * checks.
     */
    private float positionOffset; // 0.0 - 1.0;

    /**
     * Set by a tab click and cleared by the next onPageSelected that arrives while no swipe is
     * under way.
     */
    private boolean isClickItem;

    public AlphaTabLayout(Context context) {
        this(context, null);
    }

    public AlphaTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Binds the ViewPager switched by the tabs
     *
     * @param viewPager ViewPager
     */
    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void addTab(String title, @ColorRes int normalTabTextColor, @ColorRes int selectTabTextColor, @DrawableRes int normalTabIcon, @DrawableRes int selectTabIcon) {
        int normalColor = ContextCompat.getColor(getContext(), normalTabTextColor);
        int selectColor = ContextCompat.getColor(getContext(), selectTabTextColor);
        Drawable normalDrawable = ContextCompat.getDrawable(getContext(), normalTabIcon);
        Drawable selectDrawable = ContextCompat.getDrawable(getContext(), selectTabIcon);

        AlphaTabView tabView = new AlphaTabView(getContext(), title, normalColor, selectColor, normalDrawable, selectDrawable);

        // Width 0 with weight 1 gives every tab an equal share of the row.
        LayoutParams params = new AppBarLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        // The child count before adding equals the new tab's index, so clicks report the same
        // index that getTabItem uses.
        tabView.setPosition(getChildCount());
        tabView.setOnTabItemListener(this);

        addView(tabView, params);
    }

    /**
     * Sets the tab selected initially
     *
     * @param position tab position
     */
    public void setDefaultPosition(int position) {
        this.position = position;
    }

    /**
     * Call after all addTab calls, since selectTab looks the tab up among the children.
     */
    public void setup() {
        selectTab(position);
    }

    public AlphaTabView getTabItem(int position) {
        return (AlphaTabView) getChildAt(position);
    }

    private void onPageScrolled(int position, float positionOffset) {

        XLog.d(TAG, "position - " + position + ", positionOffset - " + positionOffset);

        this.positionOffset = positionOffset;

        // At offset 0 nothing is blended. For offset 0.3 the current tab gets alpha 0.3 (mostly
        // the selected look) and the next tab gets 0.7 (mostly the normal look).
        if (0.0f < positionOffset) {

            AlphaTabView currentView = getTabItem(position);
            AlphaTabView nextView = getTabItem(position + 1);

            currentView.setIconAlpha(positionOffset);
            nextView.setIconAlpha(1.0f - positionOffset);
        }
    }

    private void selectTab(int position) {
        AlphaTabView tabView = getTabItem(position);
        tabView.setIconAlpha(0.0f);
    }

    private void unSelectTab(int position) {
        AlphaTabView tabView = getTabItem(position);
        tabView.setIconAlpha(1.0f);
    }

    @Override
    public void onClickTabItem(int position) {
        // Without smooth scrolling there is no gradual offset to blend from, so the flag tells
        // onPageSelected to select the tab directly.
        isClickItem = true;
        viewPager.setCurrentItem(position, false);
    }

    private void onPageSelected(int newPosition) {
        XLog.d(TAG, "AlphaTabLayout: onPageSelected newPosition - " + newPosition);
        // While a swipe is mid-way the blend is left to onPageScrolled, and only position is
        // updated.
        if (positionOffset > 0) {
            position = newPosition;
            return;
        }
        if (position != newPosition) {
            unSelectTab(position);
        }
        position = newPosition;
        // a clicked tab switches without scrolling, so select it here
        if (isClickItem) {
            isClickItem = false;
            selectTab(position);
        }
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * A weak reference lets the pager's listener point at this layout without keeping it
         * alive; once the layout is collected, events are ignored.
         */
        private final WeakReference<AlphaTabLayout> mTabLayoutRef;

        public TabLayoutOnPageChangeListener(AlphaTabLayout tabLayout) {
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            AlphaTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout != null) {
                tabLayout.onPageScrolled(position, positionOffset);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            AlphaTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout != null) {
                tabLayout.onPageSelected(position);
            }
        }
    }
}
