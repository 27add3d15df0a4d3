// Part of the stand-in for the PLDroidPlayer video SDK (com.pili.pldroid.player), which no registry serves.
// Callback for the buffered percentage.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
