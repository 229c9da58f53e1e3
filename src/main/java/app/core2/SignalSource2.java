package app.core2;

/** The signal source that reads the cached session id and sensor state of the sensor state manager it holds. */
public final class SignalSource2 {
    public final SensorStateManager state;

    public SignalSource2(SensorStateManager state) {
        this.state = state;
    }
}
