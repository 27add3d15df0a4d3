/*
 * Shared press and icon-change animations for the camera controls, built on View.animate()
 * property animations with an overshoot.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

public class ViewAnimations {
    /**
     * Reacts only to ACTION_DOWN and ACTION_UP; the view shrinks to 88% on press and springs back
     * on release.
     */
    static void handleViewTouchFeedback(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownAnimation(view);
                break;
            case MotionEvent.ACTION_UP:
                touchUpAnimation(view);
                break;
        }
    }

    static void touchDownAnimation(View view) {
        view.animate()
                .scaleX(0.88f)
                .scaleY(0.88f)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator())
                .start();

    }

    static void touchUpAnimation(View view) {
        view.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    static void changeViewImageResource(final ImageView imageView, final int resourceId) {
        // Resetting the rotation first means each call spins one full turn and ends upright, even
        // if an earlier spin was interrupted.
        imageView.setRotation(0);
        imageView.animate()
                .rotationBy(360.0f)
                .setDuration(400)
                .setInterpolator(new OvershootInterpolator())
                .start();
        // The image is swapped 120 ms into the 400 ms spin, while the icon is turning fast, so the
        // change is partly hidden by the motion.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(resourceId);
            }
        }, 120);
    }
}
