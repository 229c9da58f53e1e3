/*
 * Wraps another Timeline and answers each query by passing it straight through to the wrapped
 * timeline. Period lookup, period and window fetch, and period uid are left non-final, so
 * subclasses can change those answers. The window index, period index and count methods are final
 * and always reflect the wrapped timeline. The wrapper keeps no state of its own beyond the
 * reference.
 */
package app.core2;

/** Delegates every call to the wrapped timeline. */
public class ForwardingMediaTimeline extends Timeline {
    /**
     * Set once in the constructor and never checked, so a null timeline fails on the first call.
     */
    public final Timeline timeline;

    public ForwardingMediaTimeline(Timeline timeline2) {
        this.timeline = timeline2;
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override
    public final int getNextPeriodIndex(int i, int i2, boolean z) {
        return this.timeline.getNextPeriodIndex(i, i2, z);
    }

    @Override
    public PeriodInfo getPeriod(int index, PeriodInfo periodInfo, boolean withUid) {
        return this.timeline.getPeriod(index, periodInfo, withUid);
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow timelineWindow, long offset) {
        return this.timeline.getWindow(index, timelineWindow, offset);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int i) {
        return this.timeline.getPreviousWindowIndex(i);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
