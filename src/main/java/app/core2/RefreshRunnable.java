package app.core2;

/** Refreshes the signal program of a SignalService off the caller's thread. */
public final class RefreshRunnable implements Runnable {
    public final SignalService service;
    public final int kind;

    public RefreshRunnable(SignalService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.service.refreshSync();
    }
}
