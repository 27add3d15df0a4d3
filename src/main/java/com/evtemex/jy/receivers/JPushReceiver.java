/*
 * Logs the action string of each broadcast it receives at debug level, then returns without
 * reading anything else from the intent.
 */
package com.evtemex.jy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtemex.xlog.XLog;

public class JPushReceiver extends BroadcastReceiver {

    private static final String tag = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        XLog.d(tag, "action - " + action);
    }

}
