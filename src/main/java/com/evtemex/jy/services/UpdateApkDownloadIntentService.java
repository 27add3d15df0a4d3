/*
 * Downloads an update APK from a URL into the app's external Downloads folder and then has Utils
 * install it. startActionDownloadApk packs the version and URL into an Intent, which
 * onHandleIntent passes to the download handler on the worker thread.
 */
package com.evtemex.jy.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.net.URL;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

public class UpdateApkDownloadIntentService extends IntentService {
    private static final String ACTION_DOWNLOAD_APK = "com.evtemex.jy.services.action.FOO";

    private static final String EXTRA_VERSION = "com.evtemex.jy.services.extra.PARAM1";
    private static final String EXTRA_APK_URL = "com.evtemex.jy.services.extra.PARAM2";

    private static final String TAG = "UpdateApkDownloadIntentService";

    public UpdateApkDownloadIntentService() {
        super("UpdateApkDownloadIntentService");
    }

    public static void startActionDownloadApk(Context context, String version, String apkUrl) {
        Intent intent = new Intent(context, UpdateApkDownloadIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_APK);
        intent.putExtra(EXTRA_VERSION, version);
        intent.putExtra(EXTRA_APK_URL, apkUrl);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD_APK.equals(action)) {
                final String version = intent.getStringExtra(EXTRA_VERSION);
                final String apkUrl = intent.getStringExtra(EXTRA_APK_URL);
                handleActionDownloadApkFile(version, apkUrl);
            }
        }
    }

    private void handleActionDownloadApkFile(String version, String apkUrl) {
        XLog.d(TAG, "apk url - {}", apkUrl);

        File downloadFolder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The version becomes part of the file name, so version 2.1 gives jy-2.1.apk. A null
        // version puts the text null into the name.
        String apkFileName = String.format(Locale.CHINA, "jy-%s.apk", version);
        File apkFile = new File(downloadFolder, apkFileName);

        try {
            // A version containing path parts such as ../ resolves outside the folder, so the
            // download is skipped.
            if (!isInsideFolder(downloadFolder, apkFile)) {
                XLog.e(TAG, "APK文件名无效 - {}", apkFileName);
                return;
            }
            // Timeouts are in milliseconds: 30 000 to connect and 1 800 000 (30 minutes) to read.
            // An existing file with the same name is overwritten.
            FileUtils.copyURLToFile(new URL(apkUrl), apkFile, 30 * 1000, 30 * 60 * 1000);
            XLog.d(TAG, "APK文件下载完毕 - {}", apkFile.getAbsolutePath());

            boolean result = Utils.installApk(this.getApplicationContext(), apkFile);
            XLog.d(TAG, "安装APK，结果：{}", result);
        } catch (Exception e) {
            // Any failure, such as a malformed URL, a timeout or an I/O error, is logged at debug
            // level and swallowed, and installation is not attempted.
            XLog.d(TAG, "下载APK文件出现异常", e);
        }
    }

    private static boolean isInsideFolder(File folder, File file) throws java.io.IOException {
        File base = (folder != null ? folder : new File("")).getCanonicalFile();
        File parent = file.getCanonicalFile().getParentFile();
        // True only when the file's canonical parent equals the canonical folder, so a file in a
        // subfolder counts as outside. A null parent also counts as outside.
        return parent != null && parent.equals(base);
    }
}
