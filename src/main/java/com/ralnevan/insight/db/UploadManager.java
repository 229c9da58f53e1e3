/*
 * Keeps one lazily created instance whose DatabaseHelper is built from InsightCore's context;
 * isRecorded and add each fetch the writable database and hand it, with the key or record, to a
 * CrashRecordTable.
 */
package com.ralnevan.insight.db;

import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.db.model.CrashRecord;
import com.ralnevan.insight.db.table.CrashRecordTable;

/**
 * Remembers in the reporter's database the crash folders that were uploaded but could not be deleted.
 */
public final class UploadManager {
    private static volatile UploadManager instance;

    private final DatabaseHelper helper;
    private final CrashRecordTable table = new CrashRecordTable();

    private UploadManager() {
        helper = new DatabaseHelper(InsightCore.getContext());
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock see the fully
     * built instance.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    public boolean isRecorded(String key) {
        return table.hasRecord(database(), key);
    }

    public void add(CrashRecord record) {
        table.insert(database(), record);
    }

    /**
     * Any failure opening the database yields null, and that null is passed on to the table.
     */
    private SQLiteDatabase database() {
        try {
            return helper.getWritableDatabase();
        } catch (Throwable e) {
            return null;
        }
    }
}
