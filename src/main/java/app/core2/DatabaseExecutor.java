package app.core2;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Runs callbacks with a writable database on a {@link ListeningExecutorService}.
 */
public final class DatabaseExecutor {

    /**
     * Opens the writable database on the executor and hands it to the callback.
     */
    public void runWithDatabase(JsonWriter2 dbCallback) {
        ListeningExecutorService cachedExecutorService = executor;
        SQLiteOpenHelper cesDb = database;

        Futures.addCallback(
            cachedExecutorService.submitTask(() -> cesDb.getWritableDatabase()),
            new SchemaCallback(dbCallback),
            cachedExecutorService);
    }

    public final ListeningExecutorService executor;
    public final SQLiteOpenHelper database;

    public DatabaseExecutor(SQLiteOpenHelper openHelper, ListeningExecutorService executor) {
        this.database = openHelper;
        this.executor = executor;
    }
}
