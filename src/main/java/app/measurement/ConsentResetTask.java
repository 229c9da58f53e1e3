/*
 * When run, the task first sets the owner's consent state to the new settings, then applies them
 * through EventSink with the priority and sequence it was built with, then flushes every shared
 * source. Only while crashFlag reads true does it go on to compare the previous settings with the
 * new ones.
 */
package app.measurement;

import app.expr.SharedSource;

/**
 * Applies a consent change that takes storage away: the stored data goes at once, then the change is handled as
 * {@link UpdateTask} handles any other.
 */
public final class ConsentResetTask implements Runnable {
    public final EventSink owner;
    public final ConsentSettings settings;
    public final long timestamp;
    public final int priority;
    public final long sequence;
    public final boolean newlyGranted;
    public final ConsentSettings previous;

    /**
     * Every value is captured when the task is built, so it applies the change as it stood then,
     * whenever the worker gets to it.
     */
    public ConsentResetTask(EventSink owner, ConsentSettings settings, long timestamp, int priority, long sequence,
            boolean newlyGranted, ConsentSettings previous) {
        this.owner = owner;
        this.settings = settings;
        this.timestamp = timestamp;
        this.priority = priority;
        this.sequence = sequence;
        this.newlyGranted = newlyGranted;
        this.previous = previous;
    }

    @Override
    public final void run() {
        this.owner.updateConsentState(this.settings);
        EventSink.applyConsentSetting(this.owner, this.settings, this.priority, this.sequence, true, this.newlyGranted);
        SharedSource.flushAll();
        if (this.owner.manager.measurementHelper.getBooleanFlag(null, ConfigRegistry.crashFlag)) {
            EventSink.checkConsentChange(this.owner, this.previous, this.settings);
        }
    }
}
