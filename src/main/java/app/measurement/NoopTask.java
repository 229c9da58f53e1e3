/*
 * TrackedTask that never skips, so execute always counts it and marks it done.
 */
package app.measurement;

public final class NoopTask extends TrackedTask {
    public NoopTask(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    @Override
    public final boolean shouldSkip() {
        return false;
    }
}
