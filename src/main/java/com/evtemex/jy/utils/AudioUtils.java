/*
 * Reads an audio file's length through MediaPlayer and turns milliseconds into whole seconds,
 * rounding any remainder up. The File overloads pass the absolute path to the private reader, and
 * the seconds variant feeds that result into the converter.
 */
package com.evtemex.jy.utils;

import android.media.MediaPlayer;

import java.io.File;

public class AudioUtils {

    /**
     * 语音文件单位转秒
     */
    public static int audioDuration2Second(int duration) {
        // 毫秒
        int ms = duration % 1000;
        // 秒
        int second = duration / 1000;
        // 取整数位
        // 向上取整
        if (0 != ms) {
            // Leftover milliseconds count as a full second, so 2500 gives 2 plus 1 = 3, while 2000
            // stays 2.
            second += 1;
        }
        return second;
    }

    /**
     * 获得file音频文件时长
     *
     * @return 毫秒
     */
    public static int getAudioDuration(File file) {
        return getAudioDuration(file.getAbsolutePath());
    }

    /**
     * 获得file音频文件时长
     *
     * @param file 音频文件
     * @return 秒
     */
    public static int getAudioDurationSeconds(File file) {
        return audioDuration2Second(getAudioDuration(file));
    }

    /**
     * 获得音频文件时长
     *
     * @param filePath 音频文件路径
     * @return 毫秒
     */
    private static int getAudioDuration(String filePath) {
        // Stays 0 when any step below throws, so an unreadable file reports 0 ms and therefore 0
        // seconds.
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.stop();
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally frees the native player whether preparing succeeded or failed.
            mediaPlayer.release();
        }
        return duration;
    }
}
