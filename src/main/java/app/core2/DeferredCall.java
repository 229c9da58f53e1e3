package app.core2;

import app.remote2.AdErrorParcel;

/** Tells, on the loader's executor, the loader's signal relay that a load failed (a load callback's relay, kind 4). */
public class DeferredCall implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredCall(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((LoadCallback) this.target).owner.signals.onStateChanged((AdErrorParcel) this.argument);
    }
}
