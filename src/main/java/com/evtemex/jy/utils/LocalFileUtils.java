/*
 * Picks and creates the app's storage folders and writes chat media into them. A root folder comes
 * from getAppDirectory, MicroMsg sits under it with Audio and Image beneath, and each level is
 * created on demand and marked with a .nomedia file. Folder lookups return null when a folder
 * cannot be made. Download and save helpers build a file in those folders and write to it,
 * printing rather than throwing on failure. Camera support creates a timestamped JPEG in the app's
 * external pictures folder and turns it into a Uri suited to the running API level.
 */
package com.evtemex.jy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.evtemex.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public class LocalFileUtils {

    private static final String tag = "LocalFileUtils";

    private static Uri getUriForExternalFile(Context context, File file) {
        // The authority must match a FileProvider declared for the app and the file must lie under
        // one of its configured paths, otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context,
                "com.evtemex.jy.fileprovider",
                file);
    }

    public static Uri createCameraPictureUri(Context context, File file) {
        // API 23 and below get a plain file Uri; from API 24 on, handing a file Uri to another app
        // throws FileUriExposedException, so newer levels get a content Uri.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ?
                Uri.fromFile(file) :
                getUriForExternalFile(context, file);
    }

    public static File createCameraPictureFile(Context context) {
        // Second-precision timestamp; createTempFile appends random digits after the JPEG_<stamp>_
        // prefix, so two calls in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        // Can be null when external storage is unavailable, and createTempFile then falls back to
        // the system temp directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the file could not be created.
        return image;
    }

    private static File getAppCacheDirectory(Context context) {
        // External cache is used when storage is mounted or built in; only removable, unmounted
        // storage falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    public static File copyToCacheDirectory(Context context, File file, String fileName) {
        File cacheDir = getAppCacheDirectory(context);
        // The new name keeps the source extension, so fileName "avatar" with source "x.png" gives
        // avatar.png in the cache folder, replacing any file already there.
        File cacheFile = new File(cacheDir, String.format(Locale.CHINA, "%s.%s", fileName, FilenameUtils.getExtension(file.getName())));
        try {
            FileUtils.copyFile(file, cacheFile);
        } catch (IOException e) {
            e.printStackTrace();
            // Null tells the caller the copy failed.
            return null;
        }
        return cacheFile;
    }

    private static File getAppDirectory(Context context) {
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // A folder named evtemex at the root of shared external storage; when that is
            // unavailable the internal cache directory serves as the root instead.
            file = new File(Environment.getExternalStorageDirectory(), "evtemex");
        } else {
            file = context.getCacheDir();
        }
        return file;
    }

    private static void createNoMediaFile(File dir) {
        // A .nomedia file tells the media scanner to skip this folder, keeping chat media out of
        // gallery apps.
        File noMediaFile = new File(dir, ".nomedia");
        if (!noMediaFile.exists()) {
            try {
                boolean ret = noMediaFile.createNewFile();
                // Creation failures are only logged or printed; callers still get their directory.
                XLog.d(tag, "create file - " + noMediaFile.getAbsolutePath() + ", ret - " + ret);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static File getMicroMsgDirectory(Context context) {
        File file = null;
        File appDirectory = getAppDirectory(context);
        File dir = new File(appDirectory, "MicroMsg");
        // mkdirs returns false both on failure and when the folder already exists, so the second
        // check tells the two apart; only a missing or non-directory path gives null.
        if (!dir.mkdirs()) {
            if (!dir.exists() || !dir.isDirectory()) {
                return null;
            }
        }
        file = dir;
        // Checked on each call, but the marker is created only when absent.
        createNoMediaFile(file);
        return file;
    }

    public static File getChatAudioDirectory(Context context) {
        File file = null;
        // Resolving the parent first also creates MicroMsg and its marker.
        File microMsgDirectory = getMicroMsgDirectory(context);
        File dir = new File(microMsgDirectory, "Audio");
        if (!dir.mkdirs()) {
            if (!dir.exists() || !dir.isDirectory()) {
                return null;
            }
        }
        file = dir;
        createNoMediaFile(file);
        return file;
    }

    public static File getChatImgDirectory(Context context) {
        File file = null;
        File microMsgDirectory = getMicroMsgDirectory(context);
        File dir = new File(microMsgDirectory, "Image");
        if (!dir.mkdirs()) {
            if (!dir.exists() || !dir.isDirectory()) {
                return null;
            }
        }
        file = dir;
        createNoMediaFile(file);
        return file;
    }

    public static File downloadMsgImgThumbFile(Context context, String imgThumbUrl) {
        File file = null;
        File chatImgDirectory = LocalFileUtils.getChatImgDirectory(context);
        // The local name is the URL's last path segment, so .../thumbs/a.jpg becomes a.jpg in the
        // Image folder and equal names map to the same path.
        file = new File(chatImgDirectory, FilenameUtils.getName(imgThumbUrl));
        try {
            // Errors are only printed, and the same File is returned whether or not the download
            // succeeded.
            Utils.downloadFile(imgThumbUrl, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File downloadMsgAudioFile(Context context, String audioUrl) {
        // Blank URLs return null before any folder is touched.
        if (StringUtils.isBlank(audioUrl)) {
            return null;
        }
        File file = null;
        File chatDirectory = LocalFileUtils.getChatAudioDirectory(context);
        file = new File(chatDirectory, FilenameUtils.getName(audioUrl));
        try {
            Utils.downloadFile(audioUrl, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File saveMsgImgThumbFile(Context context, Bitmap bitmap) {
        File file = null;
        // A random UUID name means each call writes a new file instead of replacing an earlier
        // thumbnail.
        String imgThumbFileName = String.format(Locale.CHINA, "%s.jpg", UUID.randomUUID().toString());
        File chatImgDirectory = LocalFileUtils.getChatImgDirectory(context);
        file = new File(chatImgDirectory, imgThumbFileName);
        try {
            // openOutputStream creates missing parent folders, and try-with-resources closes the
            // stream even when compress throws.
            try (OutputStream outputStream = FileUtils.openOutputStream(file)) {
                // Quality 100 is the least lossy JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File saveMsgVideoThumbFile(Context context, Bitmap bitmap) {
        File file = null;
        String videoThumbFileName = String.format(Locale.CHINA, "%s.jpg", UUID.randomUUID().toString());
        File chatImgDirectory = LocalFileUtils.getChatImgDirectory(context);
        // Video thumbnails share the Image folder and the UUID naming used for picture thumbnails.
        file = new File(chatImgDirectory, videoThumbFileName);
        try {
            try (OutputStream outputStream = FileUtils.openOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    // 电子签名文件
    public static File getSignFileDirectory(Context context) {
        File file = null;
        File appDirectory = getAppDirectory(context);
        // signFile sits directly under the app root rather than under MicroMsg, with the same
        // null-on-failure rule.
        File dir = new File(appDirectory, "signFile");
        if (!dir.mkdirs()) {
            if (!dir.exists() || !dir.isDirectory()) {
                return null;
            }
        }
        file = dir;
        createNoMediaFile(file);
        return file;
    }


    // 活动预览文件夹
    public static File getActiveFileDirectory(Context context) {
        File file = null;
        File appDirectory = getAppDirectory(context);
        File dir = new File(appDirectory, "signFile");
        if (!dir.mkdirs()) {
            if (!dir.exists() || !dir.isDirectory()) {
                return null;
            }
        }
        file = dir;
        createNoMediaFile(file);
        return file;
    }

}
