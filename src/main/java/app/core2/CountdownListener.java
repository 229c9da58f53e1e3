package app.core2;

/**
 * Runs when any input of a CollectingFuture completes: counts it as done; the last one collects the given inputs
 * (null when the values are not collected) and finishes the future.
 */
public final class CountdownListener implements Runnable {
    public final CollectingFuture parent;
    public final ImmutableCollection futures;
    public final int kind;

    public CountdownListener(CollectingFuture parent, ImmutableCollection futures, int kind) {
        this.parent = parent;
        this.futures = futures;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.parent.collectAll(this.futures);
    }
}
