/*
 * Wraps a lazily fetched SQLiteDatabase in SafeDatabase, whose synchronized methods each reopen
 * the connection if needed and then insert, batch insert, update, delete, query or run raw SQL. A
 * failure is swallowed and replaced by a neutral result (-1, 0 or an EmptyCursor) unless the
 * calling thread has a transaction open, in which case it is rethrown. insertAll opens such a
 * transaction itself, so errors after it begins propagate and the batch is rolled back.
 */
package com.bytedance.sdk.component.cache3;

import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.SdkManager;
import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.strings.StringDecoder;

import java.util.List;

import org.json.JSONObject;

class SqlStore {
    private Context appContext;
    private SafeDatabase database;

    public SqlStore(Context context) {
        try {
            // If context is null, the exception is swallowed and database stays null, so
            // getDatabase then returns null.
            this.appContext = context.getApplicationContext();
            if (this.database == null) {
                this.database = new SafeDatabase();
            }
        } catch (Throwable e) {
        }
    }

    public SafeDatabase getDatabase() {
        return this.database;
    }

    /**
     * Wraps the shared database. Failures are swallowed unless a transaction
     * is open, in which case they are rethrown to the caller.
     */
    public class SafeDatabase {
        /**
         * volatile so that the unlocked check in ensureOpen sees a handle published under the
         * lock.
         */
        private volatile SQLiteDatabase db = null;

        public SafeDatabase() {
        }

        private void ensureOpen() {
            try {
                SQLiteDatabase current = this.db;
                // Reopens when the handle is missing or has been closed. The second check under
                // the lock stops two threads from fetching it twice.
                if (current == null || !current.isOpen()) {
                    synchronized (this) {
                        SQLiteDatabase latest = this.db;
                        if (latest == null || !latest.isOpen()) {
                            // Uses the SdkManager context and DbProvider, not the appContext held
                            // by the enclosing SqlStore.
                            this.db = SdkManager.getInstance().getDbProvider().getDatabase(SdkManager.getInstance().getContext());
                            // Turns off SQLiteDatabase's own locking. Calls through this wrapper
                            // are serialized by its synchronized methods.
                            this.db.setLockingEnabled(false);
                            Logger2.debug(StringDecoder.decode("", ""));
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                // Outside a transaction the failure is swallowed and db may stay null. The
                // caller's next db call then throws and lands in that caller's own catch.
                if (isInTransaction()) {
                    throw t;
                }
            }
        }

        private synchronized boolean isInTransaction() {
            // False while no handle has been obtained yet.
            return this.db != null && this.db.inTransaction();
        }

        public synchronized void execSql(String sql) throws SQLException {
            try {
                ensureOpen();
                this.db.execSQL(sql);
            } catch (Throwable t) {
                if (isInTransaction()) {
                    throw t;
                }
            }
        }

        public synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
            Cursor cursor;
            try {
                ensureOpen();
                cursor = this.db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
            } catch (Throwable t) {
                t.printStackTrace();
                // The fallback is built before the transaction check and is used only when the
                // failure is swallowed, so callers get a cursor with no rows instead of null.
                EmptyCursor emptyCursor = new EmptyCursor();
                if (isInTransaction()) {
                    throw t;
                }
                cursor = emptyCursor;
            }
            return cursor;
        }

        /**
         * Returns the number of rows changed, or 0 on a swallowed failure. Only Exceptions are
         * caught here, so an Error thrown by the update propagates.
         */
        public synchronized int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            int updated = 0;
            try {
                ensureOpen();
                updated = this.db.update(table, values, whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
                if (isInTransaction()) {
                    throw e;
                }
            }
            return updated;
        }

        /**
         * Returns the new row id, or -1 when the insert fails outside a transaction.
         * SQLiteDatabase.insert also returns -1 on its own errors.
         */
        public synchronized long insert(String table, String nullColumnHack, ContentValues values) {
            long rowId = -1;
            try {
                ensureOpen();
                rowId = this.db.insert(table, nullColumnHack, values);
            } catch (Exception e) {
                e.printStackTrace();
                if (isInTransaction()) {
                    throw e;
                }
            }
            return rowId;
        }

        public synchronized void insertAll(String table, String nullColumnHack, List<CacheEntry> list) {
            try {
                try {
                    ensureOpen();
                    this.db.beginTransaction();
                    // One ContentValues is reused for every row and cleared after each entry that
                    // has JSON, so no column carries over into the next row.
                    ContentValues contentValues = new ContentValues();
                    for (int i = 0; i < list.size(); i++) {
                        CacheEntry cacheEntry = list.get(i);
                        if (cacheEntry != null) {
                            JSONObject json = cacheEntry.getJson();
                            if (json != null) {
                                contentValues.put(StringDecoder.decode("", ""), cacheEntry.getEntryKey());
                                // The JSON text passes through the SDK config's encrypt. An entry
                                // whose result is empty is skipped, though its key was already put
                                // and is cleared below.
                                String encoded = SdkManager.getInstance().getConfig().encrypt(json.toString());
                                if (!TextUtils.isEmpty(encoded)) {
                                    contentValues.put(StringDecoder.decode("", ""), encoded);
                                    // Each stored row gets the entry key, the encoded JSON, the
                                    // current time in milliseconds, and the fixed values 0 and 1
                                    // in the last two columns.
                                    contentValues.put(StringDecoder.decode("", ""), Long.valueOf(System.currentTimeMillis()));
                                    contentValues.put(StringDecoder.decode("", ""), 0);
                                    contentValues.put(StringDecoder.decode("", ""), 1);
                                    this.db.insert(table, nullColumnHack, contentValues);
                                }
                                contentValues.clear();
                            }
                        }
                    }
                    // Marks the batch for commit. Without this call, the endTransaction in finally
                    // rolls back every insert.
                    this.db.setTransactionSuccessful();
                    // The logged count is list.size(), not the rows written. For a list of 3 where
                    // one entry is null and one has null JSON, 3 is logged but only 1 row is
                    // inserted.
                    Logger2.infoTagged(StringDecoder.decode("", ""), table + StringDecoder.decode("", "") + list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Once beginTransaction has run this is true, so any failure in the loop is
                    // rethrown after finally rolls back the batch.
                    if (isInTransaction()) {
                        throw e;
                    }
                }
            } finally {
                // Ends the transaction whenever a handle exists, committing only if
                // setTransactionSuccessful was reached.
                SQLiteDatabase current = this.db;
                if (current != null) {
                    current.endTransaction();
                }
            }
        }

        /**
         * Returns the number of rows deleted, or 0 when a failure is swallowed.
         */
        public synchronized int delete(String table, String whereClause, String[] whereArgs) {
            int deleted = 0;
            try {
                ensureOpen();
                deleted = this.db.delete(table, whereClause, whereArgs);
            } catch (Exception e) {
                e.printStackTrace();
                if (isInTransaction()) {
                    throw e;
                }
            }
            return deleted;
        }
    }

    /** Returned in place of a real cursor when a query fails. */
    public class EmptyCursor extends AbstractCursor {
        /**
         * Private, so only code inside SqlStore can create one. As an inner class, it also needs
         * an enclosing SqlStore.
         */
        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            // With a count of 0, AbstractCursor's moveToFirst and moveToNext return false, so
            // loops over this cursor run zero times.
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int column) {
            return null;
        }

        @Override
        public short getShort(int column) {
            return (short) 0;
        }

        @Override
        public int getInt(int column) {
            return 0;
        }

        @Override
        public long getLong(int column) {
            return 0L;
        }

        @Override
        public float getFloat(int column) {
            return 0.0f;
        }

        @Override
        public double getDouble(int column) {
            return 0.0d;
        }

        @Override
        public boolean isNull(int column) {
            // Every column reads as null, which matches getString returning null.
            return true;
        }
    }
}
