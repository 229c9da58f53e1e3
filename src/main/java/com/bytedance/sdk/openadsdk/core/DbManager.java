/*
 * Opens one SQLite file for the whole process; every caller gets the same helper, and the tables
 * are left to the stores that use it.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ad SDK's own database file, opened once per process; the stores that use it make their tables.
 */
public class DbManager {

    private static final String DB_NAME = "ad_sdk.db";
    private static volatile DbManager instance;
    private final SQLiteOpenHelper helper;

    private DbManager(Context context) {
        // Schema version 1 with empty create and upgrade hooks, so opening never makes or changes
        // a table by itself.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Double-checked locking on the volatile field builds the manager once; the context of later
     * calls is ignored.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The file is opened, and created if absent, on the first call, not when the manager is built.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
