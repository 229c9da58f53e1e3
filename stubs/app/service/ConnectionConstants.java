// Stands in for the feature constants of Play services' telemetry service: the one feature a telemetry call needs.
// The telemetry service is absent here (telemetry.TelemetryClient logs nowhere).
package app.service;

public final class ConnectionConstants {
    public static final ConnectionOptions OPTIONS = new ConnectionOptions("client_telemetry_logging", 1L);

    private ConnectionConstants() {
    }
}
