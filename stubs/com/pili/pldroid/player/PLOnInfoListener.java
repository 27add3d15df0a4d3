// Part of the stand-in for the PLDroidPlayer video SDK (com.pili.pldroid.player), which no registry serves.
// Callback for player info codes (200 = connected, see PLVideoTextureView).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_CONNECTED = 200;

    void onInfo(int what, int extra);
}
