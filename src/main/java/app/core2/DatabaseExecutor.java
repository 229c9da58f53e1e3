package app.core2;

/**
 * Runs callbacks with a writable database on a {@link FutureExecutor}.
 */
public final class DatabaseExecutor {

    /**
     * Opens the writable database on the executor and hands it to the callback.
     */
    public void runWithDatabase(JsonWriter2 dbCallback) {
        FutureExecutor cachedExecutorService = executor;
        DatabaseHelper cesDb = database;

        Futures.addCallback(
            cachedExecutorService.submitTask(() -> cesDb.getWritableDatabase()),
            new DatabaseCallback(dbCallback),
            cachedExecutorService);
    }

    public final FutureExecutor executor;
    public final DatabaseHelper database;

    public DatabaseExecutor(DatabaseHelper openHelper, FutureExecutor executor) {
        this.database = openHelper;
        this.executor = executor;
    }
}
