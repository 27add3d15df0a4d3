/*
 * Lists videos from the shared external media store that are MP4, 3GPP or MPEG and at most
 * 20971520 bytes, turning each row into a LocalVideoItem. The query picks a projection by API
 * level, reads the seven columns by position, builds a content Uri from each row id, and keeps
 * only rows with a nonzero duration. An exception stops the scan and returns whatever was
 * collected so far, and the cursor is closed either way.
 */
package com.evtemex.jy.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.evtemex.jy.beans.LocalVideoItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class LocalVideoUtils {

    /**
     * Used on API 29 (Q) and above; the loop reads positions 0 to 6 as path, name, date added, id,
     * MIME type, size and duration, so the order must not change.
     */
    private static String[] getProjections29() {
        return new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
    }

    /**
     * Used below API 29 and must keep the same column order as getProjections29.
     */
    private static String[] getProjections() {
        return new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };
    }

    /**
     * 获取本地视频
     */
    public static List<LocalVideoItem> getLocalVideoItems(Context context) {
        List<LocalVideoItem> localVideoItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 检索条件
            final String[] projections = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getProjections29() : getProjections();
            // 查询条件
            String selection = MediaStore.Video.Media.MIME_TYPE + " in(?, ?, ?) and "
                    + MediaStore.Video.Media.SIZE + " <= " + 20971520;
            // These fill the three placeholders of the MIME filter in order; the size bound is
            // written into the SQL text rather than passed as an argument.
            String[] selectionArgs = new String[]{"video/mp4", "video/3gpp", "video/mpeg"};
            // A null sort order leaves row order to the media provider.
            cursor = context.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projections, selection, selectionArgs, null);
            // Base for per-row content Uris: a row with id 42 gets /42 appended to this base.
            Uri videoUri = Uri.parse("content://media/external/video/media");
            // moveToFirst with a do-while assumes at least one row, so the count check guards the
            // loop.
            if (cursor != null && cursor.getCount() > 0) {
                // 读数据
                cursor.moveToFirst();
                String path;
                String name;
                long datetime;
                int id;
                String mineType;
                int size;
                long duration;
                do {
                    // getColumnIndexOrThrow throws when a column is missing, which ends the scan
                    // through the catch below.
                    path = cursor.getString(cursor.getColumnIndexOrThrow(projections[0]));
                    name = cursor.getString(cursor.getColumnIndexOrThrow(projections[1]));
                    datetime = cursor.getLong(cursor.getColumnIndexOrThrow(projections[2]));
                    id = cursor.getInt(cursor.getColumnIndexOrThrow(projections[3]));
                    mineType = cursor.getString(cursor.getColumnIndexOrThrow(projections[4]));
                    size = cursor.getInt(cursor.getColumnIndexOrThrow(projections[5]));
                    duration = cursor.getLong(cursor.getColumnIndexOrThrow(projections[6]));

                    LocalVideoItem localVideoItem= new LocalVideoItem();
                    localVideoItem.id = id;
                    localVideoItem.path = path;
                    localVideoItem.name=name;
                    // folderPath holds only the parent folder's name, so /sdcard/DCIM/Camera/a.mp4
                    // gives Camera.
                    localVideoItem.folderPath = FilenameUtils.getName(
                            FilenameUtils.getFullPathNoEndSeparator(localVideoItem.path));
                    localVideoItem.uri = Uri.withAppendedPath(videoUri, id + "");
                    // Thumbnails load from the same content Uri as the video itself.
                    localVideoItem.thumbUri = localVideoItem.uri;
                    localVideoItem.mineType = mineType;
                    localVideoItem.size = size;
                    localVideoItem.date = datetime;
                    localVideoItem.duration = duration;
                    // 时长为0的，无法播
                    if (0 != localVideoItem.duration) {
                        localVideoItems.add(localVideoItem);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Items added before the failure stay in the returned list.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return localVideoItems;
    }
}
