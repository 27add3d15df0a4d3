/*
 * Overlay that shows the state of a voice recording in one of four child panels: initializing,
 * recording with text and volume, finger moved outside, and error tip. Each state method hides the
 * other panels and shows one. onInitializing, onRecording and showErrorView also make the overlay
 * visible, while updateTouchMoving only swaps panels. The text and volume updates change content
 * only, and hide removes the whole overlay without changing which panel was last chosen.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evtemex.jy.R;
import com.evtemex.xlog.XLog;

public class ChatAudioRecordView extends FrameLayout {
    private static final String tag = "ChatAudioRecordView";
    /**
     * Exactly one of these four panels is left visible by each state method.
     */
    private View initStateView;
    private View recordingStateView;
    private View touchOutSideView;
    private View errorTipView;
    private TextView tv_recording_text;
    private TextView tv_error;
    private ImageView iv_volume;

    public ChatAudioRecordView(@NonNull Context context) {
        this(context, null);
    }

    public ChatAudioRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatAudioRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.chat_audio_record_tip_view, this);
        initStateView = findViewById(R.id.init_state_view);
        recordingStateView = findViewById(R.id.recording_state_view);
        touchOutSideView = findViewById(R.id.touch_out_side_view);
        errorTipView = findViewById(R.id.error_tip_view);

        tv_error = findViewById(R.id.tv_error);
        iv_volume = findViewById(R.id.iv_volume);

        tv_recording_text = recordingStateView.findViewById(R.id.tv_recording_text);
    }

    /**
     * 点击录音按钮，正在初始化录音器
     */
    public void onInitializing() {
        // Starts a session with the overlay and the init panel visible and the rest gone.
        setVisibility(VISIBLE);
        initStateView.setVisibility(VISIBLE);
        recordingStateView.setVisibility(GONE);
        touchOutSideView.setVisibility(GONE);
        errorTipView.setVisibility(GONE);
    }

    public void onRecording() {
        setVisibility(VISIBLE);
        // Resets the label to the plain recording text, replacing any countdown left from an
        // earlier session.
        tv_recording_text.setText(R.string.chat_recording_text);

        initStateView.setVisibility(GONE);
        touchOutSideView.setVisibility(GONE);
        errorTipView.setVisibility(GONE);

        recordingStateView.setVisibility(VISIBLE);
    }

    /**
     * 更新录制倒计时
     *
     * @param millisUntilFinished 录制剩余毫秒数
     */
    public void updateRecordingCountdown(long millisUntilFinished) {
        // Integer division rounds down, so 9999 ms shows 9 and the label reaches 0 during the
        // final second.
        String text = getResources().getString(R.string.chat_recording_remaining_text_format, String.valueOf(millisUntilFinished / 1000));
        tv_recording_text.setText(text);
    }

    /**
     * 更新录制剩余时长
     *
     * @param remainingSeconds 录制剩余秒数
     */
    public void updateRemainingSeconds(int remainingSeconds) {
        // Uses the same format as the countdown but takes whole seconds directly.
        String text = getResources().getString(R.string.chat_recording_remaining_text_format, String.valueOf(remainingSeconds));
        tv_recording_text.setText(text);
    }

    /**
     * 手指移动改变后，更新界面
     *
     * @param isTouchInBtn 手指位置是否在按钮中
     */
    public void updateTouchMoving(boolean isTouchInBtn) {
        // True shows the recording panel and false shows the outside panel. The overlay's own
        // visibility is left unchanged.
        if (isTouchInBtn) {
            initStateView.setVisibility(GONE);
            errorTipView.setVisibility(GONE);
            touchOutSideView.setVisibility(GONE);
            recordingStateView.setVisibility(VISIBLE);
        } else {
            initStateView.setVisibility(GONE);
            errorTipView.setVisibility(GONE);
            recordingStateView.setVisibility(GONE);
            touchOutSideView.setVisibility(VISIBLE);
        }
    }

    /**
     * 展现视图
     */
    public void show() {
        setVisibility(VISIBLE);
        XLog.d(tag, "show");
    }

    /**
     * 隐藏视图
     */
    public void hide() {
        setVisibility(GONE);
        XLog.d(tag, "hide");
    }

    /**
     * 显示错误提示
     *
     * @param resId 字符串资源ID
     */
    public void showErrorView(int resId) {
        // Resolves the string resource and hands it to the text overload.
        String text = getResources().getString(resId);
        showErrorView(text);
    }

    /**
     * 显示错误提示
     *
     * @param text 字符串
     */
    public void showErrorView(String text) {
        tv_error.setText(text);

        initStateView.setVisibility(GONE);
        recordingStateView.setVisibility(GONE);
        touchOutSideView.setVisibility(GONE);
        errorTipView.setVisibility(VISIBLE);

        // Calling show makes the error appear even if the overlay was hidden.
        show();

        XLog.d(tag, "---------------- showErrorView -----------------");
    }

    public void updateVolumeValue(int volumeValue) {
        // Maps a raw volume level to seven images by thresholds checked from the top down, so 2000
        // passes >1800 and shows v5. Values of 50 or less show v1, the same as 51 to 180.
        if (volumeValue > 5000) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v7));
        } else if (volumeValue > 3800) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v6));
        } else if (volumeValue > 1800) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v5));
        } else if (volumeValue > 760) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v4));
        } else if (volumeValue > 300) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v3));
        } else if (volumeValue > 180) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v2));
        } else if (volumeValue > 50) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v1));
        } else {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v1));
        }
    }

    public void updateVolumeValue2(int volumeValue) {
        // Same mapping on a smaller scale in steps of 10: 75 shows v5, 95 shows v7, and anything
        // up to 40 shows v1.
        if (volumeValue > 90) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v7));
        } else if (volumeValue > 80) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v6));
        } else if (volumeValue > 70) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v5));
        } else if (volumeValue > 60) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v4));
        } else if (volumeValue > 50) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v3));
        } else if (volumeValue > 40) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v2));
        } else if (volumeValue > 30) {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v1));
        } else {
            iv_volume.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_volume_v1));
        }
    }
}
