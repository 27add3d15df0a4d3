/*
 * Sets up process-wide services once, when the application starts, in this order: crash reporting,
 * bundled emoji support, activity tracking, push, page analytics and ads. The lifecycle callback
 * it registers keeps an activity count, which isUiTop and getActivities read back for the rest of
 * the app.
 */
package com.evtemex.jy;

import android.app.Application;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import com.evtemex.jy.config.TencentAdConfig;
import com.evtemex.jy.config.TencentBuglyConfig;
import com.evtemex.jy.content.PushHelper;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

public class MyApplication extends Application {

    /**
     * Assigned only in onCreate, so isUiTop and getActivities must not be called before the
     * application has been created.
     */
    private MyActivityLifecycleCallbacks activityLifecycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();

        // init bugly
        CrashReport.initCrashReport(getApplicationContext(), TencentBuglyConfig.BUGLY_APP_ID, false);

        // init emoji
        EmojiCompat.init(new BundledEmojiCompatConfig(getApplicationContext()));

        // track activity lifecycle to know whether the UI is visible
        registerActivityLifecycleCallbacks((activityLifecycleCallbacks = new MyActivityLifecycleCallbacks()));

        // init push
        PushHelper.initPush(this);

        // enable Customized Page in AUTO mode
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // init Tencent AD
        GDTADManager.getInstance().initWith(getApplicationContext(), TencentAdConfig.GDT_APP_ID);
    }

    /**
     * Reports true for any count of 1 or more and false for 0.
     */
    public boolean isUiTop() {
        return activityLifecycleCallbacks.getActivities() > 0;
    }

    public int getActivities() {
        return activityLifecycleCallbacks.getActivities();
    }

}
