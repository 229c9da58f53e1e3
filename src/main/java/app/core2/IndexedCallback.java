package app.core2;

import app.remote2.AdErrorParcel;

/**
 * Hands the error an ad failed with to a video error listener (the kind AdEventDispatcher2 makes, 4); as the lifecycle
 * listener of RendererFactory's overlay web view (5) it has no swipe to pass on.
 */
public final class IndexedCallback implements EventConsumer, AdLifecycleListener {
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

    @Override
    public final void onSwiped() {
    }
}
