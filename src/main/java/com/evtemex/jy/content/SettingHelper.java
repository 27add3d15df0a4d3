/*
 * Stores app settings in a private preferences file. Each key is a fixed prefix plus the scope it
 * belongs to: the logged-in user, an explicit user ID, the device token, or the app version and
 * publish channel. Each getter builds the same key as its setter and returns a fixed default when
 * nothing is stored, so the scope value at read time must match the one used when writing.
 * Notification and push code read the silence, sound and vibration flags each time they build or
 * filter a notification.
 */
package com.evtemex.jy.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import java.util.Locale;

public class SettingHelper {
    private static final String TAG = "SettingHelper";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences_setting_release", Context.MODE_PRIVATE);
    }

    /**
     * Unlike the other notification setters, this one takes the user as a parameter, so it can
     * write the flag for someone other than the current login. isSilence reads the flag only for
     * the logged-in user.
     */
    public static void setSilence(Context context, String userId, boolean isSilence) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SETTING_NOTIFICATION_SILENCE_" + userId, isSilence);
        editor.apply();
    }

    public static boolean isSilence(Context context) {
        // When no one is logged in the ID is null, and concatenation yields a key ending in
        // "null", so logged-out reads and writes share that one entry.
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Defaults to true, so quiet hours apply until the user turns them off.
        return sharedPreferences.getBoolean("SETTING_NOTIFICATION_SILENCE_" + loginUserId, true);
    }

    public static void setNotificationPlaySound(Context context, boolean isPlaySound) {
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SETTING_NOTIFICATION_PLAY_SOUND_" + loginUserId, isPlaySound);
        editor.apply();
    }

    public static boolean getNotificationPlaySound(Context context) {
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Sound defaults on and vibration (below) defaults off, so with no stored values the
        // notification code uses DEFAULT_SOUND only.
        return sharedPreferences.getBoolean("SETTING_NOTIFICATION_PLAY_SOUND_" + loginUserId, true);
    }

    public static void setNotificationPlayVibrate(Context context, boolean isPlayVibrate) {
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("SETTING_NOTIFICATION_PLAY_VIBRATE_" + loginUserId, isPlayVibrate);
        editor.apply();
    }

    public static boolean getNotificationPlayVibrate(Context context) {
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean("SETTING_NOTIFICATION_PLAY_VIBRATE_" + loginUserId, false);
    }

    public static void setUpdateDeviceInfo(Context context, int appVersionCode, int publishChannel) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // One flag per version and channel pair; for example, version 12 on channel 3 gives
        // SETTING_UPDATE_DEVICE_INFO_12_3. A new version code has no stored flag, so
        // hasUpdateDeviceInfo returns false again after an upgrade.
        editor.putBoolean(String.format(Locale.CHINA, "SETTING_UPDATE_DEVICE_INFO_%d_%d", appVersionCode, publishChannel), true);
        editor.apply();
    }

    public static boolean hasUpdateDeviceInfo(Context context, int appVersionCode, int publishChannel) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(String.format(Locale.CHINA, "SETTING_UPDATE_DEVICE_INFO_%d_%d", appVersionCode, publishChannel), false);
    }

    public static void setClientParamsCount(Context context, int count) {
        XLog.d(TAG, "set client params count - {}", count);
        String deviceToken = Utils.getDeviceToken(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Keyed by device token, so the count is kept per device rather than per user and is
        // unaffected by login changes.
        editor.putInt("SETTING_CLIENT_PARAMS_COUNT_" + deviceToken, count);
        editor.apply();
    }

    public static int getClientParamsCount(Context context) {
        String deviceToken = Utils.getDeviceToken(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt("SETTING_CLIENT_PARAMS_COUNT_" + deviceToken, 0);
    }

    public static void setSplashAdShowFlag(Context context, boolean isShow) {
        int appVersionCode = Utils.getAppVersionCode(context);
        String publishChannel = Utils.getPublishChannel(context);
        String deviceToken = Utils.getDeviceToken(context);

        XLog.d(TAG, "Setting Ad Control: appVer - {}, publishChannel - {}, deviceToken - {}, show - {}", appVersionCode, publishChannel, deviceToken, isShow);

        // The setter and getter both build this key from the current version, channel and token,
        // so an upgrade or a new token resets the flag to its false default.
        String key = "SETTING_AD_SHOW_" + publishChannel + "_" + appVersionCode + "_" + deviceToken;

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, isShow);
        editor.apply();
    }

    public static boolean isSplashAdShow(Context context) {
        int appVersionCode = Utils.getAppVersionCode(context);
        String publishChannel = Utils.getPublishChannel(context);
        String deviceToken = Utils.getDeviceToken(context);
        String key = "SETTING_AD_SHOW_" + publishChannel + "_" + appVersionCode + "_" + deviceToken;

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(key, false);
    }

    public static void setLastChatMsgTime(Context context, String userId, long lastTime) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Keyed by the user ID the caller passes in, not the login. getLastChatMsgTime returns 0
        // when no time is stored for that ID.
        String key = String.format(Locale.CHINA, "SETTING_LAST_CHAT_MSG_TIME_%s", userId);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, lastTime);
        editor.apply();
    }

    public static long getLastChatMsgTime(Context context, String userId) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String key = String.format(Locale.CHINA, "SETTING_LAST_CHAT_MSG_TIME_%s", userId);
        return sharedPreferences.getLong(key, 0L);
    }

    public static void setLastHiContent(Context context, String content) {
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // %s formats a null login ID as "null", so logged-out writes and reads share one key.
        String key = String.format(Locale.CHINA, "SETTING_LAST_HI_CONTENT_%s", loginUserId);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, content);
        editor.apply();
    }

    public static String getLastHiContent(Context context) {
        String loginUserId = LoginHelper.getLoginUserId(context);

        SharedPreferences sharedPreferences = getSharedPreferences(context);
        String key = String.format(Locale.CHINA, "SETTING_LAST_HI_CONTENT_%s", loginUserId);
        return sharedPreferences.getString(key, null);
    }
}
