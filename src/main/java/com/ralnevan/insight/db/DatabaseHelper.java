/*
 * Opens a SQLite database at schema version 1, with a name taken from a decoded string, and builds
 * the crash record table through CrashRecordTable.createTable the first time the database is
 * created.
 */
package com.ralnevan.insight.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevan.insight.db.table.CrashRecordTable;

import strings.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {


    public DatabaseHelper(Context context) {
        super(context, StringDecoder.decode("", ""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new CrashRecordTable().createTable(db);
    }

    /**
     * Upgrades do nothing, so raising the version passed to the constructor leaves existing tables
     * and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
