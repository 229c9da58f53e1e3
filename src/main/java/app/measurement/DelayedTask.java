/*
 * Runnable that calls restartAll on an EventTimer with a timestamp captured at construction.
 */
package app.measurement;

public final class DelayedTask implements Runnable {
    public final EventTimer service;
    public final long timestamp;

    @Override
    public final void run() {
        service.restartAll(timestamp);
    }

    public DelayedTask(EventTimer eventTimer, long timestamp) {
        service = eventTimer;
        this.timestamp = timestamp;
    }
}
