package app.core2;

import android.database.sqlite.SQLiteDatabase;

/** Sends the offline pings that are ready through the URL pinger (a step of the offline-ping database). */
public class FlushTask implements JsonWriter2 {
    public final Clock pinger;
    public final int reason;

    public FlushTask(Clock pinger, int reason) {
        this.pinger = pinger;
        this.reason = reason;
    }

    @Override
    public Object write(Object db) {
        OfflinePingStore.sync((SQLiteDatabase) db, pinger);
        return null;
    }
}
