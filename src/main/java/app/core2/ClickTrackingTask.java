package app.core2;

import android.database.sqlite.SQLiteDatabase;

/** A click on a placement while offline pings are restricted: marks its pings ready and sends them (offline-ping step). */
public class ClickTrackingTask implements JsonWriter2 {
    public final OfflinePingStore store;
    public final Clock pinger;
    public final String placement;

    public ClickTrackingTask(OfflinePingStore store, Clock pinger, String placement) {
        this.store = store;
        this.pinger = pinger;
        this.placement = placement;
    }

    @Override
    public Object write(Object db) {
        OfflinePingStore.markReady((SQLiteDatabase) db, placement);
        OfflinePingStore.sync((SQLiteDatabase) db, pinger);
        return null;
    }
}
