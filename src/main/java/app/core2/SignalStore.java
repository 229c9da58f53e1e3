package app.core2;

import java.util.HashSet;

/**
 * What the signals reporter reports from: the transfer stats gathered since the last report (taken and cleared
 * under the lock), the frame statistics, where the signals come from, and the session's entries. It is the
 * aggregator its transfer stats report to (SessionFactory hands the session state to each TransferStats).
 */
public class SignalStore extends StatsAggregator {
    public final HashSet pending = new HashSet();
    public final HashSet entries = new HashSet();
    public final FrameStats frameStats;
    public final SignalSnapshot snapshot;

    public SignalStore(FrameStats frameStats, SignalSnapshot snapshot) {
        super(new EventCounters());
        this.frameStats = frameStats;
        this.snapshot = snapshot;
    }
}
