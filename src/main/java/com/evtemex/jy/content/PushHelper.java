/*
 * Sets up the push SDK at application start and routes incoming pushes into the app's own service.
 * initPush initializes the SDK and installs a message handler that mirrors the local notification
 * settings: sound, vibration, and quiet hours from 22:00 to 08:00. The handler forwards
 * notification extras and custom payloads to PushIntentService. initPush then registers the
 * device; on success the token is handed on only when a user is logged in, and on failure the
 * error is reported. Vendor channels are registered last. The remaining methods expose the
 * registration ID and the channel name, and clear notifications while the UI is in front.
 */
package com.evtemex.jy.content;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.evtemex.jy.MyApplication;
import com.evtemex.jy.services.PushIntentService;
import com.evtemex.xlog.XLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.vivo.VivoRegister;
import org.apache.commons.lang3.StringUtils;

public class PushHelper {
    private static final String TAG = "PushHelper";

    public static void initPush(final Application application) {
        /* 初始化友盟推送 */
        UMConfigure.init(application.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setLogEnabled(false);

        PushAgent mPushAgent = PushAgent.getInstance(application.getApplicationContext());
        // Stops the SDK from displaying its own notification while the app is in the foreground.
        mPushAgent.setNotificaitonOnForeground(false);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 在当前应用内，处理通知消息
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                XLog.d(TAG, "-------------------- dealWithNotificationMessage --------------------");
            }

            /**
             * 在当前应用内，处理收到的消息
             */
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                super.handleMessage(context, uMessage);
                XLog.d(TAG, "-------------------- handleMessage --------------------");
            }

            /**
             * 在当前应用内，获取声音等配置信息
             */
            @Override
            public int getNotificationDefaults(Context context, UMessage uMessage) {
                XLog.d(TAG, "-------------------- getNotificationDefaults --------------------");
                // Uses the same rules as the local notification settings, where sound defaults on
                // and vibration off, so a user with unchanged settings gets DEFAULT_SOUND. With
                // both off, the SDK's own default is returned rather than zero.
                boolean playSound = SettingHelper.getNotificationPlaySound(context);
                boolean playVibrate = SettingHelper.getNotificationPlayVibrate(context);
                if (playSound && playVibrate) {
                    return Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                } else {
                    if (playSound) {
                        return Notification.DEFAULT_SOUND;
                    } else if (playVibrate) {
                        return Notification.DEFAULT_VIBRATE;
                    }
                }
                return super.getNotificationDefaults(context, uMessage);
            }

            @Override
            public boolean isInNoDisturbTime(Context context) {
                XLog.d(TAG, "-------------------- isInNoDisturbTime --------------------");
                boolean isSilence = SettingHelper.isSilence(context);
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // Hours 22 to 23 and 0 to 7 count as quiet when silence is enabled; otherwise the
                // SDK's own quiet-time setting decides.
                if (isSilence && (hour >= 22 || hour < 8)) {
                    /* 免打扰时间段 */
                    return true;
                }
                return super.isInNoDisturbTime(context);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                XLog.d(TAG, "-------------------- getNotification --------------------");
                Map<String, String> extra = uMessage.extra;
                // A push carrying both an action and an alias extra is forwarded to
                // PushIntentService only for a logged-in user. The SDK still builds the
                // notification either way, and a failure to start the service is only logged.
                if (extra != null && !extra.isEmpty()) {
                    String action = extra.get("action");
                    String alias = extra.get("alias");
                    String notification = extra.get("notification");

                    XLog.d(TAG, "action - {}, alias - {}", action, alias);
                    XLog.d(TAG, "notification - {}", notification);

                    if (!StringUtils.isAnyBlank(action, alias) && LoginHelper.isLogin(context)) {
                        try {
                            PushIntentService.startActionNewPushNotification(context, action, alias, notification);
                        } catch (Exception e) {
                            XLog.e(TAG, "", e);
                        }
                    }
                }
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                XLog.d(TAG, "-------------------- dealWithCustomMessage --------------------");
                super.dealWithCustomMessage(context, uMessage);
                // Custom messages are not displayed. Their raw payload is handed to
                // PushIntentService without the login check used for notification extras.
                String custom = uMessage.custom;
                XLog.d(TAG, "透传消息自定义报文：custom - {}", custom);
                try {
                    PushIntentService.startActionNewPushCustom(context, custom);
                } catch (Exception e) {
                    XLog.e(TAG, "处理自定义消息出错", e);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                XLog.d(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // The token is forwarded with the channel name only when someone is logged in.
                // Otherwise it is not passed on here.
                if (LoginHelper.isLogin(application.getApplicationContext())) {
                    try {
                        PushIntentService.startActionUpdatePushInfo(application.getApplicationContext(), PushHelper.getPushChannel(), deviceToken);
                    } catch (Exception e) {
                        XLog.e(TAG, "更新推送配置信息异常", e);
                    }
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                XLog.e(TAG, "注册失败：-------->  s:" + s + ",s1:" + s1);
                ReportHelper.reportException(String.format(Locale.CHINA, "推送注册失败： s - %s, s1 - %s", s, s1));
            }
        });

        XLog.d(TAG, "注册华为推送");
        HuaWeiRegister.register(application);
        XLog.d(TAG, "注册VIVO推送");
        VivoRegister.register(application);
    }

    public static String getPushChannelID(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }

    public static void cancelNotifications(Application application) {
        // Clears notifications only when the UI is on top, so they stay in the tray while the app
        // is in the background. The cast requires the Application to be a MyApplication.
        if (((MyApplication) application).isUiTop()) {
            /* 在界面内，清除所有通知 */
            NotificationManagerCompat.from(application.getApplicationContext()).cancelAll();
        }
    }

    public static String getPushChannel() {
        // Fixed channel name sent along with the device token in onSuccess.
        return "Umeng";
    }
}
