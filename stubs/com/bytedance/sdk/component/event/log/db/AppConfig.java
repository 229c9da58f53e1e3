// Stands in for the Pangle SDK's event-log storage contract (com.bytedance.sdk.component.event.log.db), not in the
// project: where the event log keeps its rows, the database and each kind's table (null for a kind not kept).
package com.bytedance.sdk.component.event.log.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface AppConfig {

    SQLiteDatabase getDatabase(Context context);

    String getEventTableName();

    String getStatsTableName();

    String getRealtimeTableName();

    String getAdTableName();

    String getLogTableName();

    String getTraceTableName();
}
