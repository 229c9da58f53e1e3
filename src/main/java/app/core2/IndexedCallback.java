package app.core2;

import app.remote2.AdErrorParcel;

/** Hands the error an ad failed with to a video error listener (the kind AdEventDispatcher2 makes, 4). */
public final class IndexedCallback implements EventConsumer {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object listener) {
        ((ErrorListener) listener).onVideoError((AdErrorParcel) this.target);
    }
}
