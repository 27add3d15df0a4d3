/*
 * Hold-to-talk button. On press it switches to the pressed background and text and tells the
 * listener recording started. While the finger moves it reports whether the finger is still in
 * range, and on release it reports finish or cancel. isRecording gates move and release handling,
 * and only reset clears it. The handlers call the listener without a null check, so a listener
 * must be set before the first touch.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtemex.jy.R;

public class ChatAudioRecordButton extends AppCompatTextView {
    private boolean isRecording;
    private TouchPosition touchPosition;

    private OnRecordButtonListener onRecordButtonListener;

    public interface OnRecordButtonListener {
        void onRecordButtonTouchDown();
        void onRecordButtonTouchMove(boolean valid);
        void onRecordButtonTouchUp(boolean finish);
    }

    /**
     * Registers the one listener used for the down, move and up callbacks.
     */
    public void setOnRecordCompletedListener(OnRecordButtonListener onRecordButtonListener) {
        this.onRecordButtonListener = onRecordButtonListener;
    }

    enum TouchPosition {
        In, Out
    }

    public ChatAudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isRecording = false;
        setBackgroundResource(R.drawable.chat_voice_button_nor);
    }

    public ChatAudioRecordButton(Context context) {
        this(context, null);
    }

    public ChatAudioRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMoving(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp();
                break;
        }
        // Only DOWN, MOVE and UP are handled here. Returning the superclass result keeps normal
        // TextView touch handling.
        return super.onTouchEvent(event);
    }

    private void onTouchDown() {
        setBackgroundResource(R.drawable.chat_voice_button_press);
        setText("松开 结束");
        touchPosition = TouchPosition.In;
        isRecording = true;

        onRecordButtonListener.onRecordButtonTouchDown();
    }

    private void onTouchMoving(float x, float y) {
        if (isRecording) {
            int width = getWidth();

            // 手指移动时，触摸位置超出按钮区域，则提示松开手指取消发送
            if ((x < -50) || (x > width + 50f)
            || (y < -100)) {
                setText("松开手指，取消发送");
                touchPosition = TouchPosition.Out;
                onRecordButtonListener.onRecordButtonTouchMove(false);
            } else {
                setText("松开 结束");
                touchPosition = TouchPosition.In;
                onRecordButtonListener.onRecordButtonTouchMove(true);
            }
        }
    }

    private void onTouchUp() {
        if (isRecording) {
            setBackgroundResource(R.drawable.chat_voice_button_nor);
            setText("按住 说话");
            // Passes true (finish) when the last position was In and false (cancel) otherwise.
            // Every press sets touchPosition, so it is non-null here.
            onRecordButtonListener.onRecordButtonTouchUp(touchPosition.equals(TouchPosition.In));
        }
    }

    /**
     * Unlike onTouchUp, this also clears isRecording, so moves and releases are ignored until the
     * next press.
     */
    public void reset() {
        setBackgroundResource(R.drawable.chat_voice_button_nor);
        setText("按住 说话");
        isRecording = false;
    }
}
