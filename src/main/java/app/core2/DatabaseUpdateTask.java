/*
 * Runnable that sets one column to 1 in rows selected by the given table string, then passes the
 * database and callback to OfflinePingStore.sync.
 */
package app.core2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUpdateTask implements Runnable {
    public final Clock callback;
    public final SQLiteDatabase database;
    public final String table;

    public DatabaseUpdateTask(final SQLiteDatabase database, final String table, final Clock callback) {
        this.database = database;
        this.table = table;
        this.callback = callback;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put(StringTable.MessageBuilder.decode("", ""), Integer.valueOf(1));
        // The table field is the selection argument; the name of the table being updated comes
        // from a decoded string.
        database.update(StringTable.MessageBuilder.decode("", ""), values,
                StringTable.MessageBuilder.decode("", ""), new String[] {table});
        // Sync runs after the update, on the same thread.
        OfflinePingStore.sync(database, callback);
    }
}
