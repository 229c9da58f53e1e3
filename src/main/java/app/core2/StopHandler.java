/*
 * Completion callback that marks the scheduler inactive and reschedules it with a delay of 0.
 */
package app.core2;

public final class StopHandler implements CompletionListener {
    public final TaskScheduler scheduler;

    public StopHandler(TaskScheduler taskScheduler) {
        this.scheduler = taskScheduler;
    }

    @Override
    public final void onComplete() {
        TaskScheduler taskScheduler = this.scheduler;
        // Holding the scheduler's monitor makes the flag change and the reschedule one step for
        // any code that also synchronizes on the scheduler.
        synchronized (taskScheduler) {
            taskScheduler.active = false;
            taskScheduler.reschedule(0L);
        }
    }
}
