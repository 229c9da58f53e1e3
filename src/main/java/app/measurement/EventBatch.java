/*
 * Gathers events into one batch bounded by hour, by total serialized size and by count, reading
 * the size and count limits from ConfigRegistry on every add.
 */
package app.measurement;

import java.util.ArrayList;
import app.expr.EventBundleData;
import app.expr.EventProto;

public final class EventBatch {
    public EventProto session;
    public final EventProcessor owner;
    public ArrayList events;
    public ArrayList timestamps;
    public long totalCost;

    public final boolean tryAdd(long timestampMs, EventBundleData eventData) {
        if (events == null) {
            events = new ArrayList();
        }
        if (timestamps == null) {
            timestamps = new ArrayList();
        }
        // An event joins only if it falls in the same whole hour as the first event, counting
        // timestamps in milliseconds: 7,200,000 and 10,799,999 both give hour 2, while 10,800,000
        // gives 3.
        if (!events.isEmpty() && ((EventBundleData) events.get(0)).getTimestamp() / 1000 / 60 / 60 != eventData.getTimestamp() / 1000 / 60 / 60) {
            return false;
        }
        long cost = totalCost + eventData.getSerializedSize();
        EventProcessor t = owner;
        t.getConfig();
        // The running size must stay strictly below the chunk limit, and a negative limit counts
        // as 0, which rejects everything; a rejected event leaves the batch unchanged.
        if (cost >= ((long) Math.max(0, ((Integer) ConfigRegistry.chunkSizeBytes.resolve(null)).intValue()))) {
            return false;
        }
        totalCost = cost;
        events.add(eventData);
        timestamps.add(Long.valueOf(timestampMs));
        t.getConfig();
        // After adding, false means the batch is now full, not that the event was refused: with
        // requestLimit 3 the third add stores the event and returns false. A limit below 1 counts
        // as 1.
        if (events.size() < Math.max(1, ((Integer) ConfigRegistry.requestLimit.resolve(null)).intValue())) {
            return true;
        }
        return false;
    }

    public EventBatch(EventProcessor t) {
        this.owner = t;
    }
}
