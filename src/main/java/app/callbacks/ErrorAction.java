package app.callbacks;

import app.core2.Accepter;
import app.core2.Listener2;
import app.remote2.AdErrorParcel;

/** An error with its parcel, handed on to each listener of a forwarding registry; kind 3: the load's result. */
public final class ErrorAction implements Accepter<Object> {
    public final Object payload;
    public final int kind;

    public ErrorAction(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        if (kind == 3) {
            ((Listener2) listener).onResult((AdErrorParcel) payload);
        }
    }
}
