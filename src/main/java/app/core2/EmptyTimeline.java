/*
 * Represents a timeline with no periods and no windows. Both counts are zero and a uid lookup
 * yields -1. Every index-based accessor throws IndexOutOfBoundsException because no index is
 * valid.
 */
package app.core2;

public final class EmptyTimeline extends Timeline {

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final PeriodInfo getPeriod(
            int index,
            PeriodInfo period,
            boolean setIds) {

        throw new IndexOutOfBoundsException();
    }

    @Override
    public final TimelineWindow getWindow(
            int index,
            TimelineWindow window,
            long defaultPositionMs) {

        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        throw new IndexOutOfBoundsException();
    }
}
