/*
 * Hands out two executors: one runs tasks one at a time on a single background thread, and one
 * posts tasks to the Android main looper. Both are held in static fields, so every instance
 * returns the same two executors.
 */
package com.evtemex.jy;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Executors of the whole application: disk IO and the main thread.
 * Every ViewModel and service builds its own Dagger component and so its own AppExecutors; the
 * pools are static, so all instances share the same threads.
 */
@Singleton
public class AppExecutors {

    /**
     * A single worker thread runs disk tasks strictly in the order they are submitted, so two
     * writes never overlap, but one long task delays every later one.
     */
    private static final Executor DISK_IO = Executors.newSingleThreadExecutor();

    private static final Executor MAIN_THREAD = new MainThreadExecutor();

    @Inject
    public AppExecutors() {
    }

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor mainThread() {
        return MAIN_THREAD;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // post queues the command on the main looper and returns at once, so the command runs
            // later even when execute is called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
