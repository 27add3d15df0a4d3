// Stand-in for the GDT (Tencent) ad SDK's manager (com.qq.e.comm.managers), which no registry serves.
// Plain stand-in for an ad service: there is no ad network to set up, so initWith only answers
// that the app id was taken.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return appId != null;
    }
}
