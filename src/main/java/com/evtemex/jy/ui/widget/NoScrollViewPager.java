/*
 * A ViewPager whose swiping can be switched off. With disableScroll set, both
 * onInterceptTouchEvent and onTouchEvent return false, so the pager neither takes nor handles
 * touches and pages change only from code. setCurrentItem(int) always switches without a smooth
 * scroll.
 */
package com.evtemex.jy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean disableScroll;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableScroll(boolean disable) {
        this.disableScroll = disable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disableScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the touches to the pager's children.
        if (disableScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        //去掉切换动画
        super.setCurrentItem(item, false);
    }
}
