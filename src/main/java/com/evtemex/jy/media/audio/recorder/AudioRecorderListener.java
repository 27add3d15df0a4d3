/*
 * Callbacks a recorder uses to report start and stop, raw data and file results, live samples,
 * volume, elapsed time and errors.
 */
package com.evtemex.jy.media.audio.recorder;

public interface AudioRecorderListener {
    void onStartRecording();

    void onStopRecording();

    /**
     * 音频数据回调
     */
    void onRecordDataCompleted(byte[] data);

    /**
     * 生成文件完毕后的回调
     */
    void onRecordFileCompleted(String wavPath);

    /**
     * Reports that producing the file at wavPath failed.
     */
    void onRecordFileError(String wavPath);

    /**
     * 录音中的音频数据回调
     */
    void onRecordingDataOnWorkerThread(short[] data, int size);

    /**
     * Live sample callback like the worker-thread one, taking the same kind of buffer and count.
     */
    void onRecordingData(short[] data, int size);

    /**
     * 录音中的音量大小回调
     */
    void onRecordingVolume(int volume);

    /**
     * 录音中的时长回调
     */
    void onRecordingTime(long duration);

    /**
     * 录音的错误回调
     */
    void onRecordError(int errorCode, String errorMessage);
}
