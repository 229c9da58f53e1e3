package app.core2;

/** The type SensorStateManager registers under with the sensor listeners, provider and dispatcher it drives. */
public interface SensorCallbacks {
}
