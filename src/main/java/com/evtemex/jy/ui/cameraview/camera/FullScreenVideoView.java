/*
 * Plays a video stretched to whatever size the layout grants, instead of VideoView's usual
 * aspect-ratio sizing.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * FullScreen Video View
 */
public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getDefaultSize with 0 takes the size offered by EXACTLY or AT_MOST specs and gives 0 for
     * UNSPECIFIED, and the video's own dimensions are never consulted.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        /**
         * 设置全屏显示
         */
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }
}
