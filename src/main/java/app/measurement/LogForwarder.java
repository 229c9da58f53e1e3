/*
 * Passes every log call, arguments unchanged, to handleResponse of the EventProcessor given at
 * construction; only that constructor sets owner, so the cast holds.
 */
package app.measurement;

import java.util.Map;

public final class LogForwarder implements LogSink {

    public final Object owner;

    public LogForwarder(EventProcessor processor) {
        owner = processor;
    }

    @Override
    public final void log(String s, int i, Throwable throwable, byte abyte0[], Map map) {
        ((EventProcessor) owner).handleResponse(s, i, throwable, abyte0, map);
    }
}
