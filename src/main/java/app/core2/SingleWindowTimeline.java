/*
 * Timeline with exactly one window and one period for a single media item. Both are marked as
 * placeholders, and the period carries a placeholder uid and the empty ad schedule state.
 */
package app.core2;

public final class SingleWindowTimeline extends Timeline {
    public final MediaItem period;

    public SingleWindowTimeline(MediaItem mediaItem) {
        this.period = mediaItem;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        // The index is ignored, so every index maps to the same placeholder uid.
        return ReplacedUidTimeline.placeholderUid;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow timelineWindow, long j) {
        Object defaultUid = TimelineWindow.PLACEHOLDER_UID;
        // The duration constant passed here equals Long.MIN_VALUE + 1.
        timelineWindow.set(this.period, false, true, null, -9223372036854775807L);
        timelineWindow.isPlaceholder = true;
        return timelineWindow;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // This compares by identity, so only the placeholder object itself maps to period 0. Any
        // other object, even an equal one, gives -1.
        return obj == ReplacedUidTimeline.placeholderUid ? 0 : -1;
    }

    @Override
    public final PeriodInfo getPeriod(int i, PeriodInfo periodInfo, boolean z) {
        Integer num;
        Object obj;
        // With z true, the period gets id 0 and the placeholder uid; with z false, both stay null.
        if (z) {
            num = 0;
        } else {
            num = null;
        }
        if (z) {
            obj = ReplacedUidTimeline.placeholderUid;
        } else {
            obj = null;
        }
        AdScheduleState trackGroupArray = AdScheduleState.EMPTY;
        periodInfo.periodId = num;
        periodInfo.windowUid = obj;
        periodInfo.windowIndex = 0;
        periodInfo.durationUs = -9223372036854775807L;
        periodInfo.adPlaybackState = trackGroupArray;
        periodInfo.isPlaceholder = true;
        return periodInfo;
    }
}
