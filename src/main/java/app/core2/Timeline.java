/*
 * An abstract timeline of windows, each covering a run of periods from firstPeriodIndex to
 * lastPeriodIndex. Subclasses supply the counts, the lookups and the uids, and the base methods
 * derive navigation from them. First and last window indices are -1 when the timeline is empty.
 * Next indices follow a mode where 0 stops at the end, 1 repeats and 2 wraps. Window positions map
 * to a period uid and a clamped position. Callers pass reusable TimelineWindow and PeriodInfo
 * objects that the code reads back after the lookups. equals and hashCode compare windows, periods
 * and traversal order by content.
 */
package app.core2;

import android.util.Pair;

import java.util.Objects;

public abstract class Timeline {
    public static final EmptyTimeline EMPTY_VALUE = new EmptyTimeline();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract PeriodInfo getPeriod(int index, PeriodInfo periodInfo, boolean withUid);

    public abstract int getPeriodCount();

    public abstract TimelineWindow getWindow(int index, TimelineWindow timelineWindow, long offset);

    public abstract int getWindowCount();

    public abstract Object getUidOfPeriod(int index);

    /**
     * The alternateOrder flag is not used here; subclasses can override these index methods to use
     * it.
     */
    public int getFirstWindowIndex(boolean alternateOrder) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public int getLastWindowIndex(boolean alternateOrder) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    /**
     * If the period is not the last of its window, the result is just periodIndex + 1. Otherwise
     * it moves to the window that getNextPeriodIndex picks and returns that window's first period,
     * or -1 when there is no next window.
     */
    public final int getNextWindowIndex(int periodIndex, PeriodInfo periodInfo, TimelineWindow timelineWindow, int mode, boolean alternateOrder) {
        int windowIndex = getPeriod(periodIndex, periodInfo, false).windowIndex;
        if (getWindow(windowIndex, timelineWindow, 0).lastPeriodIndex != periodIndex) {
            return periodIndex + 1;
        }
        int nextPeriodIndex = getNextPeriodIndex(windowIndex, mode, alternateOrder);
        if (nextPeriodIndex == -1) {
            return -1;
        }
        return getWindow(nextPeriodIndex, timelineWindow, 0).firstPeriodIndex;
    }

    public int getPreviousWindowIndex(int windowIndex) {
        // Nothing wraps around here: the first window in default order has no predecessor and
        // yields -1.
        if (windowIndex == getFirstWindowIndex(false)) {
            return -1;
        }
        return windowIndex - 1;
    }

    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo periodInfo) {
        return getPeriod(getIndexOfPeriod(uid), periodInfo, true);
    }

    public final Pair<Object, Long> getPeriodPosition(TimelineWindow timelineWindow, PeriodInfo periodInfo, int windowIndex, long position) {
        Pair<Object, Long> periodPositionUs = getPeriodPositionUs(timelineWindow, periodInfo, windowIndex, position, 0);
        Objects.requireNonNull(periodPositionUs);
        return periodPositionUs;
    }

    public final Pair<Object, Long> getPeriodPositionUs(TimelineWindow timelineWindow, PeriodInfo periodInfo, int windowIndex, long requestedPosition, long offset) {
        long position = requestedPosition;
        Assertions.checkIndex(windowIndex, getWindowCount());
        getWindow(windowIndex, timelineWindow, offset);
        // A request of -9223372036854775807, which is Long.MIN_VALUE + 1, is replaced by the
        // window's default position.
        if (position == -9223372036854775807L) {
            Objects.requireNonNull(timelineWindow);
            position = timelineWindow.defaultPositionUs;
        }
        int periodIndex = timelineWindow.firstPeriodIndex;
        getPeriod(periodIndex, periodInfo, false);
        // The scan stops at the window's last period, or at once when the position is 0 or
        // negative. For a positive position it fetches the next period and advances one index per
        // pass.
        while (periodIndex < timelineWindow.lastPeriodIndex) {
            Objects.requireNonNull(periodInfo);
            if (position != 0) {
                Objects.requireNonNull(getPeriod(periodIndex + 1, periodInfo, false));
                if (position < 0) {
                    break;
                }
                periodIndex++;
            } else {
                break;
            }
        }
        getPeriod(periodIndex, periodInfo, true);
        Objects.requireNonNull(periodInfo);
        long duration = periodInfo.durationUs;
        // With a known duration the position is capped at duration - 1 and then floored at 0. For
        // example, 9000 with a duration of 5000 gives 4999, and -20 gives 0.
        if (duration != -9223372036854775807L) {
            position = Math.min(position, duration - 1);
        }
        long max = Math.max(0, position);
        Object uid = periodInfo.windowUid;
        Objects.requireNonNull(uid);
        return Pair.create(uid, Long.valueOf(max));
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int getNextPeriodIndex(int windowIndex, int mode, boolean alternateOrder) {
        // For example, with three windows, index 2 gives -1 in mode 0, 2 in mode 1 and 0 in mode
        // 2; any other mode throws IllegalStateException.
        if (mode != 0) {
            if (mode == 1) {
                return windowIndex;
            }
            if (mode == 2) {
                return windowIndex == getLastWindowIndex(alternateOrder) ? getFirstWindowIndex(alternateOrder) : windowIndex + 1;
            }
            throw new IllegalStateException();
        } else if (windowIndex == getLastWindowIndex(alternateOrder)) {
            return -1;
        } else {
            return windowIndex + 1;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Timeline)) {
            return false;
        }
        Timeline timeline = (Timeline) other;
        if (timeline.getWindowCount() != getWindowCount() || timeline.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        // Separate scratch objects for each side keep one timeline's lookups from overwriting the
        // other's results.
        TimelineWindow timelineWindow = new TimelineWindow();
        PeriodInfo periodInfo = new PeriodInfo();
        TimelineWindow timelineWindow2 = new TimelineWindow();
        PeriodInfo periodInfo2 = new PeriodInfo();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, timelineWindow, 0).equals(timeline.getWindow(i, timelineWindow2, 0))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, periodInfo, true).equals(timeline.getPeriod(i, periodInfo2, true))) {
                return false;
            }
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        if (firstWindowIndex != timeline.getFirstWindowIndex(true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(true);
        if (lastWindowIndex != timeline.getLastWindowIndex(true)) {
            return false;
        }
        // Walking from the first to the last window in alternate order must step through the same
        // indices on both timelines.
        while (firstWindowIndex != lastWindowIndex) {
            int nextPeriodIndex = getNextPeriodIndex(firstWindowIndex, 0, true);
            if (nextPeriodIndex != timeline.getNextPeriodIndex(firstWindowIndex, 0, true)) {
                return false;
            }
            firstWindowIndex = nextPeriodIndex;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TimelineWindow timelineWindow = new TimelineWindow();
        PeriodInfo periodInfo = new PeriodInfo();
        // The hash starts from the window count plus 217, then folds in each window, the period
        // count, each period and the traversal order, multiplying by 31 at each step.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, timelineWindow, 0).hashCode();
        }
        int periodCount = (windowCount * 31) + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            periodCount = (periodCount * 31) + getPeriod(i, periodInfo, true).hashCode();
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        // Follows mode 0 until it returns -1, so the whole order from the first to the last window
        // is hashed.
        while (firstWindowIndex != -1) {
            periodCount = (periodCount * 31) + firstWindowIndex;
            firstWindowIndex = getNextPeriodIndex(firstWindowIndex, 0, true);
        }
        return periodCount;
    }
}
