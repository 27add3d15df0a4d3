/*
 * Callback that AudioPlayer invokes after a clip plays to its end and the completion sound has
 * been started.
 */
package com.evtemex.jy.media.audio;

public interface AudioPlayerListener {
    void onAudioPlayCompleted();
}
