/*
 * Unchangeable pairing of a listener list with a track type and a media period id. copyWith
 * returns a new state that shares the same listener list, so a listener added through any copy is
 * seen by all of them.
 */
package app.core2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerState {
    public final CopyOnWriteArrayList listeners;
    public final int trackType;
    public final MediaPeriodId2 trackTypeMediaPeriodId;

    public ListenerState() {
        this.listeners = new CopyOnWriteArrayList<>();
        this.trackType = 0;
        this.trackTypeMediaPeriodId = null;
    }

    public ListenerState(CopyOnWriteArrayList listeners, int trackType, MediaPeriodId2 trackTypeMediaPeriodId) {
        this.listeners = listeners;
        this.trackType = trackType;
        this.trackTypeMediaPeriodId = trackTypeMediaPeriodId;
    }

    public final ListenerState copyWith(int trackType, MediaPeriodId2 trackTypeMediaPeriodId) {
        return new ListenerState(this.listeners, trackType, trackTypeMediaPeriodId);
    }
}
