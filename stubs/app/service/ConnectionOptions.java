// Stands in for the feature descriptor of Play services' telemetry service (its name and version), which a call to
// that service names. The telemetry service is absent here, so nothing checks it.
package app.service;

public final class ConnectionOptions {
    public final String name;
    public final long version;

    public ConnectionOptions(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
