// Stands in for Play services' telemetry service client, the one client whose failures pause telemetry in the
// connection manager. The telemetry service is absent here (telemetry.TelemetryClient logs nowhere), so no such
// client is ever made.
package app.service;

public interface GmsClient {
}
