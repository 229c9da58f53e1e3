/*
 * An SQLiteOpenHelper at version 1 that adds recovery to opening the writable database and checks
 * the schema on every open. A failed open records its time in the owner's sessionTable. Later
 * calls within one hour then throw at once without touching the disk. After that hour, a failure
 * deletes the database file and retries once. onOpen runs upgradeTable over fourteen tables,
 * onCreate only adjusts file permissions, and version changes do nothing. All state lives in the
 * owning AppDataStore, which supplies the context, the logger, the failure timestamp and the
 * column arrays.
 */
package app.measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

import stringtable.StringDecoder;

public final class DatabaseHelper2 extends SQLiteOpenHelper {
    /**
     * Holds the shared state this helper reads and writes, above all sessionTable.lastFailureTime,
     * which is also cleared here after a successful retry.
     */
    public final AppDataStore owner;

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        // Fails fast with a NullPointerException if the owner has no context, before any logger or
        // clock call needs it.
        Objects.requireNonNull(this.owner.context);
        // Zero means no failure is recorded. Any other value is the elapsedRealtime of the last
        // failed open.
        long lastFailureTime = this.owner.sessionTable.lastFailureTime;
        // After a failed open, no new attempt is made for an hour
        if (lastFailureTime != 0L && this.owner.sessionTable.clock.elapsedRealtime() - this.owner.sessionTable.lastFailureTime < 3600000L) {
            // Example: a failure at 1,000,000 ms and a call at 2,000,000 ms give a difference of
            // 1,000,000, which is below 3,600,000, so this throws. Because elapsedRealtime is
            // monotonic, changing the wall clock cannot shorten the wait.
            throw new SQLiteException(StringDecoder.decode("", ""));
        }
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            // The time is stamped before recovery starts, so if the retry below also fails, the
            // one-hour block is already in place.
            this.owner.sessionTable.lastFailureTime = this.owner.sessionTable.clock.elapsedRealtime();
            this.owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            Objects.requireNonNull(this.owner.context);
            String name = StringDecoder.decode("", "");
            // delete returns false when the file is missing or cannot be removed. That is only
            // logged, and the retry still goes ahead.
            if (!this.owner.context.context.getDatabasePath(name).delete()) {
                this.owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), name);
            }
            try {
                // When the old file was removed, this open creates a new file, which triggers
                // onCreate before onOpen.
                SQLiteDatabase writableDatabase = super.getWritableDatabase();
                // A successful retry clears the timestamp, so the next failure is not blocked by
                // an old one.
                this.owner.sessionTable.lastFailureTime = 0L;
                return writableDatabase;
            } catch (SQLiteException e2) {
                this.owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), e2);
                // The error is rethrown to the caller, and the timestamp set above stays, which
                // blocks new attempts for an hour.
                throw e2;
            }
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        // This runs on every open, so tables are checked even without a version bump. Some calls
        // pass null where others pass a column array from AppDataStore.
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.metadataColumns);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.pendingTableNames);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.eventColumns);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.userColumns);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.sessionTableNames);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.appColumns);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.eventQueryColumns);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), AppDataStore.sessionQueryColumns);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
    }

    public DatabaseHelper2(AppDataStore appDataStore, Context context) {
        // Passing a null cursor factory selects the framework default. Version 1 is fixed, so
        // onUpgrade is never reached through a version change.
        super(context, StringDecoder.decode("", ""), null, 1);
        this.owner = appDataStore;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // The framework calls this only when the database file is newly created, including after
        // the delete-and-retry path above.
        DatabaseUtils.fixDatabasePermissions(this.owner.context.getLogger(), database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int i, int i2) {
    }
}
