/*
 * trackView creates one TrackedViewEntry per view and registers this tracker as that entry's
 * listener; onViewState then fans each reported state out to every listener in the registry.
 */
package app.core2;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

/** Tracks the views handed to it and passes each one's state on screen to its registered listeners. */
public final class ViewTracker3 extends ListenerRegistry3 implements ViewStateListener {
    public final Context context;
    public final RemoteConfig2 config;
    /**
     * The weak keys let a view that is no longer referenced elsewhere drop out of the map along
     * with its entry.
     */
    public final WeakHashMap<View, TrackedViewEntry> trackedViews = new WeakHashMap<>();

    public ViewTracker3(Context context, Set listeners, RemoteConfig2 config) {
        super(listeners);
        this.context = context;
        this.config = config;
    }

    public final synchronized void trackView(View view) {
        // Tracking a view a second time is ignored, so it never gets a second entry or duplicate
        // state events.
        if (!trackedViews.containsKey(view)) {
            TrackedViewEntry entry = new TrackedViewEntry(context, view);
            entry.addListener(this);
            trackedViews.put(view, entry);
        }
    }

    @Override
    public final void onViewState(ViewState viewState) {
        dispatchEvent(listener -> ((ViewStateListener) listener).onViewState(viewState));
    }
}
