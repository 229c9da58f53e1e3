/*
 * Holds timing and byte counters plus a list of click records for one named transfer, and exports
 * them as a Bundle. toBundle copies the name, tag, five counters and one nested Bundle per record
 * while holding the monitor. The snapshot is therefore consistent with any writer that locks the
 * same monitor.
 */
package app.core2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

import app.strings.StringTable;
import app.time.Clock;

public final class TransferStats {

    public final Object monitor = new Object();
    /**
     * The time fields start at -1, meaning not yet recorded. The byte and click counts start at
     * zero.
     */
    @GuardedBy("lock")
    public long lastSentTime = -1;
    @GuardedBy("lock")
    public long lastReceivedTime = -1;
    @GuardedBy("lock")
    public long totalBytes = 0;
    @GuardedBy("lock")
    public long firstTime = -1;
    @GuardedBy("lock")
    public long lastTime = -1;
    @GuardedBy("lock")
    public long requestTime = -1;
    /**
     * Holds ClickRecord items, and each is exported with its start and end time.
     */
    @GuardedBy("lock")
    public final LinkedList entries;
    public final StatsAggregator aggregator;
    @GuardedBy("lock")
    public long clickCount = 0;
    public final String name;
    public final String tag;
    public final Clock clock;

    public TransferStats(Clock clock, StatsAggregator aggregator, String str, String str2) {
        this.clock = clock;
        this.aggregator = aggregator;
        this.name = str;
        this.tag = str2;
        this.entries = new LinkedList();
    }

    public final Bundle toBundle() {
        synchronized (this.monitor) {
            Bundle bundle = new Bundle();
            bundle.putString(StringTable.lookup("", ""), this.name);
            bundle.putString(StringTable.lookup("", ""), this.tag);
            // A fixed false here and a fixed -1 below are written into every bundle, whatever the
            // state.
            bundle.putBoolean(StringTable.lookup("", ""), false);
            bundle.putLong(StringTable.lookup("", ""), this.firstTime);
            bundle.putLong(StringTable.lookup("", ""), this.lastTime);
            bundle.putLong(StringTable.lookup("", ""), this.lastSentTime);
            bundle.putLong(StringTable.lookup("", ""), this.lastReceivedTime);
            bundle.putLong(StringTable.lookup("", ""), this.totalBytes);
            bundle.putLong(StringTable.lookup("", ""), -1);
            ArrayList arrayList = new ArrayList();
            // The walk runs inside the synchronized block, so writers that take the monitor cannot
            // change the list during the export.
            for (ClickRecord next : (LinkedList<ClickRecord>) this.entries) {
                Objects.requireNonNull(next);
                Bundle bundle2 = new Bundle();
                bundle2.putLong(StringTable.lookup("", ""), next.startTime);
                bundle2.putLong(StringTable.lookup("", ""), next.endTime);
                arrayList.add(bundle2);
            }
            // An empty record list still yields an empty array list under the key, not a missing
            // entry.
            bundle.putParcelableArrayList(StringTable.lookup("", ""), arrayList);
            return bundle;
        }
    }
}
