package app.core2;

import java.util.HashSet;
import java.util.Set;

/** The banner refresh timers that are running; a banner that goes away takes its timer off, which stops it. */
public final class TimerManager {
    public final Set<RefreshTimer> timers = new HashSet<>();

    public final synchronized void add(RefreshTimer timer) {
        timers.add(timer);
    }

    public final synchronized void remove(RefreshTimer timer) {
        timers.remove(timer);
        timer.cancel();
    }
}
