/*
 * Captures the arguments of one event and, on run, hands them unchanged to the EventSink's
 * processEvent. This lets event processing happen later, on whichever thread runs the task.
 */
package app.measurement;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {

    public final EventSink target;

    public final String eventName;

    public final String category;

    public final long timestamp;

    public final Bundle params;

    public final boolean isInternal;

    public final boolean isUserProperty;

    public final boolean isAuthenticated;

    public final String origin;

    public EventDispatchTask(EventSink target, String eventName, String category, long timestamp, Bundle params, boolean isInternal, boolean isUserProperty, boolean isAuthenticated) {
        this.target = target;
        this.eventName = eventName;
        this.category = category;
        this.timestamp = timestamp;
        this.params = params;
        this.isInternal = isInternal;
        this.isUserProperty = isUserProperty;
        this.isAuthenticated = isAuthenticated;
        // origin is not a constructor argument, so every task built here passes null as origin.
        this.origin = null;
    }

    @Override
    public final void run() {
        // The flags and timestamp are forwarded exactly as captured at construction.
        this.target.processEvent(this.eventName, this.category, this.timestamp, this.params, this.isInternal, this.isUserProperty, this.isAuthenticated, this.origin);
    }
}
