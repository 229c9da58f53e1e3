package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

/** The timing marks an ad's load leaves (label to elapsed-realtime milliseconds), read when its load is logged. */
public class ConfigViewModel {
    public final Map<String, Long> marks = new LinkedHashMap<>();

    public final synchronized void mark(String label, long elapsedMillis) {
        this.marks.put(label, elapsedMillis);
    }
}
