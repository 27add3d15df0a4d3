/*
 * Keeps the logged-in user's ID and token in a private preferences file. The user counts as logged
 * in only when both values are non-blank. Passing null to setLoginInfo clears both keys, which is
 * how logout is expressed here.
 */
package com.evtemex.jy.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtemex.jy.dto.LoginInfo;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class LoginHelper {
    /**
     * Suffix for both key names, so the keys read are LOGIN_USER_ID_3 and LOGIN_TOKEN_3. Changing
     * it hides values stored under the older keys, as if the user had logged out.
     */
    private static final int VERSION = 3;

    private static final String KEY_LOGIN_USER_ID = String.format(Locale.CHINA, "LOGIN_USER_ID_%d", VERSION);
    private static final String KEY_LOGIN_TOKEN = String.format(Locale.CHINA, "LOGIN_TOKEN_%d", VERSION);

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences_login_release", Context.MODE_PRIVATE);
    }

    public static void setLoginInfo(Context context, LoginInfo loginInfo) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (loginInfo != null) {
            editor.putString(KEY_LOGIN_USER_ID, loginInfo.uid);
            editor.putString(KEY_LOGIN_TOKEN, loginInfo.token);
        } else {
            editor.remove(KEY_LOGIN_USER_ID);
            editor.remove(KEY_LOGIN_TOKEN);
        }
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
        // isLogin call right after sees the new state.
        editor.apply();
    }

    public static String getLoginUserId(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getString(KEY_LOGIN_USER_ID, null);
    }

    public static String getLoginToken(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getString(KEY_LOGIN_TOKEN, null);
    }

    public static boolean isLogin(Context context) {
        return StringUtils.isNotBlank(getLoginUserId(context))
                && StringUtils.isNotBlank(getLoginToken(context));
    }
}
