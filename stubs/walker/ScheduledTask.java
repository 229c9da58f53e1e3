// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the walker's step
// run on the main thread: it forgets the views it tracked).
package walker;

public final class ScheduledTask implements Runnable {
    private final HandlerScheduler scheduler;

    public ScheduledTask(HandlerScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.trackedViews.clear();
    }
}
