// Stands in for the bundled logging library's substitute logger: the named logger whose events EventLoggerSink
// queues until a real logger takes its place.
package app.loghelpers;

public final class NamedLog {
    public final String name;

    public NamedLog(String name) {
        this.name = name;
    }
}
