/*
 * Acts as the DbProvider that hands out one shared SQLiteDatabase, opened lazily through
 * DbOpenHelper, along with fixed decoded names for the database path, database, key and table. It
 * reports null for both the backup path and the password.
 */
package com.bytedance.sdk.component.cache3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.core.log.Logger2;
import com.bytedance.sdk.component.stats.dispatch.storage.DbProvider;
import com.bytedance.sdk.component.strings.StringDecoder;

public class DbConfig implements DbProvider {
    /**
     * Shared instance; the opened handle is stored in this object, so every caller that goes
     * through instance gets the same connection.
     */
    public static final DbConfig instance = new DbConfig();
    /**
     * volatile so that the unlocked first null check sees a handle that another thread fully
     * published under the lock.
     */
    private volatile SQLiteDatabase database;

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Double-checked locking means only the first call opens the database, and it uses that
        // call's context. Later calls return the cached handle whatever context they pass.
        if (this.database == null) {
            synchronized (this) {
                if (this.database == null) {
                    this.database = new DbOpenHelper(context).getWritableDatabase();
                    Logger2.debug(StringDecoder.decode("", ""));
                }
            }
        }
        return this.database;
    }

    @Override
    public String getDbPath() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getBackupPath() {
        return null;
    }

    @Override
    public String getDbName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getDbPassword() {
        return null;
    }

    @Override
    public String getKeyName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public String getTableName() {
        return StringDecoder.decode("", "");
    }
}
