/*
 * Static helpers used across the app. They cover TLS setup that trusts only the bundled server
 * certificate, dp and screen measures, blocking file download, app, device and install
 * information, MIME lookup by extension, and the relative time labels of the feed, list and
 * conversation rows. The time formatters share isToday, isYesterday and isThisYear, which compare
 * calendar fields in the default time zone, so a label changes at local midnight rather than 24
 * hours after the event.
 */
package com.evtemex.jy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.evtemex.jy.BuildConfig;
import com.evtemex.jy.Env;
import com.evtemex.jy.content.LoginHelper;
import com.evtemex.jy.dto.DeviceInfo;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class Utils {

    private static final String KEY_DEVICE_TOKEN = "DEVICE_TOKEN";

    /**
     * Trusts the server certificate shipped as the asset Env.CRT_FILE, and only that one.
     */
    public static X509TrustManager buildX509TrustManager(Context context) {
        // Opening the asset, parsing the certificate and building the store all fail into the same
        // IllegalStateException below.
        try (InputStream in = context.getAssets().open(Env.CRT_FILE)) {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loads an empty store, so the shipped certificate is its only entry and no system
            // certificate is trusted.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", certificate);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + Env.CRT_FILE, e);
        }
    }

    public static SSLSocketFactory buildSSLSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers, so no client certificate is sent. The given trust manager decides
            // which server certificates are accepted.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Deletes the character (or emoji) before the cursor, as the keyboard's delete key does.
     */
    public static void backspace(EditText editText) {
        // Sends a full press and release of the delete key, so the EditText's own key handling
        // removes the preceding character.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    public static float dipToPx(Resources resources, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, resources.getDisplayMetrics());
    }

    public static int dp2px(Context context, int dp) {
        // Adds 0.5 before truncating, to round to the nearest pixel. At density 1.5, 3 dp gives
        // 4.5, which becomes 5.
        return (int) (dipToPx(context.getResources(), dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Downloads url into dest on the calling thread, with the system's trust like the image
     * loader; a failed download leaves no file behind.
     */
    public static void downloadFile(String url, File dest) throws IOException {
        try {
            // 30-second limits for both connecting and reading. The call blocks, so it must not
            // run on the main thread.
            FileUtils.copyURLToFile(new URL(url), dest, 30_000, 30_000);
        } catch (IOException e) {
            // Removes the partial file before rethrowing, so callers can treat the existence of
            // dest as success.
            dest.delete();
            throw e;
        }
    }

    private static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * Returns 0 when the version cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            // Returns an empty string when the version cannot be read.
            return getPackageInfo(context).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getContentType(File file) {
        return getContentType(file.getName());
    }

    /**
     * MIME type by file extension, never null: unknown types are application/octet-stream.
     */
    public static String getContentType(String path) {
        // getExtension returns an empty string for a name without a dot; that falls through to the
        // default case and gives application/octet-stream.
        String ext = FilenameUtils.getExtension(path);
        // Comparison is case-insensitive, so "photo.JPG" gives image/jpeg.
        switch (ext.toLowerCase(Locale.ROOT)) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "m4a":
                return "audio/mp4";
            case "aac":
                return "audio/aac";
            case "amr":
                return "audio/amr";
            case "mp3":
                return "audio/mpeg";
            case "wav":
                return "audio/wav";
            default:
                // Any extension not listed above is looked up in the platform's table.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type != null ? type : "application/octet-stream";
        }
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceModel = Build.MODEL;
        deviceInfo.deviceBrand = Build.BRAND;
        deviceInfo.deviceToken = getDeviceToken(context);
        deviceInfo.osVersionCode = Build.VERSION.SDK_INT;
        deviceInfo.osVersionName = Build.VERSION.RELEASE;
        deviceInfo.deviceFingerprint = Build.FINGERPRINT;
        deviceInfo.manufacturer = Build.MANUFACTURER;
        // Width and height are those of the current orientation, for example 1080x2340 in
        // portrait.
        deviceInfo.displaySize = metrics.widthPixels + "x" + metrics.heightPixels;
        deviceInfo.deviceDisplay = Build.DISPLAY;
        deviceInfo.deviceBoard = Build.BOARD;
        deviceInfo.appVersionName = getAppVersionName(context);
        deviceInfo.appVersionCode = getAppVersionCode(context);
        deviceInfo.logTime = System.currentTimeMillis();
        return deviceInfo;
    }

    /**
     * A random id made on first use and kept in the preferences, so it stays the same for this
     * installation.
     */
    public static synchronized String getDeviceToken(Context context) {
        // Uses a separate preference file, so the token does not depend on the app's other
        // settings.
        SharedPreferences preferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences_device", Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_DEVICE_TOKEN, null);
        // synchronized makes concurrent first calls produce one token. apply saves it in the
        // background, but later reads already see the new value.
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        return token;
    }

    public static String getPrivacyPolicyText(Context context) {
        // Reads the whole asset as UTF-8; any read failure gives an empty string.
        try (InputStream in = context.getAssets().open(Env.PRIVACY_POLICY_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String getPublishChannel(Context context) {
        // Taken from the build flavor; context is not used.
        return BuildConfig.FLAVOR;
    }

    /**
     * The push alias is the id of the logged-in user, or null when nobody is logged in.
     */
    public static String getUserAlias(Context context) {
        return LoginHelper.getLoginUserId(context);
    }

    public static boolean installApk(Context context, File apkFile) {
        // The authority must match the FileProvider declared for this app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, "com.evtemex.jy.fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Returns false when no app on the device handles the package file.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean isNumber(String text) {
        // Only ASCII digits are accepted, with no sign, separator or decimal point. For example,
        // "0123" is true and "-1" is false.
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static String toBase64String(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Feed rows: 刚刚, N分钟前, N小时前, 昨天 HH:mm, then MM-dd HH:mm this year, else yyyy-MM-dd.
     */
    public static String toDynamicItemTimeDisplay(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future time gives a negative difference and also shows as just now.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Integer division: 90 seconds shows as 1 minute.
            return (diff / (60 * 1000L)) + "分钟前";
        }
        // Reached only after an hour has passed, so the hour count is at least 1. For example, 3 h
        // 20 min earlier today shows 3 hours.
        if (isToday(time)) {
            return (diff / (60 * 60 * 1000L)) + "小时前";
        }
        if (isYesterday(time)) {
            return "昨天 " + format("HH:mm", time);
        }
        return format(isThisYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd", time);
    }

    /**
     * List rows (followers, visitors): 今天 HH:mm, 昨天 HH:mm, MM-dd HH:mm this year, else yyyy-MM-dd.
     */
    public static String toItemTimeDisplay(long time) {
        if (isToday(time)) {
            return "今天 " + format("HH:mm", time);
        }
        if (isYesterday(time)) {
            return "昨天 " + format("HH:mm", time);
        }
        return format(isThisYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd", time);
    }

    /**
     * Conversation rows: HH:mm today, 昨天, MM-dd this year, else yyyy-MM-dd.
     */
    public static String toMessageTimeDisplay(long time) {
        if (isToday(time)) {
            return format("HH:mm", time);
        }
        if (isYesterday(time)) {
            return "昨天";
        }
        return format(isThisYear(time) ? "MM-dd" : "yyyy-MM-dd", time);
    }

    private static String format(String pattern, long time) {
        // A new formatter on each call, because SimpleDateFormat keeps state and is not
        // thread-safe. It uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static boolean isToday(long time) {
        return isSameDay(Calendar.getInstance(), time);
    }

    private static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar handles the rollover, so on 1 January the result is 31 December of the previous
        // year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday, time);
    }

    private static boolean isThisYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    private static boolean isSameDay(Calendar day, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Compares year and day of year, not a 24-hour span, so 23:59 and 00:01 count as different
        // days.
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
