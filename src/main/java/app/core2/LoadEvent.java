package app.core2;

/** A timeline of one period in one window, of a known or unset (-9223372036854775807) duration. */
public final class LoadEvent extends Timeline {
    public static final Object INSTANCE = new Object();

    public final long durationUs;

    public LoadEvent(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final TimelineWindow getWindow(int index, TimelineWindow timelineWindow, long offset) {
        Assertions.checkIndex(index, 1);
        timelineWindow.set(null, false, false, null, 0L);
        timelineWindow.durationUs = durationUs;
        return timelineWindow;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo periodInfo, boolean withUid) {
        Assertions.checkIndex(index, 1);
        periodInfo.periodId = withUid ? INSTANCE : null;
        periodInfo.windowUid = withUid ? INSTANCE : null;
        periodInfo.windowIndex = 0;
        periodInfo.durationUs = durationUs;
        periodInfo.adPlaybackState = AdScheduleState.EMPTY;
        periodInfo.isPlaceholder = false;
        return periodInfo;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return INSTANCE.equals(uid) ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        Assertions.checkIndex(index, 1);
        return INSTANCE;
    }
}
