package app.core2;

import java.util.LinkedHashMap;

/**
 * Gathers the transfer stats of each request, the latest state of each by its name, and the event counts; its
 * counter hands out the requests' ids.
 */
public class StatsAggregator {
    public final Object lock = new Object();
    public final EventCounters counters;
    public final IdCounter counter = new IdCounter();
    public final LinkedHashMap latest = new LinkedHashMap();

    public StatsAggregator(EventCounters counters) {
        this.counters = counters;
    }

    public final void update(TransferStats stats) {
        synchronized (this.lock) {
            this.latest.put(stats.name, stats);
        }
    }
}
