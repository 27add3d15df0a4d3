/*
 * Inflates a top bar whose switchCamera control reports each release through
 * TitleBarListener.onToggleFacing, while dismiss and showView switch the bar between INVISIBLE and
 * VISIBLE.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.evtemex.jy.R;

public class CameraTitleBar extends LinearLayout {

    /**
     * Package-visible and may be null; onTouchFacing checks it before each call.
     */
    TitleBarListener titleBarListener;

    interface TitleBarListener {
        void onToggleFacing();
    }

    public void setTitleBarListener(TitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    public CameraTitleBar(Context context) {
        this(context, null);
    }

    public CameraTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The camera_title_bar layout must provide switchCamera, since setUpViewTouchEvent uses
        // the lookup without a null check.
        LayoutInflater.from(context).inflate(R.layout.camera_title_bar, this);
        setUpViewTouchEvent();
    }

    private void setUpViewTouchEvent() {
        findViewById(R.id.switchCamera)
                .setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return onTouchFacing(v, event);
                    }
                });
    }

    /**
     * 收起控件
     */
    public void dismiss() {
        // INVISIBLE keeps the bar's space in the layout, so surrounding views do not shift when it
        // hides.
        setVisibility(INVISIBLE);
    }

    /**
     * 显示控件
     */
    public void showView() {
        setVisibility(VISIBLE);
    }

    /**
     * Returns true on every action so the whole gesture comes here; the facing toggle fires only
     * on ACTION_UP, once per tap.
     */
    boolean onTouchFacing(View v, MotionEvent event) {
        ViewAnimations.handleViewTouchFeedback(v, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(titleBarListener != null) {
                titleBarListener.onToggleFacing();
            }
        }
        return true;
    }
}
