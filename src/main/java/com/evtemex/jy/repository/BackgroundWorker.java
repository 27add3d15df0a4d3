/*
 * Runs a caller-supplied WorkerExecutor callback on the disk I/O executor; execute only hands the
 * work to that executor and returns nothing.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;

public class BackgroundWorker {
    private final AppExecutors appExecutors;
    private final WorkerExecutor workerExecutor;

    BackgroundWorker(AppExecutors appExecutors, WorkerExecutor workerExecutor) {
        this.appExecutors = appExecutors;
        this.workerExecutor = workerExecutor;
    }

    protected void execute() {
        appExecutors.diskIO().execute(this::process);
    }

    private void process() {
        workerExecutor.execute();
    }

    interface WorkerExecutor {
        void execute();
    }
}
