/*
 * Keeps a running count that goes up in onActivityStarted and down in onActivityStopped. The other
 * lifecycle callbacks do nothing, and getActivities reads the count, which is zero when no
 * activity is started.
 */
package com.evtemex.jy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Counts the activities that are started and not yet stopped, so the application knows whether
 * any of its UI is showing.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts at 0. It matches the number of started activities only if this object is registered
     * before any activity starts; a stop without a recorded start would push it below zero. It is
     * a plain int with no synchronization, so it relies on the lifecycle callbacks arriving on one
     * thread.
     */
    private int activities;

    public int getActivities() {
        return activities;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activities++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activities--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
