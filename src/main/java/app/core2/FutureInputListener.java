package app.core2;

/**
 * Runs when one input of a CollectingFuture that needs all its inputs to succeed completes: a cancelled input
 * cancels the whole, any other outcome is collected at its index; either way the input is counted as done.
 */
public final class FutureInputListener implements Runnable {
    public final CollectingFuture parent;
    public final ListenableFuture future;
    public final int index;

    public FutureInputListener(CollectingFuture parent, ListenableFuture future, int index) {
        this.parent = parent;
        this.future = future;
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            if (this.future.isCancelled()) {
                this.parent.futures = null;
                this.parent.cancel(false);
            } else {
                this.parent.collectFuture(this.index, this.future);
            }
        } finally {
            this.parent.collectAll(null);
        }
    }
}
