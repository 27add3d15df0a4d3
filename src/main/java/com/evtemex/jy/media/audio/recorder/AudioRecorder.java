package com.evtemex.jy.media.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records the microphone to an m4a (AAC) file with MediaRecorder. While recording, a worker thread
 * reads the peak amplitude every 50 ms and reports it as one sample (the signal's envelope) to
 * onRecordingDataOnWorkerThread, then on the main thread to onRecordingData, onRecordingTime and,
 * every volume interval, onRecordingVolume (0..90, in dB). All other callbacks arrive on the
 * thread that calls start()/stop(), the main thread; the stop and file callbacks are posted there
 * and so arrive after stop() returns. At the maximum time the recording stops by itself;
 * onRecordFileCompleted follows every successful stop.
 */
public class AudioRecorder {

    public static final int ERROR_START = 1;

    private static final long SAMPLE_INTERVAL = 50;

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String recordFilePath;

    private RecordConfig recordConfig = new RecordConfig();

    private AudioRecorderListener listener;

    /**
     * The recorder while recording, else null; guarded by this, so the sampler never touches a
     * released recorder.
     */
    private MediaRecorder mediaRecorder;

    public AudioRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    /**
     * Resets the settings to their defaults (60 s, volume every 200 ms) and returns them for
     * changing.
     */
    public RecordConfig setDefaultRecordConfig() {
        recordConfig = new RecordConfig();
        return recordConfig;
    }

    public void setAudioRecorderListener(AudioRecorderListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (isRecording()) {
            return;
        }
        MediaRecorder recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new MediaRecorder(context) : new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(64000);
            recorder.setOutputFile(recordFilePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            if (listener != null) {
                listener.onRecordError(ERROR_START, e.getMessage());
            }
            return;
        }
        synchronized (this) {
            mediaRecorder = recorder;
        }
        if (listener != null) {
            listener.onStartRecording();
        }
        final long startTime = SystemClock.elapsedRealtime();
        final RecordConfig config = recordConfig;
        new Thread(() -> sample(recorder, startTime, config), "AudioRecorder").start();
    }

    public void stop() {
        MediaRecorder recorder;
        synchronized (this) {
            recorder = mediaRecorder;
            mediaRecorder = null;
        }
        if (recorder == null) {
            return;
        }
        boolean saved;
        try {
            recorder.stop();
            saved = true;
        } catch (RuntimeException e) {
            // Thrown when no audio was captured, e.g. a stop right after the start.
            saved = false;
        }
        recorder.release();
        File file = new File(recordFilePath);
        if (!saved || file.length() == 0) {
            file.delete();
        }
        final AudioRecorderListener l = listener;
        final String path = recordFilePath;
        final boolean exists = file.exists();
        if (l != null) {
            mainHandler.post(() -> {
                l.onStopRecording();
                if (exists) {
                    l.onRecordFileCompleted(path);
                } else {
                    l.onRecordFileError(path);
                }
            });
        }
    }

    private synchronized boolean isRecording(MediaRecorder recorder) {
        return mediaRecorder == recorder;
    }

    private synchronized boolean isRecording() {
        return mediaRecorder != null;
    }

    private void sample(MediaRecorder recorder, long startTime, RecordConfig config) {
        long lastVolumeTime = 0;
        while (true) {
            SystemClock.sleep(SAMPLE_INTERVAL);
            final short[] data = new short[1];
            synchronized (this) {
                if (mediaRecorder != recorder) {
                    return;
                }
                data[0] = (short) Math.min(recorder.getMaxAmplitude(), Short.MAX_VALUE);
            }
            final long elapsed = SystemClock.elapsedRealtime() - startTime;
            final boolean reportVolume = elapsed - lastVolumeTime >= config.volumeInterval;
            if (reportVolume) {
                lastVolumeTime = elapsed;
            }
            final boolean timeUp = elapsed >= config.maxRecordTime;
            AudioRecorderListener l = listener;
            if (l != null) {
                l.onRecordingDataOnWorkerThread(data, data.length);
            }
            mainHandler.post(() -> {
                if (!isRecording(recorder)) {
                    return;
                }
                if (listener != null) {
                    listener.onRecordingData(data, data.length);
                    listener.onRecordingTime(elapsed);
                    if (reportVolume) {
                        listener.onRecordingVolume((int) (20 * Math.log10(Math.max(1, data[0]))));
                    }
                }
                if (timeUp) {
                    stop();
                }
            });
            if (timeUp) {
                return;
            }
        }
    }

    /**
     * Recording settings: the maximum length and how often the volume is reported, both in ms.
     */
    public static class RecordConfig {
        private long maxRecordTime = 60000;
        private long volumeInterval = 200;

        public RecordConfig setMaxRecordTime(long maxRecordTime) {
            this.maxRecordTime = maxRecordTime;
            return this;
        }

        public RecordConfig setVolumeInterval(long volumeInterval) {
            this.volumeInterval = volumeInterval;
            return this;
        }
    }
}
