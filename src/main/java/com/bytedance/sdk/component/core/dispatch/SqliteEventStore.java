/*
 * Persists EventRecord rows in one SQLite table through DbUtils, giving EventDispatcher its load,
 * insert, update and delete operations. Each record is stored as its id, URL, an encrypt flag and
 * a retry count, and update and delete find the row by id. All four operations are synchronized on
 * the store instance, so tasks sharing one store run them one at a time.
 */
package com.bytedance.sdk.component.core.dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.cache3.DbUtils;

import java.util.LinkedList;
import java.util.List;

public class SqliteEventStore implements EventStore {

    /**
     * Passed to every DbUtils call; not checked for null here.
     */
    private Context context;

    public SqliteEventStore(Context context) {
        this.context = context;
    }

    @Override
    public synchronized List<EventRecord> loadAll() {
        // A missing cursor yields an empty list, never null; rows keep cursor order.
        List<EventRecord> list = new LinkedList<>();

        Cursor cursor = DbUtils.query(context, StringTable.StringDecoder.decode("", ""), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringTable.StringDecoder.decode("", "")));
                    String data = cursor.getString(cursor.getColumnIndex(StringTable.StringDecoder.decode("", "")));
                    // insert and update store the flag as 1 or 0; any positive value reads back as
                    // true.
                    boolean isEncrypt = cursor.getInt(cursor.getColumnIndex(StringTable.StringDecoder.decode("", "")))>0;
                    int retryTime = cursor.getInt(cursor.getColumnIndex(StringTable.StringDecoder.decode("", "")));

                    EventRecord event = new EventRecord(id, data, isEncrypt, retryTime);

                    list.add(event);
                }
            } catch (Throwable ignored) {
                // a broken row ends the read; the records loaded so far are returned
            } finally {
                // Closed in finally so the cursor is released even when a row fails to read.
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public synchronized void insert(EventRecord event) {
        ContentValues values = new ContentValues();
        values.put(StringTable.StringDecoder.decode("", ""), event.getId());
        values.put(StringTable.StringDecoder.decode("", ""), event.getUrl());
        // The boolean goes in as 1 or 0, matching the greater-than-zero test in loadAll.
        values.put(StringTable.StringDecoder.decode("", ""), Integer.valueOf(event.isEncrypt() ? 1 : 0));
        values.put(StringTable.StringDecoder.decode("", ""), event.getRetryCount());

        DbUtils.insert(context, StringTable.StringDecoder.decode("", ""), values);
    }

    @Override
    public synchronized void update(EventRecord event) {
        ContentValues values = new ContentValues();
        values.put(StringTable.StringDecoder.decode("", ""), event.getId());
        values.put(StringTable.StringDecoder.decode("", ""), event.getUrl());
        values.put(StringTable.StringDecoder.decode("", ""), Integer.valueOf(event.isEncrypt() ? 1 : 0));
        values.put(StringTable.StringDecoder.decode("", ""), event.getRetryCount());

        // The id is bound as a selection argument rather than joined into the where text.
        DbUtils.update(this.context, StringTable.StringDecoder.decode("", ""), values, StringTable.StringDecoder.decode("", ""), new String[]{event.getId()});
    }

    @Override
    public synchronized void delete(EventRecord event) {
        // Removes the row with this record's id; EventDispatcher calls it on success and when the
        // attempts run out.
        DbUtils.delete(this.context, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), new String[]{event.getId()});
    }

    /**
     * Joins twelve StringTable fragments into one string and returns it; nothing here runs it
     * against the database.
     */
    public static String buildSchema() {
        return StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "") + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "") + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "") + StringTable.StringDecoder.decode("", "")
                + StringTable.StringDecoder.decode("", "");
    }
}
