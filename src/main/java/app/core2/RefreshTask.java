package app.core2;

/** Runs a native ad view's layout check again on its executor, once a new ad session is bound to it. */
public final class RefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((NativeAdView3) this.target).onGlobalLayout();
    }
}
