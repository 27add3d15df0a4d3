/*
 * Builds and posts the app's local notification, with a remote avatar as the large icon and sound
 * and vibration chosen from the user's settings. The public showNotify downloads the icon
 * synchronously through Glide, falling back to a bundled drawable. The private overload then
 * assembles the builder, attaches a tap action that relaunches the app, and applies the
 * quiet-hours rules. Every call uses the same ID, so a new notification replaces the previous one.
 */
package com.evtemex.jy.content;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.xlog.XLog;

import java.util.Calendar;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class NotificationHelper {
    private static final String tag = "NotificationHelper";
    private static final int NOTIFICATION_ID = 10001;

    /**
     * Blocks for up to 5 seconds waiting for a 48x48 center-cropped bitmap, so it must run off the
     * main thread. A failed or timed-out load, or a null result, falls back to the bundled default
     * icon.
     */
    private static Bitmap getIconBitmap(Context context, String iconUrl) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .asBitmap()
                    .load(iconUrl)
                    .centerCrop()
                    .submit(48, 48)
                    .get(5, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.notify_default_icon);
            XLog.w(tag, "使用默认头像");
        }
        return bitmap;
    }

    public static void showNotify(Context context, String msg, String title, String content, String iconUrl) {
        Bitmap iconBitmap = getIconBitmap(context, iconUrl);
        showNotify(context, msg, title, content, iconBitmap);
    }

    private static void showNotify(Context context, String msg, String title, String content, Bitmap bitmap) {
        // Posts to the channel ID "default"; on Android 8 and later the notification appears only
        // if a channel with that ID exists.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setTicker(msg);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.notify_small_icon);
        builder.setLargeIcon(bitmap);
        builder.setSubText(context.getText(R.string.app_name));

        setNotificationOnClick(context, builder);
        setSilenceTime(context, builder);

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    private static void setNotificationOnClick(Context context, NotificationCompat.Builder builder) {
        PackageManager packageManager = context.getPackageManager();
        // Null when the package has no launcher activity, in which case the notification gets no
        // tap action.
        final Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    private static void setSilenceTime(Context context, NotificationCompat.Builder builder) {
        boolean isSilence = SettingHelper.isSilence(context);
        boolean playSound = SettingHelper.getNotificationPlaySound(context);
        boolean playVibrate = SettingHelper.getNotificationPlayVibrate(context);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Quiet hours run from 22:00 to 07:59 local time and wrap past midnight, hence the OR. At
        // hour 23 or 3 no defaults are set; at hour 8 they apply. With both toggles off no
        // defaults are set either, so the notification is silent in both cases.
        if (isSilence && (hour >= 22 || hour < 8)) {
            /* 免打扰时间段，不设置声音和振动 */
        } else {
            if (playSound && playVibrate) {
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            } else {
                if (playSound) {
                    builder.setDefaults(Notification.DEFAULT_SOUND);
                } else if (playVibrate) {
                    builder.setDefaults(Notification.DEFAULT_VIBRATE);
                }
            }
        }
    }
}
