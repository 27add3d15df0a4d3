/*
 * Draws a round shutter button and turns one touch into either a photo or a timed video recording.
 * A finger lifted within 250 ms of touching down counts as a tap and reports onTouchCapture. Held
 * longer, the delayed Runnable starts recording, reports onTouchTakeVideo and starts a 10-second
 * CountDownTimer whose ticks fill a progress arc; lifting the finger then reports
 * onTouchTakeVideoCompleted, and running out reports onTouchTakeVideoTimeout. Two stacked child
 * views draw the button: BackgroundView for the outer disc and arc, CenterView for the inner dot,
 * each with its own press animation.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtemex.jy.R;

import java.util.concurrent.TimeUnit;

public class CaptureButton extends FrameLayout {

    private static final String TAG = "CaptureButton";
    private int mButtonColor;
    private int mButtonCenterColor;
    private int mProgressBarWidth;
    private int mProgressBarColor;
    private int mRadius;
    private int mCenterRadius;

    private BackgroundView mBackgroundView;
    private CenterView mCenterView;
    private CaptureButtonTouchListener mListener;

    public CaptureButton(@NonNull Context context) {
        this(context, null);
    }

    public CaptureButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without XML attributes no styled defaults apply, so colors, radii and bar width all stay
        // 0.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CaptureButton, 0, 0);
            mButtonColor = array.getColor(R.styleable.CaptureButton_button_color, Color.LTGRAY);
            mButtonCenterColor = array.getColor(R.styleable.CaptureButton_button_center_color, Color.WHITE);
            mProgressBarWidth = array.getDimensionPixelSize(R.styleable.CaptureButton_progress_width, 8);
            mProgressBarColor = array.getColor(R.styleable.CaptureButton_progress_color, Color.GREEN);
            mRadius = array.getDimensionPixelSize(R.styleable.CaptureButton_radius, 80);
            mCenterRadius = array.getDimensionPixelSize(R.styleable.CaptureButton_center_radius, 60);
            array.recycle();
        }
        mBackgroundView = new BackgroundView(context, mButtonColor, mProgressBarWidth, mProgressBarColor, mRadius);
        mCenterView = new CenterView(context, mCenterRadius, mButtonCenterColor);
        // Both children fill the whole button and draw centred circles; CenterView is added
        // second, so it is drawn on top.
        addView(mBackgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mCenterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateProgress(float progressFraction) {
        mBackgroundView.updateProgress(progressFraction);
    }

    private long MAX_COUNT_DOWN_TIME = TimeUnit.SECONDS.toMillis(10);

    /**
     * Ticks every millisecond, but onTick actually runs on the main looper whenever it gets the
     * chance. Example: with 7500 ms left the fraction is (10000 − 7500) / 10000 = 0.25, which
     * BackgroundView turns into a 90° arc.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(MAX_COUNT_DOWN_TIME, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            float passTimeFraction = (float) (MAX_COUNT_DOWN_TIME - millisUntilFinished) / MAX_COUNT_DOWN_TIME;
            updateProgress(passTimeFraction);
        }

        @Override
        public void onFinish() {
            // The arc is cleared after the listener is told; capturingVideo stays true, so the
            // later ACTION_UP still reports onTouchTakeVideoCompleted and cancels the finished
            // timer.
            if (mListener != null) {
                mListener.onTouchTakeVideoTimeout();
            }
            updateProgress(0.0f);
        }
    };
    private long captureDownTime;
    private boolean pendingVideoCapture;
    private boolean capturingVideo;
    private long captureStartTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mBackgroundView.touchDownAnimation();
                mCenterView.touchDownAnimation();

                captureDownTime = System.currentTimeMillis();
                // This flag is the only link between the touch and the delayed Runnable: ACTION_UP
                // clears it, so a lift within 250 ms makes the Runnable do nothing and the touch
                // counts as a photo.
                pendingVideoCapture = true;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingVideoCapture) {
                            capturingVideo = true;
                            if (mListener != null) {
                                mListener.onTouchTakeVideo();
                            }
                            mCountDownTimer.start();
                        }
                    }
                }, 250);
                return true;
            case MotionEvent.ACTION_UP:
                mBackgroundView.touchUpAnimation();
                mCenterView.touchUpAnimation();
                pendingVideoCapture = false;

                // capturingVideo is set only by the delayed Runnable, so it tells a long press,
                // which is a recording, from a tap.
                if (capturingVideo) {
                    capturingVideo = false;
                    if (mListener != null) {
                        mListener.onTouchTakeVideoCompleted();
                    }

                    mCountDownTimer.cancel();
                    updateProgress(0.0f);

                } else {
                    captureStartTime = System.currentTimeMillis();
                    if (mListener != null) {
                        mListener.onTouchCapture();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(CaptureButtonTouchListener listener) {
        this.mListener = listener;
    }

    /**
     * Package-private callback; setListener stores at most one listener, and each call site checks
     * for null first.
     */
    interface CaptureButtonTouchListener {
        void onTouchCapture();

        void onTouchTakeVideo();

        void onTouchTakeVideoTimeout();

        void onTouchTakeVideoCompleted();
    }

    class CenterView extends View {

        private Paint mPaint;
        private int mRadius;
        private int mCenterColor;

        public CenterView(Context context, int radius, int centerColor) {
            super(context);
            mRadius = radius;
            mCenterColor = centerColor;
            mPaint = new Paint();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            mPaint.setAntiAlias(true);
            mPaint.setColor(mCenterColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mRadius, mPaint);
        }

        /**
         * Shrinks the inner dot to 80% while the outer disc grows, so the ring around it widens as
         * press feedback.
         */
        void touchDownAnimation() {
            animate()
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .setDuration(200)
                    .start();
        }

        void touchUpAnimation() {
            animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200)
                    .start();
        }
    }

    class BackgroundView extends View {

        private Paint mPaint;
        private int mBackgroundColor;
        private int mProgressBarWidth;
        private int mProgressBarColor;
        private int mRadius;
        private int mSweepAngle;
        private RectF arcRectF;

        public BackgroundView(Context context, int backgroundColor, int progressBarWidth, int progressBarColor, int radius) {
            super(context);

            mBackgroundColor = backgroundColor;
            mProgressBarWidth = progressBarWidth;
            mProgressBarColor = progressBarColor;
            mRadius = radius;
            mPaint = new Paint();
            arcRectF = new RectF(0, 0, 0, 0);
        }

        /**
         * Maps a fraction in 0..1 to whole degrees, e.g. 0.5 gives 180; the cast truncates, and 0
         * hides the arc.
         */
        public void updateProgress(float progressFraction) {
            mSweepAngle = (int) (progressFraction * 360);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            int w = getWidth();
            int h = getHeight();

            // Draw components
            mPaint.setAntiAlias(true);
            mPaint.setColor(mBackgroundColor);
            mPaint.setStyle(Paint.Style.FILL);

            int cx = w / 2;
            int cy = h / 2;
            canvas.drawCircle(cx, cy, mRadius, mPaint);

            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(mProgressBarColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mProgressBarWidth);

            // The rectangle is inset by half the stroke width because strokes are centred on their
            // path. Example: w = h = 200, radius 80, width 8 gives cx = 100 and a rectangle from
            // 24 to 176, so the arc runs just inside the disc's edge.
            int arcLeft = cx - mRadius + mProgressBarWidth / 2;
            int arcTop = cy - mRadius + mProgressBarWidth / 2;
            int arcRight = w - (cx - mRadius) - mProgressBarWidth / 2;
            int arcBottom = h - (cy - mRadius) - mProgressBarWidth / 2;
            arcRectF.set(arcLeft, arcTop, arcRight, arcBottom);
            // A start angle of 270° is the top of the circle, and a positive sweep runs clockwise
            // on an Android Canvas.
            canvas.drawArc(arcRectF, 270.0f, mSweepAngle, false, mPaint);
        }

        void touchDownAnimation() {
            // Scales the disc until it reaches the edge of the view. Example: width 200 and radius
            // 80 give 200 / 2 / 80 = 1.25.
            animate()
                    .scaleX((float) getWidth() / 2 / mRadius)
                    .scaleY((float) getHeight() / 2 / mRadius)
                    .setDuration(200)
                    .start();
        }

        void touchUpAnimation() {
            animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200)
                    .start();
        }
    }
}
