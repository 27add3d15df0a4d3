package com.evtemex.jy.media.video;

import android.content.Context;

/**
 * The playback bar of the user video player screen; same controls and listener
 * (MediaController2.OnClickSpeedAdjustListener) as MediaController.
 */
public class MediaController2 extends MediaController {

    public MediaController2(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context, useFastForward, disableProgressBar);
    }
}
