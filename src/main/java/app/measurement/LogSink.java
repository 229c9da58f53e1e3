/*
 * Receives one log entry: a message, a code, an error, raw bytes and a value map.
 */
package app.measurement;

import java.util.Map;

public interface LogSink {
    void log(String message, int code, Throwable error, byte[] data, Map values);
}
