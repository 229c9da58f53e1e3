/*
 * Keeps SQLite tables in step with an expected column layout and narrows a database file's
 * permissions to its owner. upgradeTable creates a missing table, requires a set of columns and
 * adds optional ones through paired statements, then logs any leftover columns.
 * fixDatabasePermissions strips read and write access from everyone, then grants it back to the
 * owner only.
 */
package app.measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;

public final class DatabaseUtils {
    // Creates the table when it is missing, then checks its required columns and adds the optional ones
    public static void upgradeTable(Logger2 logger, SQLiteDatabase dbConnection, String table, String columnName, String script, String[] columns) throws SQLiteException {
        if (logger == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        Cursor cursor = null;
        boolean tableExists = false;
        try {
            String[] selectionColumns = new String[]{StringDecoder.decode("", "")};
            cursor = dbConnection.query(StringDecoder.decode("", ""),
                    selectionColumns, StringDecoder.decode("", ""), new String[]{table}, null, null, null);
            // A first row from the lookup, filtered by the table name, means the table exists. A
            // failed lookup is only logged and leaves tableExists false, so the create statement
            // passed as columnName runs next.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            logger.warnLogger.log(StringDecoder.decode("", ""), table, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (!tableExists) {
            dbConnection.execSQL(columnName);
        }

        try {
            HashSet desiredColumns = new HashSet();
            // Only the column names of this result are read; the cursor is closed even when
            // reading them throws.
            Cursor columnCursor = dbConnection.rawQuery(StringDecoder.decode("", "") + table + StringDecoder.decode("", ""), null);
            try {
                Collections.addAll(desiredColumns, columnCursor.getColumnNames());
            } finally {
                columnCursor.close();
            }

            // Each name split out of script is removed from the set. A name that is absent aborts
            // with an SQLiteException, which the catch below logs and rethrows.
            for (String column : script.split(StringDecoder.decode("", ""))) {
                if (!desiredColumns.remove(column)) {
                    throw new SQLiteException(StringDecoder.decode("", "") + table + StringDecoder.decode("", "") + column);
                }
            }

            // Pairs of column name and the statement that adds it
            if (columns != null) {
                // A pair whose name is already present is just removed from the set; otherwise its
                // statement runs to add the column.
                for (int i = 0; i < columns.length; i += 2) {
                    if (!desiredColumns.remove(columns[i])) {
                        dbConnection.execSQL(columns[i + 1]);
                    }
                }
            }

            // Whatever is left matched neither the required nor the optional names; it is only
            // warned about and never dropped.
            if (!desiredColumns.isEmpty()) {
                logger.warnLogger.log(StringDecoder.decode("", ""), table,
                        TextUtils.join(StringDecoder.decode("", ""), desiredColumns));
            }
        } catch (SQLiteException e) {
            logger.errorLogger.log(StringDecoder.decode("", ""), table);
            throw e;
        }
    }

    public static void fixDatabasePermissions(Logger2 logger, SQLiteDatabase database) {
        if (logger == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else {
            String path = database.getPath();

            File file = new File(path);
            // Order matters: access is first cleared for everyone, then granted to the owner
            // alone. Each failed change is logged and the method carries on.
            if (!file.setReadable(false, false)) {
                logger.warnLogger.log(StringDecoder.decode("", ""));
            }

            if (!file.setWritable(false, false)) {
                logger.warnLogger.log(StringDecoder.decode("", ""));
            }

            if (!file.setReadable(true, true)) {
                logger.warnLogger.log(StringDecoder.decode("", ""));
            }

            if (!file.setWritable(true, true)) {
                logger.warnLogger.log(StringDecoder.decode("", ""));
            }

        }
    }
}
