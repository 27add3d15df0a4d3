/*
 * Records a named analytics event. Any exception from the analytics call is logged and passed to
 * ReportHelper instead of reaching the caller.
 */
package com.evtemex.jy.content;

import android.content.Context;

import com.evtemex.xlog.XLog;
import com.umeng.analytics.MobclickAgent;

public class ShareHelper {
    private static final String TAG = "ShareHelper";

    public static void addEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Exception e) {
            XLog.e(TAG, "统计事件失败", e);
            ReportHelper.reportException(e);
        }
    }
}
