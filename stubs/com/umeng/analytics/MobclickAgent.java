// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent); the served 6.1.4 lacks
// setPageCollectionMode/PageMode, and no newer version is served.
// Plain stand-in for an analytics service: nothing is collected or sent; calls are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection mode " + mode);
    }

    public static void onProfileSignIn(String provider, String puid) {
        Log.d(TAG, "sign in " + provider + ": " + puid);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
