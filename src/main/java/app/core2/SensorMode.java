package app.core2;

/** Which sensor gesture SensorStateManager listens for: none, the gyroscope listener or the orientation listener. */
public enum SensorMode {
    NONE,
    GYROSCOPE,
    ORIENTATION
}
