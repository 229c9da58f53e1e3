package app.core2;

import java.util.Map;

/** A listener that pairs the cache-set file logger with the values it maps. */
public class LoggerMapping {
    public final FileLogger logger;
    public final Map values;

    public LoggerMapping(FileLogger logger, Map values) {
        this.logger = logger;
        this.values = values;
    }
}
