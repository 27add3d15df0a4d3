/*
 * Voice-message strip that shows an audio length as seconds text and widens a spacer so longer
 * clips draw longer bars. setAudioDuration converts the raw duration to seconds with AudioUtils,
 * writes the text and sizes the spacer. setPlaying flips a ViewSwitcher between its two children.
 * Taps on the inner strip view go to a listener.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtemex.jy.R;
import com.evtemex.jy.utils.AudioUtils;
import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import java.util.Locale;

public class AudioStripView extends FrameLayout {
    private static final String TAG = "AudioStripView";

    private int mBarMinWidth;
    private View mView;

    private ViewSwitcher vsProgressBar;
    private Space spaceDur;
    private TextView tvDur;

    /**
     * Holds the last seconds value. It starts as the styleable attribute at index 0 (default 0),
     * but nothing is displayed until setAudioDuration runs.
     */
    private int duration;

    private OnAudioStripViewListener onAudioStripViewListener;

    public interface OnAudioStripViewListener {
        void onClickAudioStripView();
    }

    public void setOnAudioStripViewListener(OnAudioStripViewListener onAudioStripViewListener) {
        this.onAudioStripViewListener = onAudioStripViewListener;
    }

    public AudioStripView(@NonNull Context context) {
        this(context, null);
    }

    public AudioStripView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioStripView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.audio_strip_view, this);

        init(attrs, defStyleAttr);

        mView = findViewById(R.id.ll_view);

        vsProgressBar = findViewById(R.id.vsAudioSignProgressBar);
        spaceDur = findViewById(R.id.audio_sign_dur);
        tvDur = findViewById(R.id.tv_audio_dur_text);

        mView.setOnClickListener(this::onClickLlView);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AudioStripView, defStyleAttr, 0);
        // Reads by position, so this depends on the order of attributes declared in
        // R.styleable.AudioStripView.
        duration = typedArray.getInteger(0, 0);
        typedArray.recycle();
    }

    public void setBarDrawable(int id) {
        mView.setBackgroundResource(id);
    }

    /**
     * 设置音频时长
     * @param duration 音频时长
     */
    public void setAudioDuration(int duration) {
        setAudioDurationSeconds(AudioUtils.audioDuration2Second(duration));
    }

    private void setAudioDurationSeconds(int duration) {
        this.duration = duration;
        // Formats seconds with two apostrophes, so 15 becomes 15''. The fixed Locale keeps ASCII
        // digits.
        String text = String.format(Locale.CANADA, "%d''", this.duration);
        XLog.d(TAG, "seconds - {}, text - {}", duration, text);

        tvDur.setText(text);
        // The width grows linearly, and 60 seconds equals half the screen width. On a 1080 px
        // screen half is 540, so a 15 s clip gives 15*540/60 = 135 px. Multiplying before the
        // integer division stops short clips from rounding to zero. Clips longer than 60 s grow
        // past half the screen.
        int widthValue = duration * (int)(Utils.getScreenWidth(getContext()) / 2f) / 60;
        XLog.d(TAG, "widthValue - {}", widthValue);
        ViewGroup.LayoutParams lp = spaceDur.getLayoutParams();
        lp.width = widthValue;
        spaceDur.setLayoutParams(lp);
    }

    public void setPlaying(boolean playing) {
        if (playing) {
            // Shows child 1 while playing and child 0 otherwise, following the order of children
            // in the ViewSwitcher's layout.
            vsProgressBar.setDisplayedChild(1);
        } else {
            vsProgressBar.setDisplayedChild(0);
        }
    }

    /**
     * 点击 "录音条" 音频播放
     * @param v 录音条视图
     */
    private void onClickLlView(View v) {
        if (null != onAudioStripViewListener) {
            onAudioStripViewListener.onClickAudioStripView();
        }
    }
}
