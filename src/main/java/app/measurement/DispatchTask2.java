/*
 * Applies one user attribute change on the service's appMeasurement. It calls
 * acquireLockAndCheckVersion first, then picks one of two setters by whether the attribute's value
 * is null.
 */
package app.measurement;

public final class DispatchTask2 implements Runnable {

    public final MeasurementService owner;
    public final UserAttribute session;
    public final ConditionalUserProperty callback;

    public DispatchTask2(MeasurementService owner, UserAttribute session, ConditionalUserProperty callback) {
        this.owner = owner;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs before the value test, so both branches happen only after the lock and version
        // step.
        this.owner.appMeasurement.acquireLockAndCheckVersion();
        // A missing value removes the attribute, otherwise it is stored
        if (this.session.getValue() == null) {
            this.owner.appMeasurement.setUserProperty(this.session, this.callback);
        } else {
            this.owner.appMeasurement.setUserPropertyInternal(this.session, this.callback);
        }
    }

}
