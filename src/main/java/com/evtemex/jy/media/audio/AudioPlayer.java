/*
 * Plays a local audio file through one reused MediaPlayer and, when playback reaches its end,
 * plays a short built-in sound through a SoundPool and then tells the listener. The constructor
 * loads that sound and creates the player. start resets and reloads the player for each path, and
 * stopPlayer halts it and resets it for reuse. releasePlayer frees both and leaves the instance
 * with no player, so it must be the last call.
 */
package com.evtemex.jy.media.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.evtemex.jy.R;
import com.evtemex.xlog.XLog;

public class AudioPlayer {
    private final static String tag = "AudioPlayer";
    private MediaPlayer mMediaPlayer;
    private String audioPath;
    private SoundPool soundPool;
    /**
     * Sound id returned by SoundPool.load, used to replay the completion sound each time a clip
     * ends.
     */
    private int sound_play_completed;
    private AudioPlayerListener playerListener;

    public AudioPlayer(Context context, AudioPlayerListener playerListener) {
        this.playerListener = playerListener;
        try {
            // The pool allows up to 100 streams on the music stream; any failure while creating it
            // or loading the sound is only printed, so construction still completes.
            soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
            sound_play_completed = soundPool.load(context, R.raw.play_completed, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Plays the file at audioPath; any failure resets the player so it can be used again.
     */
    public void start(String audioPath) {
        XLog.d(tag, "audio path - " + audioPath);
        try {
            // Reset first so the player is back in the idle state, where setDataSource is allowed
            // whatever state the last call left it in.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(audioPath);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Set on every start; when playback ends it plays the completion sound at full volume
            // on both channels, with no loop and normal rate, then notifies the listener if one
            // was given.
            mMediaPlayer.setOnCompletionListener((player) -> {
                soundPool.play(sound_play_completed, 1f, 1f, 0, 0, 1.0f);
                if (playerListener != null) {
                    playerListener.onAudioPlayCompleted();
                }
            });
            // prepare blocks until the source is ready and must come before start.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Reset rather than release, so later calls to start can still play.
            mMediaPlayer.reset();
        }
    }

    /**
     * Stops and then resets, each in its own try, so a stop that throws in a state where it is not
     * allowed still lets the reset run.
     */
    public void stopPlayer() {
        try {
            mMediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mMediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the SoundPool first, then stops the player if it is playing and releases it;
     * nulling mMediaPlayer makes a repeat call skip the player part.
     */
    public void releasePlayer() {
        try {
            if (soundPool != null) {
                soundPool.release();
            }
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
