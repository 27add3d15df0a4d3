// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which no registry serves.
// Plain stand-in: there is no Umeng service to set up, so the start-up settings change nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
