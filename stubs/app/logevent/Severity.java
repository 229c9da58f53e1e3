// Stands in for the bundled logging library's event levels: the level EventLoggerSink records its events at.
package app.logevent;

public enum Severity {
    DEBUG
}
