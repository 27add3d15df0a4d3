// Part of the stand-in for the PLDroidPlayer video SDK (com.pili.pldroid.player), which no registry serves.
// Plain stand-in for the video renderer: a black view that decodes nothing. It keeps the player
// state (source, prepared/playing/paused, position, looping, speed): opening a source reads only
// its metadata (duration, size) on a worker thread, then reports "connected" (info 200), the video
// size and full buffering; the position runs on the clock times the speed and reaches the end with
// onCompletion (and starts over when looping). Playing a missing or unreadable source gives
// onError(ERROR_CODE_OPEN_FAILED). Listeners are called on the main thread.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

import java.util.HashMap;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mEndOfStream = this::onEndOfStream;

    private Uri mUri;
    private IMediaController mMediaController;
    private PLOnInfoListener mOnInfoListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener;

    private final HashMap<String, String> mMetadata = new HashMap<>();
    /** Bumped on every new source or stop, so late metadata of an old source is dropped. */
    private int mGeneration;
    private boolean mPrepared;
    private boolean mOpenFailed;
    private boolean mPlaying;
    private boolean mWantPlaying;
    private boolean mLooping;
    private float mSpeed = 1f;
    private long mDuration;
    private long mPosition;
    private long mPlayingSince;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
    }

    /** The stand-in decodes nothing, so no option changes its work. */
    public void setAVOptions(AVOptions options) {
    }

    public void setVideoURI(Uri uri) {
        release();
        mUri = uri;
        if (uri != null) {
            open(uri, mGeneration);
        }
    }

    public void setMediaController(IMediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(mPrepared);
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** Speed packed as numerator << 16 | denominator, e.g. 0x00020001 = 2x. */
    public void setPlaySpeed(int speed) {
        int num = speed >>> 16;
        int den = speed & 0xFFFF;
        if (num == 0 || den == 0) {
            return;
        }
        mPosition = getCurrentPosition();
        mPlayingSince = SystemClock.uptimeMillis();
        mSpeed = num / (float) den;
        scheduleEnd();
    }

    public HashMap<String, String> getMetadata() {
        return mMetadata;
    }

    @Override
    public void start() {
        mWantPlaying = true;
        if (mUri == null || mOpenFailed) {
            mHandler.post(() -> reportError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED));
        } else if (mPrepared && !mPlaying) {
            if (mPosition >= mDuration) {
                mPosition = 0;
            }
            mPlaying = true;
            mPlayingSince = SystemClock.uptimeMillis();
            scheduleEnd();
        }
    }

    @Override
    public void pause() {
        mWantPlaying = false;
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mEndOfStream);
        }
    }

    public void stopPlayback() {
        release();
        mUri = null;
        if (mMediaController != null) {
            mMediaController.hide();
        }
    }

    @Override
    public long getDuration() {
        return mPrepared ? mDuration : -1;
    }

    @Override
    public long getCurrentPosition() {
        if (!mPlaying) {
            return mPosition;
        }
        long run = (long) ((SystemClock.uptimeMillis() - mPlayingSince) * mSpeed);
        return Math.min(mDuration, mPosition + run);
    }

    @Override
    public void seekTo(long pos) {
        if (!mPrepared) {
            return;
        }
        mPosition = Math.max(0, Math.min(mDuration, pos));
        mPlayingSince = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public int getBufferPercentage() {
        // This always reports 100 once the source is opened, because nothing is fetched; the real
        // player reports how much of the stream it has buffered so far.
        return mPrepared ? 100 : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mPrepared && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    private void release() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mPrepared = false;
        mOpenFailed = false;
        mPlaying = false;
        mWantPlaying = false;
        mPosition = 0;
        mDuration = 0;
        mMetadata.clear();
        if (mMediaController != null) {
            mMediaController.setEnabled(false);
        }
    }

    /** Reads the source's metadata off the main thread; nothing is decoded. */
    private void open(Uri uri, int generation) {
        Context context = getContext().getApplicationContext();
        new Thread(() -> {
            HashMap<String, String> meta = new HashMap<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    retriever.setDataSource(uri.toString(), new HashMap<>());
                } else {
                    retriever.setDataSource(context, uri);
                }
                put(meta, "duration", retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
                put(meta, "width", retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                put(meta, "height", retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                put(meta, "mime", retriever, MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
                meta.clear();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
            mHandler.post(() -> onOpened(generation, meta));
        }, "PLVideoTextureView-open").start();
    }

    private static void put(HashMap<String, String> meta, String key, MediaMetadataRetriever r, int what) {
        String value = r.extractMetadata(what);
        if (value != null) {
            meta.put(key, value);
        }
    }

    private void onOpened(int generation, HashMap<String, String> meta) {
        if (generation != mGeneration) {
            return;
        }
        long duration = parse(meta.get("duration"));
        if (duration <= 0) {
            mOpenFailed = true;
            if (mWantPlaying) {
                reportError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            }
            return;
        }
        mMetadata.putAll(meta);
        mDuration = duration;
        mPrepared = true;
        if (mMediaController != null) {
            mMediaController.setEnabled(true);
        }
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_CONNECTED, 0);
        }
        int width = (int) parse(meta.get("width"));
        int height = (int) parse(meta.get("height"));
        if (mOnVideoSizeChangedListener != null && width > 0 && height > 0) {
            mOnVideoSizeChangedListener.onVideoSizeChanged(width, height);
        }
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(100);
        }
        if (mWantPlaying) {
            start();
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEndOfStream);
        if (mPlaying) {
            long left = (long) Math.ceil((mDuration - getCurrentPosition()) / mSpeed);
            mHandler.postDelayed(mEndOfStream, Math.max(0, left));
        }
    }

    private void onEndOfStream() {
        mPosition = mDuration;
        mPlaying = false;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
        if (mLooping && mPrepared) {
            mPosition = 0;
            start();
        } else {
            mWantPlaying = false;
        }
    }

    private void reportError(int code) {
        mPlaying = false;
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(code);
        }
    }
}
