package app.measurement;

import app.expr.EventBundleData;
import app.expr.EventProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the queued events of one bundle as AppDataStore reads them: events of the same hour, while the bundle
 * stays under the configured size and event count; the rows taken are kept for deletion once uploaded.
 */
public final class EventBundleCallback {
    public final EventProcessor owner;
    public EventProto bundle;
    public List<Long> rowIds;
    public List<EventBundleData> events;
    public long size;

    public EventBundleCallback(EventProcessor owner) {
        this.owner = owner;
    }

    public final boolean onEvent(long rowId, EventBundleData event) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (this.rowIds == null) {
            this.rowIds = new ArrayList<>();
        }
        if (!this.events.isEmpty() && this.events.get(0).getTimestamp() / 3600000L != event.getTimestamp() / 3600000L) {
            return false;
        }
        long newSize = this.size + event.getSerializedSize();
        if (newSize >= Math.max(0, ((Integer) ConfigRegistry.chunkSizeBytes.resolve(null)).intValue())) {
            return false;
        }
        this.size = newSize;
        this.events.add(event);
        this.rowIds.add(rowId);
        return this.events.size() < Math.max(1, ((Integer) ConfigRegistry.requestLimit.resolve(null)).intValue());
    }
}
