/*
 * Static entry points for inserts, batch inserts, deletes, updates, queries and raw SQL on the
 * store obtained from SqlStoreProvider. Each method is synchronized on the DbUtils class and
 * rejects an empty table name, or a null payload where it has one, before touching the store. Any
 * Throwable from the store is turned into a debug log and a neutral result of 0, null or nothing.
 */
package com.bytedance.sdk.component.cache3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.event.core.model.CacheEntry;
import com.bytedance.sdk.component.strings.StringDecoder;

import java.util.List;

public class DbUtils {
    public static synchronized void insert(Context context, String table, ContentValues values) {
        if (values == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            // The row id the store returns is discarded, so callers cannot tell whether the row
            // was written.
            SqlStoreProvider.get(context).getDatabase().insert(table, null, values);
        } catch (Throwable t) {
            Logger2.debug(StringDecoder.decode("", ""));
        }
    }

    public static synchronized void insertAll(Context context, String table, List<CacheEntry> list) {
        if (list == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            // An exception that the store rethrows while its transaction is open ends up in this
            // catch and is only logged.
            SqlStoreProvider.get(context).getDatabase().insertAll(table, null, list);
        } catch (Throwable t) {
            Logger2.debug(StringDecoder.decode("", ""));
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when the table name is empty or the call throws.
     */
    public static synchronized int delete(Context context, String table, String whereClause, String[] whereArgs) {
        if (TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            Logger2.debug(StringDecoder.decode("", ""));
            return SqlStoreProvider.get(context).getDatabase().delete(table, whereClause, whereArgs);
        } catch (Throwable t) {
            Logger2.debug(StringDecoder.decode("", ""));
            return 0;
        }
    }

    public static synchronized int update(Context context, String table, ContentValues values, String whereClause, String[] whereArgs) {
        if (values == null || TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            // Returns the affected row count. A null values argument, an empty table name or a
            // failure also give 0, which callers cannot tell apart from no matching rows.
            return SqlStoreProvider.get(context).getDatabase().update(table, values, whereClause, whereArgs);
        } catch (Throwable t) {
            Logger2.debug(StringDecoder.decode("", ""));
            return 0;
        }
    }

    // groupBy and having are not forwarded to the query.
    public static synchronized Cursor query(Context context, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (TextUtils.isEmpty(table)) {
            return null;
        }
        try {
            // The caller owns the returned cursor and must close it. null means the table name was
            // empty or the call threw.
            return SqlStoreProvider.get(context).getDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
        } catch (Throwable t) {
            Logger2.debug(StringDecoder.decode("", ""));
            return null;
        }
    }

    // Executes a URI-encoded SQL statement.
    public static synchronized void removeByUri(Context context, String encodedSql) {
        if (TextUtils.isEmpty(encodedSql)) {
            return;
        }
        try {
            // Uri.decode turns percent-escapes back into characters before execution; for example,
            // %20 becomes a space.
            SqlStoreProvider.get(context).getDatabase().execSql(Uri.decode(encodedSql));
        } catch (Throwable t) {
            Logger2.debug(StringDecoder.decode("", ""));
        }
    }
}
