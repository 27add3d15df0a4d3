// Part of the stand-in for the PLDroidPlayer video SDK (com.pili.pldroid.player), which no registry serves.
// The playback-controls contract that PLVideoTextureView.setMediaController takes; the app's own
// media.video.MediaController / MediaController2 implement it. The view hands itself in as the
// MediaPlayerControl and as the anchor view.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);

    void setAnchorView(View view);
}
