/*
 * Wraps one child media source and shows a placeholder timeline until the child reports a real
 * one. Periods requested before that point are held as a single pending DeferredMediaPeriod. When
 * the first real timeline arrives, the placeholder period uid is mapped to the real uid, the
 * pending start position is clamped to the period duration, and the pending period is created on
 * the child. The flags prepareSent, prepared and timelineSet record progress: the child is
 * prepared at most once per preparation, and uid mapping is set up only on the first non-empty
 * timeline.
 */
package app.core2;

import android.util.Pair;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class MaskingMediaSource extends MediaSourceGroup {

    public final MediaSourceCallbacks mediaSource;
    public final boolean lazyPreparation;
    public final TimelineWindow window;
    public final PeriodInfo period;

    /**
     * Holds at most one period; a later createPeriod before preparation replaces it.
     */
    public DeferredMediaPeriod pendingPeriod;
    public boolean timelineSet;
    public boolean prepared;
    public boolean prepareSent;

    public ReplacedUidTimeline timeline;

    public MaskingMediaSource(MediaSourceCallbacks mediaSource, boolean lazyPreparation) {
        this.mediaSource = mediaSource;
        boolean lazy;
        if (lazyPreparation) {
            mediaSource.finishSource();
            lazy = true;
        } else {
            lazy = false;
        }
        this.lazyPreparation = lazy;
        this.window = new TimelineWindow();
        this.period = new PeriodInfo();
        mediaSource.releaseAll();
        MediaItem trackGroups = mediaSource.getTrackGroups();
        // Gives the source a timeline with placeholder uids before the child has prepared.
        this.timeline = new ReplacedUidTimeline(
                new SingleWindowTimeline(trackGroups),
                TimelineWindow.PLACEHOLDER_UID,
                ReplacedUidTimeline.placeholderUid);
    }

    @Override
    public void prepareSourceInternal(EventListener2 listener) {
        this.eventListener = listener;
        handler = MediaUtil.createHandler();
        // In lazy mode, the child is not prepared here; createPeriod starts its preparation on the
        // first request.
        if (!lazyPreparation) {
            prepareSent = true;
            prepareChildSource(null, mediaSource);
        }
    }

    @Override
    public void maybeThrowPrepareError() {
    }

    @Override
    public void finishSource() {
        mediaSource.finishSource();
    }

    @Override
    public MediaItem getTrackGroups() {
        return mediaSource.getTrackGroups();
    }

    @Override
    public void releaseSourceInternal() {
        // timelineSet is kept, so after a re-prepare the existing uid mapping is reused through
        // withTimeline.
        prepared = false;
        prepareSent = false;
        super.releaseSourceInternal();
    }

    @Override
    public DeferredMediaPeriod createPeriod(MediaPeriodId2 periodId, BlockAllocator allocator, long startPositionUs) {
        DeferredMediaPeriod mediaPeriod = new DeferredMediaPeriod(periodId, allocator, startPositionUs);
        Assertions.checkState(mediaPeriod.mediaSource == null);
        mediaPeriod.mediaSource = mediaSource;
        // After preparation, the placeholder uid is swapped for the real one, when known, before
        // the child period is created.
        if (prepared) {
            Object actualUid = periodId.value;
            Object uidOverride = timeline.adUid;
            if (uidOverride != null && actualUid.equals(ReplacedUidTimeline.placeholderUid)) {
                actualUid = uidOverride;
            }
            mediaPeriod.createPeriod(periodId.copyWithUid(actualUid));
        } else {
            pendingPeriod = mediaPeriod;
            // prepareSent ensures the child is prepared only once, even when several periods are
            // requested early.
            if (!prepareSent) {
                prepareSent = true;
                prepareChildSource(null, mediaSource);
            }
        }
        return mediaPeriod;
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        DeferredMediaPeriod deferredPeriod = (DeferredMediaPeriod) mediaPeriod;
        MediaPeriod period = deferredPeriod.period;
        if (period != null) {
            MediaSourceCallbacks source = deferredPeriod.mediaSource;
            Objects.requireNonNull(source);
            source.releasePeriod(period);
        }
        // Forgets the pending period so that a later timeline update does not create a child
        // period for a released one.
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public void releaseAll() {
        mediaSource.releaseAll();
    }

    @Override
    public int getWindowIndexForChildWindowIndex(Object unused, int windowIndex) {
        return windowIndex;
    }

    @Override
    public long getMediaTimeForChildMediaTime(Object unused, long timeMs) {
        return timeMs;
    }

    /**
     * Reverse of the mapping in createPeriod: a real uid from the child is reported as the
     * placeholder uid.
     */
    @Override
    public MediaPeriodId2 getMediaPeriodIdForChildMediaPeriodId(Object unused, MediaPeriodId2 periodId) {
        Object uid = periodId.value;
        Object uidOverride = timeline.adUid;
        if (uidOverride != null && uidOverride.equals(uid)) {
            uid = ReplacedUidTimeline.placeholderUid;
        }
        return periodId.copyWithUid(uid);
    }

    @Override
    public void onChildSourceInfoChanged(Object unused, MediaSourceCallbacks source, Timeline newTimeline) {
        Object updatedUid = null;
        // After preparation, only the timeline is swapped and the pending position is clamped
        // again; no new period is created.
        if (prepared) {
            timeline = timeline.withTimeline(newTimeline);
            DeferredMediaPeriod deferredPeriod = pendingPeriod;
            if (deferredPeriod != null) {
                updatePendingPeriodPosition(deferredPeriod.pendingPositionUs);
            }
        } else {
            // An empty timeline cannot provide a window uid, so on the first call it is paired
            // with the placeholder uids.
            if (newTimeline.isEmpty()) {
                timeline = timelineSet
                        ? timeline.withTimeline(newTimeline)
                        : new ReplacedUidTimeline(newTimeline, TimelineWindow.PLACEHOLDER_UID, ReplacedUidTimeline.placeholderUid);
            } else {
                newTimeline.getWindow(0, this.window, 0L);
                Object realUid = this.window.uid;
                Object realPeriodUid;
                long defaultPositionUs;
                // The start position of the pending period, or 0 when there is none, is resolved
                // against the new timeline to get the real period uid and the media time.
                if (pendingPeriod != null) {
                    defaultPositionUs = pendingPeriod.startPositionUs;
                    timeline.getPeriodByUid(this.pendingPeriod.periodId.value, this.period);
                    timeline.getWindow(0, this.window, 0L);
                    if (defaultPositionUs == 0L) {
                        defaultPositionUs = 0L;
                    }
                } else {
                    defaultPositionUs = 0L;
                }
                Pair<Object, Long> periodPosition = newTimeline.getPeriodPosition(this.window, this.period, 0, defaultPositionUs);
                realPeriodUid = periodPosition.first;
                long mediaTimeUs = periodPosition.second;
                // Real uids are captured only on the first non-empty timeline; after that the
                // existing mapping is reused.
                timeline = timelineSet
                        ? timeline.withTimeline(newTimeline)
                        : new ReplacedUidTimeline(newTimeline, realUid, realPeriodUid);
                if (pendingPeriod != null) {
                    updatePendingPeriodPosition(mediaTimeUs);
                    MediaPeriodId2 periodId = pendingPeriod.periodId;
                    Object actualUid = periodId.value;
                    Object override = timeline.adUid;
                    if (override != null && actualUid.equals(ReplacedUidTimeline.placeholderUid)) {
                        actualUid = override;
                    }
                    updatedUid = periodId.copyWithUid(actualUid);
                }
            }
        }
        timelineSet = true;
        prepared = true;
        // The new timeline is published before the pending period is created on the child.
        refreshSourceInfo(timeline);
        if (updatedUid != null) {
            Objects.requireNonNull(pendingPeriod);
            pendingPeriod.createPeriod((MediaPeriodId2) updatedUid);
        }
    }

    @RequiresNonNull("unpreparedMaskingMediaPeriod")
    public final void updatePendingPeriodPosition(long startPositionUs) {
        DeferredMediaPeriod mediaPeriod = pendingPeriod;
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriod.periodId.value);
        if (periodIndex == -1) {
            return;
        }
        timeline.getPeriod(periodIndex, period, false);
        long windowDurationUs = period.durationUs;
        if (windowDurationUs != -9223372036854775807L && startPositionUs >= windowDurationUs) {
            startPositionUs = Math.max(0, windowDurationUs + -1L);
        }
        mediaPeriod.pendingPositionUs = startPositionUs;
    }
}
