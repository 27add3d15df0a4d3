/*
 * Records the raw screen coordinates of the last ACTION_DOWN on a view and returns false so the
 * view still handles the touch; getPosition returns them truncated to whole pixels, or (0, 0)
 * before any touch.
 */
package com.evtemex.jy.ui.widget;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchListener implements View.OnTouchListener {
    private PointF position = new PointF();

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            position.set(motionEvent.getRawX(), motionEvent.getRawY());
        }
        return false;
    }

    public Point getPosition() {
        return new Point((int) position.x, (int) position.y);
    }
}
