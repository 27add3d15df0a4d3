/*
 * Base for work that returns no result: execute hands the subclass's process method to the disk
 * I/O executor.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;

public abstract class ExecuteResource {
    private final AppExecutors appExecutors;


    ExecuteResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    protected void execute() {
        appExecutors.diskIO().execute(this::process);
    }

    protected abstract void process();
}
