package app.core2;

public final class NotifyRunnable implements Runnable {
    public final Notifier owner;
    public final StatsSnapshot snapshot;
    public final int kind;

    public NotifyRunnable(Notifier owner, StatsSnapshot snapshot, int kind) {
        this.owner = owner;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind 2: the audio renderer's counters when it is disabled, told to the player's analytics collector
        // (event 1013) as StreamPipeTask tells the video renderer's (event 1020)
        StatsSnapshot snapshot = this.snapshot;
        synchronized (snapshot) {
        }
        MediaEventReporter collector = ((VideoSurfaceListener) this.owner.listener).player.analyticsCollector;
        Owner2 eventTime = collector.currentEvent();
        collector.sendEvent(eventTime, 1013, new PendingAction(eventTime, snapshot));
    }
}
