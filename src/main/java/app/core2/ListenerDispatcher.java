/*
 * Fans media load events out to listeners, each paired with a handler, for one window index and
 * media period id. Every dispatch method walks the listener list and passes a task for that
 * listener to MediaUtil.postOrRun with the listener's handler. withWindowAndPeriod returns a
 * dispatcher bound to other ids that shares the same list, so a listener added through one is seen
 * by all. CopyOnWriteArrayList lets each loop iterate a snapshot while listeners are added or
 * removed.
 */
package app.core2;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId2 mediaPeriodId;

    /**
     * Starts with an empty listener list, window index 0 and no media period.
     */
    public ListenerDispatcher() {
        CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
        this.listeners = listeners;
        this.windowIndex = 0;
        this.mediaPeriodId = null;
    }

    /**
     * The lambda reports onUpstreamDiscarded with this dispatcher's window index and period id.
     */
    public final void dispatchEvent(LongConsumer listenerAction) {
        // Elements are cast to HandlerListener without a check; any other element type throws
        // ClassCastException here.
        for (HandlerListener eventHandler : (CopyOnWriteArrayList<HandlerListener>) this.listeners) {
            MediaEventListener listener = eventHandler.listener;
            MediaUtil.postOrRun(eventHandler.handler, () -> listener.onUpstreamDiscarded(this.windowIndex, this.mediaPeriodId, listenerAction));
        }
    }

    public final void dispatchLoadStarted(SequenceHolder loadEventInfo, LongConsumer listenerAction) {
        for (HandlerListener eventHandler : (CopyOnWriteArrayList<HandlerListener>) this.listeners) {
            MediaEventListener listener = eventHandler.listener;
            MediaUtil.postOrRun(eventHandler.handler, new LoadStartedTask(this, listener, loadEventInfo, listenerAction));
        }
    }

    public final void dispatchLoadCompleted(SequenceHolder loadEventInfo, LongConsumer listenerAction) {
        for (HandlerListener eventHandler : (CopyOnWriteArrayList<HandlerListener>) this.listeners) {
            MediaEventListener listener = eventHandler.listener;
            MediaUtil.postOrRun(eventHandler.handler, new LoadCompletedTask(this, listener, loadEventInfo, listenerAction));
        }
    }

    /**
     * The error and wasCanceled flag reach each listener's task unchanged.
     */
    public final void dispatchLoadError(SequenceHolder loadEventInfo, LongConsumer listenerAction, IOException error, boolean wasCanceled) {
        for (HandlerListener eventHandler : (CopyOnWriteArrayList<HandlerListener>) this.listeners) {
            MediaEventListener listener = eventHandler.listener;
            MediaUtil.postOrRun(eventHandler.handler, new LoadErrorTask(this, listener, loadEventInfo, listenerAction, error, wasCanceled));
        }
    }

    public final void dispatchLoadCanceled(SequenceHolder loadEventInfo, LongConsumer listenerAction) {
        for (HandlerListener eventHandler : (CopyOnWriteArrayList<HandlerListener>) this.listeners) {
            MediaEventListener listener = eventHandler.listener;
            MediaUtil.postOrRun(eventHandler.handler, new LoadCanceledTask(this, listener, loadEventInfo, listenerAction));
        }
    }

    public ListenerDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId2 mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /**
     * Converts a microsecond time to milliseconds through MediaUtil.usToMs and returns that
     * result.
     */
    public static final long timeUsToMs(long j) {
        long j2 = MediaUtil.usToMs(j);
        return j2 == -9223372036854775807L ? -9223372036854775807L : j2;
    }

    /**
     * The new dispatcher shares this one's listener list instead of copying it.
     */
    public final ListenerDispatcher withWindowAndPeriod(int windowIndex, MediaPeriodId2 mediaPeriodId) {
        return new ListenerDispatcher(this.listeners, windowIndex, mediaPeriodId);
    }
}
