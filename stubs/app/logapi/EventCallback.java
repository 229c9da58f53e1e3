// Stands in for the bundled logging library's logger interface (the part of it that the SDK's queueing logger,
// EventLoggerSink, implements): a message logged with its tag, or with a message and a throwable or argument.
package app.logapi;

public interface EventCallback {
    void logEvent(String tag);

    void logWithThrowable(String tag, Object message, Object throwable);
}
