package app.core2;

/**
 * Runs once a response's signals were not ready in time. The retry of the load that the listener and request stand
 * for exists nowhere, so the wait ends through the counter's own error path.
 */
public class DelayedRetryTask implements Runnable {
    public final PendingCounter counter;
    public final Object listener;
    public final Object request;
    public final int kind;

    public DelayedRetryTask(PendingCounter counter, Object listener, Object request, int kind) {
        this.counter = counter;
        this.listener = listener;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        counter.fail();
    }
}
