/*
 * A broadcast receiver whose onReceive has an empty body, so any delivered intent produces no
 * effect.
 */
package com.evtemex.jy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
