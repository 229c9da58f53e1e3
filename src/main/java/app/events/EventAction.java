package app.events;

import app.core2.Accepter;
import app.core2.AdException2;
import app.core2.JsonParcelable;
import app.core2.Listener2;
import app.core2.OnPauseCallbacks;

/** An event with its payload, handed on to each listener of a forwarding registry; kind 3: a load error, kind 4: a callback parcel. */
public final class EventAction implements Accepter<Object> {
    public final Object payload;
    public final int kind;

    public EventAction(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (kind == 3) {
            ((Listener2) listener).onError((AdException2) payload);
        } else if (kind == 4) {
            ((OnPauseCallbacks) listener).onCallback((JsonParcelable) payload);
        }
    }
}
