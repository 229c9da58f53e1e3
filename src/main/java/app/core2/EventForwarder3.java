/*
 * Forwards media load and session events from one child source to the owning PlaylistManager's
 * dispatchers. Each load callback first passes through updateMediaPeriod, which maps the child's
 * period to the managed one and offsets the window index; when that mapping fails, the event is
 * dropped. The two cached dispatchers are rebuilt only when the window index or period changes.
 * Session callbacks fan out to every entry of loadListener's listener list.
 */
package app.core2;

import android.util.Pair;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventForwarder3
        implements MediaEventListener, EventSink {

    /**
     * Copy of owner.eventListeners bound to the last window index and period seen;
     * updateMediaPeriod replaces it rather than changing it.
     */
    public ListenerDispatcher forwardListener;
    public final PlaylistManager owner;
    /**
     * Cached the same way from owner.drmEventDispatcher, compared on trackType and
     * trackTypeMediaPeriodId.
     */
    public ListenerState loadListener;
    public final ManagedSessionState windowInfo;

    public EventForwarder3(
            PlaylistManager playlist,
            ManagedSessionState windowInfo) {
        this.owner = playlist;
        this.forwardListener = playlist.eventListeners;
        this.loadListener = playlist.drmEventDispatcher;
        this.windowInfo = windowInfo;
    }

    /**
     * Returns false, and the caller drops the event, when a non-null period has no pending entry
     * with the same timestamp. A null period skips the lookup and leaves resolved null. The window
     * index is then shifted by windowInfo.count: windowIndex 2 with count 5 becomes 7, and a
     * dispatcher already bound to 7 and an equal period is kept.
     */
    public final boolean updateMediaPeriod(int windowIndex,
                                           MediaPeriodId2 mediaPeriod) {
        MediaPeriodId2 resolved = null;

        if (mediaPeriod != null) {
            ManagedSessionState managed = this.windowInfo;

            int index = 0;

            while (index < managed.pending.size()) {
                if (((MediaPeriodId2) managed.pending.get(index)).timestamp == mediaPeriod.timestamp) {
                    Object uid = mediaPeriod.value;
                    // The matched period is copied with its uid replaced by a Pair of managed.lock
                    // and the original value.
                    resolved = mediaPeriod.copyWithUid(Pair.create(managed.lock, uid));
                    break;
                }

                ++index;
            }

            if (resolved == null) {
                return false;
            }
        }

        windowIndex += this.windowInfo.count;
        ListenerDispatcher listener = this.forwardListener;

        // Rebuilt only on a change, so repeated events for one period reuse the same dispatcher.
        if (
                listener.windowIndex != windowIndex ||
                        !MediaUtil.equal(listener.mediaPeriodId, resolved)
        ) {
            this.forwardListener =
                    this.owner.eventListeners.
                            withWindowAndPeriod(windowIndex, resolved);
        }

        ListenerState state = this.loadListener;

        if (
                state.trackType != windowIndex ||
                        !MediaUtil.equal(state.trackTypeMediaPeriodId, resolved)
        ) {
            this.loadListener =
                    this.owner.drmEventDispatcher.
                            copyWith(windowIndex, resolved);
        }

        return true;
    }

    @Override
    public final void onLoadCompleted(
            int windowIndex,
            MediaPeriodId2 mediaPeriod,
            SequenceHolder sequence,
            LongConsumer info) {
        // Each load callback forwards only when the period resolved, and it uses the dispatcher
        // that was just updated.
        if (updateMediaPeriod(windowIndex, mediaPeriod)) {
            forwardListener.dispatchLoadCompleted(sequence, info);
        }
    }

    @Override
    public final void onUpstreamDiscarded(
            int windowIndex,
            MediaPeriodId2 mediaPeriod,
            LongConsumer info
    ) {
        if (updateMediaPeriod(windowIndex, mediaPeriod)) {
            forwardListener.dispatchEvent(info);
        }
    }

    @Override
    public final void onLoadStarted(
            int windowIndex,
            MediaPeriodId2 mediaPeriod,
            SequenceHolder sequence,
            LongConsumer info
    ) {
        if (updateMediaPeriod(windowIndex, mediaPeriod)) {
            forwardListener.dispatchLoadStarted(sequence, info);
        }
    }

    @Override
    public final void onLoadError(
            int windowIndex,
            MediaPeriodId2 mediaPeriod,
            SequenceHolder sequence,
            LongConsumer info,
            IOException error,
            boolean wasCanceled
    ) {
        if (updateMediaPeriod(windowIndex, mediaPeriod)) {
            forwardListener.dispatchLoadError(
                    sequence,
                    info,
                    error,
                    wasCanceled);
        }
    }

    @Override
    public final void onLoadCanceled(
            int windowIndex,
            MediaPeriodId2 mediaPeriod,
            SequenceHolder sequence,
            LongConsumer info
    ) {
        if (updateMediaPeriod(windowIndex, mediaPeriod)) {
            forwardListener.dispatchLoadCanceled(sequence, info);
        }
    }

    /**
     * Session callbacks skip updateMediaPeriod and use whatever loadListener was last set.
     * Iterating the CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
     * dispatch do not disturb the loop.
     */
    @Override
    public final void onClose() {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.loadListener.listeners) {
            entry.listener.onClose();
        }
    }

    @Override
    public final void onError(String message) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.loadListener.listeners) {
            entry.listener.onError(message);
        }
    }

    @Override
    public final void onInfo(String message) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.loadListener.listeners) {
            entry.listener.onInfo(message);
        }
    }

    @Override
    public final void onReset() {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.loadListener.listeners) {
            entry.listener.onReset();
        }
    }

    @Override
    public final void onWarning(String message) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.loadListener.listeners) {
            entry.listener.onWarning(message);
        }
    }

    @Override
    public final void onEvent(String name, String value) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.loadListener.listeners) {
            entry.listener.onEvent(name, value);
        }
    }
}
