/*
 * Records labelled timing splits and writes them to the debug log once. addSplit stores the
 * caller's CPU time with the current elapsedRealtime. dump marks the log finished, logs the total
 * span from first to last split, then logs each split's gap from the one before. After dump,
 * addSplit throws IllegalStateException, and finalize dumps and logs an error for any log that was
 * never dumped.
 */
package app.core2;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import app.strings.StringTable;

public final class TimingLog {
    public static final boolean DEBUG;
    public final ArrayList entries;
    public boolean finished;

    static {
        // Copied from DebugLog.debuggable once, when the class loads.
        DEBUG = DebugLog.debuggable;
    }

    public TimingLog() {
        this.entries = new ArrayList();
        this.finished = false;
    }

    public final synchronized void addSplit(String label, long cpuTime) {
        if (this.finished) {
            throw new IllegalStateException(StringTable.decode("", ""));
        }
        this.entries.add(new TimingEntry(label, cpuTime, SystemClock.elapsedRealtime()));
    }

    public final synchronized void dump(String tag) {
        // The log counts as finished even when nothing is printed below.
        this.finished = true;
        int size = this.entries.size();
        long total = 0L;
        if (size != 0) {
            long firstTime = ((TimingEntry) this.entries.get(0)).timestamp;
            final ArrayList list = this.entries;
            total = ((TimingEntry) list.get(list.size() - 1)).timestamp - firstTime;
        }
        // Fewer than two splits, or equal first and last timestamps, give a total of zero, and
        // nothing is logged. Example: splits at 100, 130 and 175 ms log a total of 75, then gaps
        // of 0, 30 and 45.
        if (total <= 0L) {
            return;
        }
        long previous = ((TimingEntry) this.entries.get(0)).timestamp;
        final Object[] summaryArgs = {total, tag};
        DebugLog.logDebug(StringTable.decode("", ""), summaryArgs);
        final Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            final TimingEntry entry = (TimingEntry) iterator.next();
            // The first entry's gap is 0 because previous starts at that entry's own timestamp.
            final long delta = entry.timestamp - previous;
            final Object[] entryArgs = {delta, entry.cpuTime, entry.label};
            DebugLog.logDebug(StringTable.decode("", ""), entryArgs);
            previous = entry.timestamp;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        if (!this.finished) {
            this.dump(StringTable.decode("", ""));
            DebugLog.logError(StringTable.decode("", ""));
        }
    }
}
