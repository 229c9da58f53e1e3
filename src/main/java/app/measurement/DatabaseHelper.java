/*
 * Opens the measurement SQLite database at schema version 1 and recovers from open failures by
 * deleting the file and retrying once. onCreate and onOpen pass the database to DatabaseUtils. The
 * owning RecordStore supplies the logger and Android context used throughout.
 */
package app.measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.strings.StringDecoder;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final RecordStore owner;

    public DatabaseHelper(RecordStore recordStore, Context context) {
        super(context, StringDecoder.decode("", ""), null, 1);
        this.owner = recordStore;
    }

    /**
     * A locked database is rethrown unchanged. Any other SQLiteException triggers one
     * delete-and-retry, and if the retry also fails it is logged and null is returned, so callers
     * must handle a null database.
     */
    @Override
    public final SQLiteDatabase getWritableDatabase() throws SQLiteException {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException e) {
            throw e;
        } catch (SQLiteException unused) {
            this.owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""));
            // Null check on the services instance
            this.owner.context.getClass();
            // Delete the database file and try to open it once more
            String databaseName = StringDecoder.decode("", "");
            // A failed delete is only logged; the retry below still runs.
            if (!this.owner.context.context.getDatabasePath(databaseName).delete()) {
                this.owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), databaseName);
            }
            try {
                return super.getWritableDatabase();
            } catch (SQLiteException retryError) {
                this.owner.context.getLogger().errorLogger.log(StringDecoder.decode("", ""), retryError);
                return null;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        DatabaseUtils.fixDatabasePermissions(this.owner.context.getLogger(), database);
    }

    /**
     * The upgrade and downgrade hooks are empty, so a version change leaves the schema as it is.
     * Overriding onDowngrade also stops the SQLiteOpenHelper default from throwing on a downgrade.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        // Runs on every open, not only on creation, so the upgradeTable pass also applies to
        // databases that already exist.
        DatabaseUtils.upgradeTable(this.owner.context.getLogger(), database, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), null);
    }
}
