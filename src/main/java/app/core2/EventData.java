/*
 * Static SQLite helpers for a record table and a blob table, plus small index and compare-and-set
 * utilities; every table, column and SQL text comes from the string table. Blobs are written with
 * an update-then-insert upsert and read back as parsed event protos, skipping rows that fail to
 * parse. The int and long readers share queryByType, which picks a selection argument by type and
 * returns an open cursor that they close. The singleton also acts as an Accepter that destroys the
 * lifecycle listener it is given.
 */
package app.core2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.stringtable.MessageBuilder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class EventData implements Accepter {
    public static final EventData INSTANCE = new EventData();

    public static final FallbackHolder fallback = new FallbackHolder(0);

    /**
     * Adds a row for the id with the second value set to 0; the row id returned by insert is not
     * used.
     */
    public static void insertRecord(SQLiteDatabase db, String id) {
        ContentValues values = new ContentValues();
        values.put(MessageBuilder.decode("", ""), id);
        values.put(MessageBuilder.decode("", ""), 0);
        db.insert(MessageBuilder.decode("", ""), null, values);
    }

    /**
     * Sets the value back to 0 on rows matching the selection, with the id bound as its only
     * argument; if no row matches, nothing changes.
     */
    public static void resetFlag(SQLiteDatabase db, String id) {
        ContentValues values = new ContentValues();
        values.put(MessageBuilder.decode("", ""), 0);
        String[] args = {id};
        db.update(MessageBuilder.decode("", ""), values,
                MessageBuilder.decode("", ""), args);
    }

    /**
     * Reverses mapIndex on its results: 2 maps back to 0 and 7 maps back to 5. Input 1 is rejected
     * with an exception, while 0 yields -2.
     */
    public static int toIndex(int i) {
        if (i == 1) {
            throw new IllegalArgumentException(MessageBuilder.decode("",
                    ""));
        }
        return i - 2;
    }

    // Retries the swap while the field still holds the expected value.
    public static boolean casUntilChanged(AtomicReferenceFieldUpdater updater, Object holder, Object expected, Object update) {
        while (true) {
            if (updater.compareAndSet(holder, expected, update)) {
                return true;
            }
            // A failed swap is retried only while the field still reads as expected. Once it holds
            // anything else, another writer has won and false is returned.
            if (updater.get(holder) != expected) {
                return false;
            }
        }
    }

    /**
     * Shifts 0 to 5 up by two, so 3 becomes 5; every other input, negative ones included, maps to
     * 0.
     */
    public static int mapIndex(int i) {
        switch (i) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * With shouldAdd false, only the first statement runs. Otherwise a different statement runs,
     * followed by a third one only when hasColumn is false.
     */
    public static void migrateSchema(SQLiteDatabase db, boolean hasColumn, boolean shouldAdd) {
        if (!shouldAdd) {
            Object[] args = {MessageBuilder.decode("", "")};
            db.execSQL(String.format(MessageBuilder.decode("",
                    ""), args));
            return;
        }
        Object[] args = {MessageBuilder.decode("", "")};
        db.execSQL(String.format(MessageBuilder.decode("",
                ""), args));
        if (!hasColumn) {
            Object[] args1 = {MessageBuilder.decode("", "")};
            db.execSQL(String.format(MessageBuilder.decode("",
                    ""), args1));
        }
    }

    /**
     * Upsert: it tries an update keyed by the id and inserts the same values only when no row
     * changed, so saving an existing id replaces its stored blob.
     */
    public static void saveBlob(SQLiteDatabase db, long id, byte[] data) {
        ContentValues values = new ContentValues();
        values.put(MessageBuilder.decode("", ""), id);
        values.put(MessageBuilder.decode("", ""), data);
        String[] args = {String.valueOf(id)};
        int count = db.update(MessageBuilder.decode("", ""), values,
                MessageBuilder.decode("", ""), args);
        if (count == 0) {
            db.insert(MessageBuilder.decode("", ""), null, values);
        }
    }

    /**
     * Loads every blob row. A blob that fails to parse is logged and skipped, so the list can be
     * shorter than the row count.
     */
    public static ArrayList readAllBlobs(SQLiteDatabase db) {
        ArrayList results = new ArrayList();
        String[] columns = {MessageBuilder.decode("", "")};
        Cursor cursor = db.query(MessageBuilder.decode("", ""), columns, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow(MessageBuilder.decode("",
                    "")));
            try {
                EventProto parsed = EventProto.parseFrom(blob);
                results.add(parsed);
            } catch (InvalidProtocolException e) {
                Logger2.errorChunked(MessageBuilder.decode("",
                        ""));
                Logger2.errorChunked(e.getMessage());
            }
        }
        cursor.close();
        return results;
    }

    /**
     * Types 0, 1 and 2 each bind their own selection argument, and any other type uses the default
     * one. The caller owns the returned cursor and must close it.
     */
    public static Cursor queryByType(SQLiteDatabase db, int type) {
        String[] columns = {MessageBuilder.decode("", "")};
        String selection = MessageBuilder.decode("", "");
        String[] args;
        switch (type) {
            case 0:
                args = new String[]{MessageBuilder.decode("", "")};
                break;
            case 1:
                args = new String[]{MessageBuilder.decode("", "")};
                break;
            case 2:
                args = new String[]{MessageBuilder.decode("", "")};
                break;
            default:
                args = new String[]{MessageBuilder.decode("", "")};
                break;
        }
        return db.query(MessageBuilder.decode("", ""), columns, selection, args,
                null, null, null);
    }

    /**
     * Type 2 returns 0 without querying. Otherwise only the first row's value is read, and an
     * empty result gives 0.
     */
    public static int queryIntColumn(SQLiteDatabase db, int type) {
        int value = 0;
        if (type == 2) {
            return 0;
        }
        Cursor cursor = queryByType(db, type);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow(MessageBuilder.decode("",
                    "")));
        }
        cursor.close();
        return value;
    }

    /**
     * Always queries with type 2 and returns the first row's value as a long, or 0 when no row
     * matches.
     */
    public static long queryLongColumn(SQLiteDatabase db) {
        long value = 0L;
        Cursor cursor = queryByType(db, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getLong(cursor.getColumnIndexOrThrow(MessageBuilder.decode("",
                    "")));
        }
        cursor.close();
        return value;
    }

    /**
     * Any argument that is not a LifecycleListener fails with a ClassCastException.
     */
    @Override
    public void accept(Object future) {
        ((LifecycleListener) future).onDestroy();
    }
}
