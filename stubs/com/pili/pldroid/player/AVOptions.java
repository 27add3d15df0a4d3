// Part of the stand-in for the PLDroidPlayer video SDK (com.pili.pldroid.player), which no registry serves.
// Player options: the stand-in renderer decodes nothing, so no option changes its work and none is kept.
package com.pili.pldroid.player;

public class AVOptions {

    public void setInteger(String key, int value) {
    }
}
