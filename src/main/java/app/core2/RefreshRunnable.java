package app.core2;

/** Fetches a new signal program for a SignalService off the caller's thread (its cached one is missing or expiring). */
public final class RefreshRunnable implements Runnable {
    public final SignalService service;
    public final int kind;

    public RefreshRunnable(SignalService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SignalService.initializeAsync(this.service);
    }
}
