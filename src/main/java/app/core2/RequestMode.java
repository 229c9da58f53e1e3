package app.core2;

/** The mode a sensor request is made in (SensorStateManager.requestSensorMode). */
public enum RequestMode {
    DEFAULT
}
