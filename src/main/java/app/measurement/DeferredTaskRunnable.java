package app.measurement;

import app.tasks.ServiceRunnable;

public final class DeferredTaskRunnable implements Runnable {
    public final EventData event;
    public final long timestamp;
    public final ScreenTracker screenTracker;

    public DeferredTaskRunnable(ScreenTracker helper, EventData event, long timestamp) {
        this.screenTracker = helper;
        this.event = event;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.screenTracker.recordScreenTime(this.event, false, this.timestamp);
        ScreenTracker helper = this.screenTracker;
        helper.lastScreenEvent = null;
        AnalyticsServiceClient client = helper.context.getAnalyticsServiceClient();
        client.checkInitialized();
        client.checkNotMainThread();
        client.runOnService(new ServiceRunnable(client, null));
    }
}
