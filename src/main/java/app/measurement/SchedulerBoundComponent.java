/*
 * Component whose thread check is delegated to the scheduler; the method is final, so subclasses
 * cannot override it.
 */
package app.measurement;

public class SchedulerBoundComponent extends AnalyticsComponent {
    public SchedulerBoundComponent(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    @Override
    public final void checkThread() {
        this.context.getScheduler().checkThread();
    }
}
