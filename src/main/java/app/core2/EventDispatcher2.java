/*
 * Forwards each state change to the registered listeners by wrapping the error parcel in a
 * TaskDispatcher of kind 1 and dispatching it.
 */
package app.core2;

import app.remote2.AdErrorParcel;

import java.util.Set;

public final class EventDispatcher2 extends ListenerRegistry3 implements PlaybackStateListener {
    public EventDispatcher2(Set set) {
        super(set);
    }

    @Override
    public final void onStateChanged(AdErrorParcel adErrorParcel) {
        dispatchEvent(new TaskDispatcher(adErrorParcel, 1));
    }
}
