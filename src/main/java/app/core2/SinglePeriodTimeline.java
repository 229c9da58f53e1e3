/*
 * Describes one window that holds one period, so every index accessor accepts only 0, which it
 * checks through Assertions.checkIndex. The period's uid and its window's uid are both the shared
 * INIT_MARKER, and getIndexOfPeriod maps that uid back to 0.
 */
package app.core2;

/** A timeline of one media item: one window holding one period, of the durations it was given. */
public final class SinglePeriodTimeline extends Timeline {
    /**
     * This is the one uid of both the period and the window. getIndexOfPeriod compares against it
     * with equals, so any other uid, null included, gives -1.
     */
    public static final Object INIT_MARKER = new Object();

    public final long periodDurationUs;
    public final long windowDurationUs;
    public final boolean isDynamic;
    public final MediaItem mediaItem;
    public final TimeKey liveConfiguration;

    public SinglePeriodTimeline(long periodDurationUs, long windowDurationUs, boolean isDynamic, MediaItem mediaItem, TimeKey liveConfiguration) {
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.isDynamic = isDynamic;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final TimelineWindow getWindow(int index, TimelineWindow timelineWindow, long offset) {
        Assertions.checkIndex(index, 1);
        timelineWindow.set(mediaItem, false, isDynamic, liveConfiguration, 0L);
        // The duration is set after set(), so the window reports the window duration given to the
        // constructor.
        timelineWindow.durationUs = windowDurationUs;
        return timelineWindow;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final PeriodInfo getPeriod(int index, PeriodInfo periodInfo, boolean withUid) {
        Assertions.checkIndex(index, 1);
        // When withUid is false, both uids stay null, and such a period then carries nothing that
        // getIndexOfPeriod could match.
        periodInfo.periodId = withUid ? INIT_MARKER : null;
        periodInfo.windowUid = withUid ? INIT_MARKER : null;
        periodInfo.windowIndex = 0;
        periodInfo.durationUs = periodDurationUs;
        periodInfo.adPlaybackState = AdScheduleState.EMPTY;
        periodInfo.isPlaceholder = false;
        return periodInfo;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return INIT_MARKER.equals(uid) ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int index) {
        Assertions.checkIndex(index, 1);
        return INIT_MARKER;
    }
}
