// Stands in for the Pangle event-log SDK's database provider (com.bytedance.sdk.component.stats.dispatch.storage),
// not in the project: the type the host's database config (cache3.DbConfig) implements.
package com.bytedance.sdk.component.stats.dispatch.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Where the event log keeps its events: the open database and its names. */
public interface DbProvider {

    SQLiteDatabase getDatabase(Context context);

    String getDbPath();

    String getBackupPath();

    String getDbName();

    String getDbPassword();

    String getKeyName();

    String getTableName();
}
