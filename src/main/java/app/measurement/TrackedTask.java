/*
 * Base for components that are marked done at most once. execute and complete both refuse a second
 * run, and requireDone guards code that needs a finished task.
 */
package app.measurement;

import app.strings.StringDecoder;

public abstract class TrackedTask extends AnalyticsComponent {
    public boolean done;

    public TrackedTask(MeasurementManager measurementManager) {
        super(measurementManager);
        // Each construction increments the manager's flags counter before any execute or complete.
        this.context.flags++;
    }

    public final void execute() {
        if (this.done) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        // When shouldSkip returns true, nothing is recorded and done stays false, so execute may
        // be called again.
        if (!shouldSkip()) {
            this.context.incrementActivityCount();
            this.done = true;
        }
    }

    /**
     * Ignores shouldSkip and always runs onPrepare before counting the task and marking it done.
     */
    public final void complete() {
        if (this.done) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        onPrepare();
        this.context.incrementActivityCount();
        this.done = true;
    }

    public void onPrepare() {
    }

    public abstract boolean shouldSkip();

    public final void requireDone() {
        if (!isDone()) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
    }

    public final boolean isDone() {
        return this.done;
    }
}
