// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure), which no registry serves.
// Plain stand-in: keeps the settings given at start-up; there is no Umeng service to set up.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static int sDeviceType;
    static boolean sLogEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        sDeviceType = deviceType;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }
}
