/*
 * Runs later to close out a screen. It records the stored event's time as final (the false flag),
 * clears the tracker's last screen event, and then hands a ScreenUpdateTask to the consent
 * manager, which runs it or queues it.
 */
package app.measurement;

import app.core2.ScreenUpdateTask;

public final class DeferredTaskRunnable implements Runnable {
    public final ResourceInfo event;
    public final long timestamp;
    public final ScreenTracker screenTracker;

    public DeferredTaskRunnable(ScreenTracker helper, ResourceInfo event, long timestamp) {
        this.screenTracker = helper;
        this.event = event;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.screenTracker.recordScreenTime(this.event, false, this.timestamp);
        ScreenTracker helper = this.screenTracker;
        helper.lastScreenEvent = null;
        AnalyticsServiceClient client = helper.context.getConsentManager();
        // Both checks come before queuing, so a wrong thread fails here.
        client.checkInitialized();
        client.checkOnWorkerThread();
        client.runOrQueue(new ScreenUpdateTask(client, null));
    }
}
