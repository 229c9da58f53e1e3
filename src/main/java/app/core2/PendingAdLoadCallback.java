package app.core2;

/** Marks a pending ad load finished, then hands its outcome to the load's own callback. */
public final class PendingAdLoadCallback implements EventCallback {
    public final PendingAdLoad load;
    public final EventCallback delegate;

    public PendingAdLoadCallback(PendingAdLoad load, EventCallback delegate) {
        this.load = load;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        this.load.done = true;
        this.delegate.onSuccess(result);
    }

    @Override
    public final void onFailure(Throwable t) {
        this.load.done = true;
        this.delegate.onFailure(t);
    }
}
