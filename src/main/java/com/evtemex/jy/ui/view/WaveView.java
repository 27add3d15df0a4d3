/*
 * Keeps the last MAX_SAMPLES samples in a ring buffer that addData fills from any thread and
 * onDraw reads on the UI thread. Both lock mSamples, so a draw never sees a half-updated start and
 * count. Bars are right-aligned, so a few samples sit at the right edge and the wave fills
 * leftward as data arrive.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scrolling waveform of recorded PCM samples: addData appends one sample, the oldest drops out once
 * MAX_SAMPLES are held, and each sample is drawn as a vertical bar around the middle line, newest on
 * the right.
 */
public class WaveView extends View {

    private static final int MAX_SAMPLES = 200;

    /**
     * Ring buffer: mStart is the index of the oldest sample and mCount how many are held. After
     * 205 samples, mCount is 200, mStart is 5, and the oldest sample sits at index 5.
     */
    private final short[] mSamples = new short[MAX_SAMPLES];
    private int mStart;
    private int mCount;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#E91E63"));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * May be called from any thread.
     */
    public void addData(short sample) {
        synchronized (mSamples) {
            if (mCount < MAX_SAMPLES) {
                mSamples[(mStart + mCount) % MAX_SAMPLES] = sample;
                mCount++;
            } else {
                // Full: the oldest slot is overwritten and the start moves past it.
                mSamples[mStart] = sample;
                mStart = (mStart + 1) % MAX_SAMPLES;
            }
        }
        // postInvalidate works off the UI thread, unlike invalidate.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float mid = getHeight() / 2f;
        canvas.drawLine(0, mid, width, mid, mPaint);
        float step = (float) width / MAX_SAMPLES;
        synchronized (mSamples) {
            for (int i = 0; i < mCount; i++) {
                short sample = mSamples[(mStart + i) % MAX_SAMPLES];
                // Scales by magnitude against 32768. Math.abs works on the int-promoted value, so
                // -32768 gives a full-height bar rather than overflowing.
                float amplitude = Math.abs(sample) / 32768f * mid;
                // The newest sample (i = mCount - 1) lands at width - step. With a width of 400
                // and a full buffer, step is 2 and the oldest sample lands at x = 0.
                float x = width - (mCount - i) * step;
                canvas.drawLine(x, mid - amplitude, x, mid + amplitude, mPaint);
            }
        }
    }
}
