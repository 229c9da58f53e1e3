/*
 * Opens the version 1 SQLite database and builds its schema by running the SQL that five store
 * classes return. onCreate and onUpgrade both run createTables. When the stored version is higher
 * than the requested one, onUpgrade first drops every table that getTableNames lists, then
 * recreates the schema. Both callbacks swallow any Throwable.
 */
package com.bytedance.sdk.component.cache3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.core.dispatch.SqliteEventStore;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.cache.db.AdCacheStore;
import com.bytedance.sdk.component.cache.db.EventStore;
import com.bytedance.sdk.component.cache.db.SecondaryEventStore;
import com.bytedance.sdk.component.cache.db.TertiaryEventStore;
import com.bytedance.sdk.component.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

public class DbOpenHelper extends SQLiteOpenHelper {
    public final Context context;

    public DbOpenHelper(Context context) {
        // The cursor factory is null and the version is 1. SQLiteOpenHelper compares this version
        // with the one stored in the file to choose between onCreate and onUpgrade.
        super(context, StringDecoder.decode("", ""), null, 1);
        this.context = context;
    }

    private void createTables(SQLiteDatabase database) {
        Logger2.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The statements run in this order. If one throws, the ones after it are not executed, and
        // both callers swallow the exception.
        database.execSQL(EventStore.createTableSql());
        database.execSQL(SecondaryEventStore.createSecondaryTableSql());
        database.execSQL(AdCacheStore.createTableSql());
        database.execSQL(TertiaryEventStore.createTertiaryTableSql());
        database.execSQL(SqliteEventStore.buildSchema());
    }

    private void dropAllTables(SQLiteDatabase database) {
        ArrayList<String> tableNames = getTableNames(database);
        if (tableNames == null || tableNames.size() <= 0) {
            return;
        }
        // A format pattern that receives one table name per statement.
        String dropFormat = StringDecoder.decode("", "");
        Iterator<String> iterator = tableNames.iterator();
        while (iterator.hasNext()) {
            database.execSQL(String.format(dropFormat, iterator.next()));
        }
    }

    private ArrayList<String> getTableNames(SQLiteDatabase database) {
        ArrayList<String> tableNames = new ArrayList<>();
        try {
            // Column 0 of each result row is read as a table name.
            Cursor cursor = database.rawQuery(StringDecoder.decode("", ""), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    // These two names are skipped, so dropAllTables leaves those tables in place.
                    if (!name.equals(StringDecoder.decode("", "")) && !name.equals(StringDecoder.decode("", ""))) {
                        tableNames.add(name);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        // On any exception the names collected so far are returned, so the list is never null and
        // may be partial.
        return tableNames;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            Logger2.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + oldVersion + StringDecoder.decode("", "") + newVersion);
            // Example: a stored version of 2 with a requested version of 1 drops and recreates
            // every table, which loses their rows. A stored 1 with a requested 2 only runs
            // createTables over the existing tables.
            if (oldVersion > newVersion) {
                dropAllTables(database);
                createTables(database);
                Logger2.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
            createTables(database);
        } catch (Throwable t) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            // A failure is swallowed, so the file is still marked as version 1 and onCreate does
            // not run again for it, even if some tables were never created.
            createTables(database);
        } catch (Throwable t) {
        }
    }
}
