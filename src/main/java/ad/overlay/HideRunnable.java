package ad.overlay;

/** Runs the overlay's deferred work: kind 0 takes the ad view down once its pending work is over. */
public final class HideRunnable implements Runnable {
    public final OverlayActivity overlay;
    public final int kind;

    public HideRunnable(OverlayActivity overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.overlay.destroyAdView();
    }
}
