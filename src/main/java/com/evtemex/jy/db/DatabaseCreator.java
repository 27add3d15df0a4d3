/*
 * Lazily builds one AppDatabase for the process and keeps it in a static field, so every caller of
 * getInstance shares the same Room instance and its connections.
 */
package com.evtemex.jy.db;

import android.content.Context;

import androidx.room.Room;

public class DatabaseCreator {

    private static final Object LOCK = new Object();

    private final AppDatabase appDatabase;

    private static DatabaseCreator databaseCreator;

    public static synchronized DatabaseCreator getInstance(Context context) {
        if (databaseCreator == null) {
            synchronized (LOCK) {
                if (databaseCreator == null) {
                    databaseCreator = new DatabaseCreator(context);
                }
            }
        }
        return databaseCreator;
    }

    private DatabaseCreator(Context context) {
        // The application context keeps the database from holding an Activity. The builder never
        // calls allowMainThreadQueries, so synchronous DAO methods must run off the main thread.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class, AppDatabase.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

}
