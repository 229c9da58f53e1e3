/*
 * Joins the playlist's child timelines end to end into one timeline. The constructor walks the
 * holders once and stores, for each child, its timeline, its uid, and how many windows and periods
 * come before it. Window and period lookups use those prefix counts to find the owning child, ask
 * that child with a local index, then shift the child's answer back to global indices and pair its
 * uids with the child's uid. Shuffled first and last windows follow the shuffle order's
 * permutation over whole children.
 */
package app.core2;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;

/** The playlist's timeline: its media sources' timelines one after another, each period and window uid paired with its source's uid. */
public final class TimelineImpl extends Timeline {
    public final Timeline[] periods;
    public final Object[] uids;
    public final int[] firstWindowIndices;
    public final int[] firstPeriodIndices;
    /**
     * Maps each child's uid to its position, so getIndexOfPeriod can reach a child without
     * scanning.
     */
    public final HashMap<Object, Integer> childIndexByUid;
    public final ShuffleOrder shuffleOrder;
    public final int windowCount;
    public final int periodCount;

    /**
     * Each holder must be a ManagedSessionState; its lock is the child's uid and its delegate's
     * timeline is the child's timeline.
     */
    public TimelineImpl(List holders, ShuffleOrder shuffleOrder) {
        int count = holders.size();
        this.shuffleOrder = shuffleOrder;
        this.periods = new Timeline[count];
        this.uids = new Object[count];
        this.firstWindowIndices = new int[count];
        this.firstPeriodIndices = new int[count];
        this.childIndexByUid = new HashMap<>();
        int windows = 0;
        int periodTotal = 0;
        for (int i = 0; i < count; i++) {
            ManagedSessionState holder = (ManagedSessionState) holders.get(i);
            this.periods[i] = holder.delegate.timeline;
            this.uids[i] = holder.lock;
            // Prefix sums: a child's first global window and period index are the totals of all
            // earlier children.
            this.firstWindowIndices[i] = windows;
            this.firstPeriodIndices[i] = periodTotal;
            this.childIndexByUid.put(holder.lock, i);
            windows += this.periods[i].getWindowCount();
            periodTotal += this.periods[i].getPeriodCount();
        }
        this.windowCount = windows;
        this.periodCount = periodTotal;
    }

    /**
     * Scans forward while the next child starts at or before windowIndex. With window counts 2, 0,
     * 3 the starts are [0, 2, 2], so index 2 passes the empty child and lands on child 2.
     */
    public final int childIndexByWindowIndex(int windowIndex) {
        int child = 0;
        while (child + 1 < firstWindowIndices.length && firstWindowIndices[child + 1] <= windowIndex) {
            child++;
        }
        return child;
    }

    public final int childIndexByPeriodIndex(int periodIndex) {
        int child = 0;
        while (child + 1 < firstPeriodIndices.length && firstPeriodIndices[child + 1] <= periodIndex) {
            child++;
        }
        return child;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }

    @Override
    public final TimelineWindow getWindow(int index, TimelineWindow timelineWindow, long offset) {
        int child = childIndexByWindowIndex(index);
        // Fills timelineWindow with local values, which the next lines then turn into global ones.
        periods[child].getWindow(index - firstWindowIndices[child], timelineWindow, offset);
        timelineWindow.uid = Pair.create(uids[child], timelineWindow.uid);
        timelineWindow.firstPeriodIndex += firstPeriodIndices[child];
        timelineWindow.lastPeriodIndex += firstPeriodIndices[child];
        return timelineWindow;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo periodInfo, boolean withUid) {
        int child = childIndexByPeriodIndex(index);
        periods[child].getPeriod(index - firstPeriodIndices[child], periodInfo, withUid);
        // The window index is shifted to a global one; the uid is paired only when withUid asks
        // for it.
        periodInfo.windowIndex += firstWindowIndices[child];
        if (withUid) {
            periodInfo.windowUid = Pair.create(uids[child], periodInfo.windowUid);
        }
        return periodInfo;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Returns -1 when the uid is not a Pair, its first part names no child, or the child does
        // not know its second part.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) uid;
        Integer child = childIndexByUid.get(pair.first);
        if (child == null) {
            return -1;
        }
        int index = periods[child].getIndexOfPeriod(pair.second);
        return index == -1 ? -1 : firstPeriodIndices[child] + index;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        int child = childIndexByPeriodIndex(index);
        return Pair.create(uids[child], periods[child].getUidOfPeriod(index - firstPeriodIndices[child]));
    }

    @Override
    public final int getFirstWindowIndex(boolean alternateOrder) {
        // The permutation is used only for the alternate order, and only when it covers exactly
        // one entry per child; otherwise the base class decides.
        if (!alternateOrder || shuffleOrder == null || shuffleOrder.permutation.length != periods.length) {
            return super.getFirstWindowIndex(alternateOrder);
        }
        // Skips empty children in shuffled order; returns -1 when every child is empty.
        for (int child : shuffleOrder.permutation) {
            if (!periods[child].isEmpty()) {
                return firstWindowIndices[child] + periods[child].getFirstWindowIndex(true);
            }
        }
        return -1;
    }

    @Override
    public final int getLastWindowIndex(boolean alternateOrder) {
        if (!alternateOrder || shuffleOrder == null || shuffleOrder.permutation.length != periods.length) {
            return super.getLastWindowIndex(alternateOrder);
        }
        for (int i = shuffleOrder.permutation.length - 1; i >= 0; i--) {
            int child = shuffleOrder.permutation[i];
            if (!periods[child].isEmpty()) {
                return firstWindowIndices[child] + periods[child].getLastWindowIndex(true);
            }
        }
        return -1;
    }
}
