/*
 * Drops one key's items once their age reaches the time-to-live, and records every removal in the
 * stopwatch's snapshot; count reports how many items are left.
 */
package app.core2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import ads.webview.AppGlobals;

/** One key's slots in the ImpressionCache: up to capacity loaded ads, each dropped ttlMs after it was put in. */
public final class ImpressionEntry {
    public final LinkedList<TransferState> items = new LinkedList<>();
    public final int capacity;
    public final int ttlMs;
    public final Stopwatch stats = new Stopwatch();

    public ImpressionEntry(int capacity, int ttlMs) {
        this.capacity = capacity;
        this.ttlMs = ttlMs;
    }

    public final void purgeExpired() {
        Objects.requireNonNull(AppGlobals.INSTANCE.clock);
        long now = System.currentTimeMillis();
        for (Iterator<TransferState> it = this.items.iterator(); it.hasNext(); ) {
            // The test is >=, so an item exactly ttlMs old counts as expired: with ttlMs 1000, an
            // item with startTime 5000 goes once the clock reads 6000.
            if (now - it.next().startTime >= this.ttlMs) {
                it.remove();
                // The snapshot's count adds one per removed item, and changed marks that at least
                // one item went.
                this.stats.snapshot.changed = true;
                this.stats.snapshot.count++;
            }
        }
    }

    public final int count() {
        return this.items.size();
    }
}
