/*
 * VideoView that takes all the space its parent offers and tells an optional listener each time
 * playback starts.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    private VideoPlayListener videoPlayListener;

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so the view fills its slot regardless of the video's aspect ratio.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void start() {
        // The listener runs after super.start() on every start call, resumes included; a null
        // listener is skipped.
        super.start();
        // 当开始播放
        if (videoPlayListener != null) {
            videoPlayListener.onVideoPlayStarted();
        }
    }

    public interface VideoPlayListener {
        void onVideoPlayStarted();
    }
}
