package app.core2;

import concurrent.TaskScheduler;
import org.json.JSONObject;

/**
 * The ad-view walker's report state: the queue its report tasks run on one at a time, and the last report
 * sent, so that an unchanged view tree is not reported twice.
 */
public final class EventDispatcher {
    public final TaskScheduler scheduler;
    public JSONObject payload;

    public EventDispatcher(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
