/*
 * Supplies the event-log component with one lazily opened SQLite database and the names of its
 * tables.
 */
package com.bytedance.sdk.openadsdk.report2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.event.log.db.AppConfig;
import com.bytedance.sdk.component.event.log.util.EventLogger;
import com.bytedance.sdk.openadsdk.core.DbManager;

import strings.StringDecoder;

public class DatabaseHolder implements AppConfig {

    public static final DatabaseHolder instance = new DatabaseHolder();

    /**
     * volatile so that the double-checked lock in getDatabase publishes a fully set reference to
     * other threads.
     */
    private volatile SQLiteDatabase database;

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // The first call opens the database through DbManager; later calls return the cached one
        // and ignore the context they pass.
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    database = DbManager.getInstance(context).getDatabase();
                    EventLogger.debug(StringDecoder.decode("", ""));
                }
            }
        }
        return database;
    }

    @Override
    public String getEventTableName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getStatsTableName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getRealtimeTableName() {
        // Returns null here and in getTraceTableName, so these two table kinds get no name.
        return null;
    }

    @Override
    public String getAdTableName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getLogTableName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getTraceTableName() {
        return null;
    }
}
