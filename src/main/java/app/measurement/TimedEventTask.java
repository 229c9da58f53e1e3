/*
 * Holds a remote screen report captured at construction. When run, it hands the report to the
 * screen tracker of the owner's metrics manager under the report's package name.
 */
package app.measurement;

/** Records on the worker the screen that another process of the app reports (none when its class is null). */
public final class TimedEventTask implements Runnable {
    public final MeasurementService owner;
    public final String screenClass;
    public final String packageName;
    public final String screenName;
    public final long screenId;

    public TimedEventTask(MeasurementService owner, String screenClass, String packageName, String screenName, long screenId) {
        this.owner = owner;
        this.screenClass = screenClass;
        this.packageName = packageName;
        this.screenName = screenName;
        this.screenId = screenId;
    }

    @Override
    public final void run() {
        ScreenTracker tracker = this.owner.appMeasurement.appContext.getMetricsManager();
        // A null class clears that package's remote screen by passing null. Otherwise the name,
        // class and id go in together as one ResourceInfo, and the name is passed as it is even
        // when null.
        if (this.screenClass == null) {
            tracker.setRemoteScreen(this.packageName, null);
        } else {
            tracker.setRemoteScreen(this.packageName, new ResourceInfo(this.screenName, this.screenClass, this.screenId));
        }
    }
}
