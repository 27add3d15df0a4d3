/*
 * Reads a video's length with the platform metadata retriever and turns millisecond times into
 * clock text; both helpers are static and keep no state.
 */
package com.evtemex.jy.utils;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class VideoUtils {
    /**
     * Duration of a video file in milliseconds; 0 when it cannot be read.
     */
    public static int getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing key gives 0; text that is not a decimal integer throws, and the catch
            // below turns that into 0 as well.
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Runs after either return, so the retriever is released on every path.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getStringForTime(long ms) {
        // Integer division drops leftover milliseconds: 3,725,999 ms gives 3725 s, so 5 s, 2 min
        // and 1 h, printed as "1:02:05"; 59,999 ms prints "00:59".
        long totalSeconds = ms / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
