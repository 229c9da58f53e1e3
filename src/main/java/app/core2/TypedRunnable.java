package app.core2;

/** Runs one task of its target, chosen by kind: 5 empties a released ProgressiveMediaPeriod's sample queues, 3 ends an AdTimeoutHandler's wait when its delay is over. */
public final class TypedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TypedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            for (SampleQueue queue : ((ProgressiveMediaPeriod) target).sampleQueues) {
                queue.resetQueue();
            }
        }
        if (kind == 3) {
            AdTimeoutHandler handler = (AdTimeoutHandler) target;
            synchronized (handler) {
                if (!handler.resultFuture.isDone()) {
                    handler.resultFuture.set(Boolean.TRUE);
                }
            }
        }
    }
}
