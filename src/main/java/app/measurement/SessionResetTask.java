/*
 * Sets the service field of the handler's owning client to null, then calls its pending-task
 * flush. Because of this order, the flush always runs after the service field is cleared.
 */
package app.measurement;

public final class SessionResetTask implements Runnable {
    public final ServiceConnectionHandler holder;
    @Override
    public final void run() {
        final AnalyticsServiceClient analyticsServiceClient = this.holder.owner;
        analyticsServiceClient.service = null;
        analyticsServiceClient.flushPendingTasks();
    }

    public SessionResetTask(final ServiceConnectionHandler holder) {
        this.holder = holder;
    }
}
