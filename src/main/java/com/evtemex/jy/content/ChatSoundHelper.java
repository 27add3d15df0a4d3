/*
 * Wraps a SoundPool that plays one bundled sound when a chat message is sent. Callers construct
 * it, call loadSentSound once, then call playSentSound as often as needed, and call release when
 * done. Failures in creation and loading are printed rather than thrown.
 */
package com.evtemex.jy.content;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evtemex.jy.R;

public class ChatSoundHelper {
    private final Context context;
    private SoundPool mSoundPool;

    private int mSentMsgSoundId;

    public ChatSoundHelper(Context context) {
        this.context = context;
        try {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(100)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadSentSound() {
        try {
            mSentMsgSoundId = mSoundPool.load(context, R.raw.sent_message, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSentSound() {
        // Plays at full volume on both channels, with priority 0, no loop (0) and normal rate
        // (1f).
        mSoundPool.play(mSentMsgSoundId, 1f, 1f, 0, 0, 1f);
    }

    public void release() {
        try {
            mSoundPool.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
