/*
 * Forwards media load events from one child source, identified by owner, to the dispatchers of a
 * MediaSourceGroup. Each callback first calls updateWindow, which maps the child window index and
 * period id to the group's and drops the event when the period cannot be mapped. Only then does
 * translateTimes rewrite the load times before dispatch. The two handler fields cache dispatchers
 * for the last mapped window and period and are rebuilt only when those change.
 */
package app.core2;

import java.io.IOException;

public final class MediaEventForwarder implements MediaEventListener, PeriodEventListener {
    public final MediaSourceGroup streamManager;
    public final Object owner;
    /**
     * Starts at window 0 with no period; updateWindow replaces it when the mapped window or period
     * differs.
     */
    public ListenerDispatcher windowHandler;
    public ListenerState periodHandler;

    public MediaEventForwarder(MediaSourceGroup group, Object owner) {
        this.streamManager = group;
        this.windowHandler = group.eventDispatcher.withWindowAndPeriod(0, null);
        this.periodHandler = group.drmEventDispatcher.copyWith(0, null);
        this.owner = owner;
    }

    /**
     * Maps offset and length through getMediaTimeForChildMediaTime and returns pi itself when
     * neither value changes. For example, if 1000 maps to 1000 and 5000 maps to 5000, no new
     * LongConsumer is created.
     */
    public final LongConsumer translateTimes(LongConsumer pi) {
        long startUs = this.streamManager.getMediaTimeForChildMediaTime(this.owner, pi.offset);
        long endUs = this.streamManager.getMediaTimeForChildMediaTime(this.owner, pi.length);
        return (startUs == pi.offset && endUs == pi.length) ? pi : new LongConsumer(pi.index, (MediaFormat2) pi.target, startUs, endUs);
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId2 mediaPeriodId, SequenceHolder loadInfo, LongConsumer pi) {
        // Events for a period the group cannot map are dropped without dispatch.
        if (updateWindow(windowIndex, mediaPeriodId)) {
            this.windowHandler.dispatchLoadStarted(loadInfo, translateTimes(pi));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId2 mediaPeriodId, SequenceHolder loadInfo, LongConsumer pi) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            this.windowHandler.dispatchLoadCompleted(loadInfo, translateTimes(pi));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId2 mediaPeriodId, SequenceHolder loadInfo, LongConsumer pi) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            this.windowHandler.dispatchLoadCanceled(loadInfo, translateTimes(pi));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId2 mediaPeriodId, SequenceHolder loadInfo, LongConsumer pi, IOException error, boolean wasCanceled) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            this.windowHandler.dispatchLoadError(loadInfo, translateTimes(pi), error, wasCanceled);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId2 mediaPeriodId, LongConsumer pi) {
        if (updateWindow(windowIndex, mediaPeriodId)) {
            this.windowHandler.dispatchEvent(translateTimes(pi));
        }
    }

    /**
     * Returns false only when a non-null period id has no mapping in the group. A null period id
     * stays null and the event is still forwarded.
     */
    public final boolean updateWindow(int windowIndex, MediaPeriodId2 oldPeriodId) {
        MediaPeriodId2 mediaPeriodId = null;
        if (oldPeriodId != null) {
            mediaPeriodId = this.streamManager.getMediaPeriodIdForChildMediaPeriodId(this.owner, oldPeriodId);
            if (mediaPeriodId == null) {
                return false;
            }
        }
        // The window index is mapped even when the period id is null.
        windowIndex = this.streamManager.getWindowIndexForChildWindowIndex(this.owner, windowIndex);
        if (this.windowHandler.windowIndex != windowIndex || !MediaUtil.areEqual(this.windowHandler.mediaPeriodId, mediaPeriodId)) {
            this.windowHandler = this.streamManager.eventDispatcher.withWindowAndPeriod(windowIndex, mediaPeriodId);
        }
        // periodHandler is checked by its trackType and trackTypeMediaPeriodId fields against the
        // mapped window index and period, and is rebuilt from drmEventDispatcher when either
        // differs.
        if (this.periodHandler.trackType != windowIndex || !MediaUtil.areEqual(this.periodHandler.trackTypeMediaPeriodId, mediaPeriodId)) {
            this.periodHandler = this.streamManager.drmEventDispatcher.copyWith(windowIndex, mediaPeriodId);
        }
        return true;
    }
}
