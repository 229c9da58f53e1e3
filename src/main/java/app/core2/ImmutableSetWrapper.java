/*
 * Listener registry over a set of listeners that turns callbacks into dispatched actions. Cancel
 * sends the default action, a result parcel becomes an ErrorAction and an exception becomes an
 * EventAction, each built with 3.
 */
package app.core2;

import app.callbacks.ErrorAction;
import app.events.EventAction;
import app.events.ListenerActions;
import app.remote2.AdErrorParcel;

import java.util.Set;

public final class ImmutableSetWrapper extends ListenerRegistry3 implements Listener2 {
    public ImmutableSetWrapper(Set set) {
        super(set);
    }

    @Override
    public final void cancel() {
        dispatchEvent(ListenerActions.DEFAULT);
    }

    @Override
    public final void onResult(AdErrorParcel event) {
        dispatchEvent(new ErrorAction(event, 3));
    }

    @Override
    public final void onError(AdException2 event) {
        dispatchEvent(new EventAction(event, 3));
    }
}
