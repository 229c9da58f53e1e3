/*
 * Fans pause, callback and close events out to every listener in the set through the registry's
 * dispatchEvent, with each event wrapped as an action applied to each listener.
 */
package app.core2;

import java.util.Set;

import app.events.EventAction;

public final class ListenerSet extends ListenerRegistry3 implements OnPauseCallbacks {
    public ListenerSet(Set set) {
        super(set);
    }

    @Override
    public final void onPause() {
        // The cast requires every registered listener to implement OnPauseCallbacks.
        dispatchEvent(listener -> ((OnPauseCallbacks) listener).onPause());
    }

    @Override
    public final void onCallback(JsonParcelable parcelable) {
        dispatchEvent(new EventAction(parcelable, 4));
    }

    @Override
    public final synchronized void onClose() {
        // Only close holds this set's monitor while dispatching.
        dispatchEvent(SingletonProvider3.DEFAULT);
    }
}
