// Part of the stand-in for Umeng push (com.umeng.message), which no registry serves.
// Plain stand-in for a push service: register() hands the callback a device token made once and
// kept on this device (SharedPreferences), delivered on the main thread; getRegistrationId()
// returns it. No push server is contacted, so no message ever reaches the handler.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    /** No message arrives, so there is nothing to show in the foreground either way. */
    public void setNotificaitonOnForeground(boolean show) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = getOrCreateToken();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    public String getRegistrationId() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    private synchronized String getOrCreateToken() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
