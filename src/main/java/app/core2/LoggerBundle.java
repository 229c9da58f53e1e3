/*
 * Pairs a FileLogger with a map of values, both fixed at construction.
 */
package app.core2;

import java.util.Map;

public class LoggerBundle {
    public final FileLogger logger;
    public final Map values;

    public LoggerBundle(FileLogger logger, Map values) {
        this.logger = logger;
        this.values = values;
    }
}
