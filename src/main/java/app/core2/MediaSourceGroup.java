/*
 * A composite media source that keeps its children in a map keyed by ids the caller chooses. It
 * applies its own prepare, enable, disable and release steps to each child in turn. It reports a
 * child's timeline through onChildSourceInfoChanged, together with that child's id. The three
 * mapping methods return their inputs unchanged unless a subclass overrides them.
 */
package app.core2;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/** A media source made of child sources: prepares, enables and releases them, and forwards their events as its own. */
public abstract class MediaSourceGroup extends BaseMediaSource {
    public final HashMap<Object, TrackBundle> childSources = new HashMap<>();
    public Handler handler;
    public EventListener2 eventListener;

    public abstract void onChildSourceInfoChanged(Object id, MediaSourceCallbacks source, Timeline timeline);

    public final void prepareChildSource(Object id, MediaSourceCallbacks source) {
        // Each id can be prepared only once; a second call with the same id fails the argument
        // check.
        Assertions.checkArgument(!childSources.containsKey(id));
        TaskCallback2 caller = (childSource, timeline) -> onChildSourceInfoChanged(id, childSource, timeline);
        MediaEventForwarder forwarder = new MediaEventForwarder(this, id);
        childSources.put(id, new TrackBundle(source, caller, forwarder));
        // The handler must already be set, or requireNonNull throws before the child is prepared.
        Handler eventHandler = handler;
        Objects.requireNonNull(eventHandler);
        source.addAnalyticsListener(eventHandler, forwarder);
        source.prepareSource(caller, eventListener, playerId);
        // A child added while the group is disabled is disabled at once, so it matches the group's
        // state.
        if (!isEnabled()) {
            source.disableSource(caller);
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        for (TrackBundle child : childSources.values()) {
            child.first.maybeThrowPrepareError();
        }
    }

    @Override
    public void enableSource() {
        for (TrackBundle child : childSources.values()) {
            child.first.enableSource(child.second);
        }
    }

    @Override
    public void disableSource() {
        for (TrackBundle child : childSources.values()) {
            child.first.disableSource(child.second);
        }
    }

    @Override
    public void releaseSourceInternal() {
        for (TrackBundle child : childSources.values()) {
            child.first.removeSourceListener(child.second);
            child.first.removeListener(child.third);
        }
        // Both listeners are detached first; clearing the map afterwards lets the same ids be
        // prepared again.
        childSources.clear();
    }

    public int getWindowIndexForChildWindowIndex(Object id, int windowIndex) {
        return windowIndex;
    }

    public long getMediaTimeForChildMediaTime(Object id, long mediaTimeMs) {
        return mediaTimeMs;
    }

    public MediaPeriodId2 getMediaPeriodIdForChildMediaPeriodId(Object id, MediaPeriodId2 mediaPeriodId) {
        return mediaPeriodId;
    }
}
