package app.core2;

import java.util.HashSet;

/**
 * What the signals reporter reports from: the transfer stats gathered since the last report (taken and cleared
 * under the lock), the frame statistics, where the signals come from, and the session's entries.
 */
public class SignalStore {
    public final Object lock = new Object();
    public final HashSet pending = new HashSet();
    public final HashSet entries = new HashSet();
    public final FrameStats frameStats;
    public final SignalSnapshot snapshot;

    public SignalStore(FrameStats frameStats, SignalSnapshot snapshot) {
        this.frameStats = frameStats;
        this.snapshot = snapshot;
    }
}
