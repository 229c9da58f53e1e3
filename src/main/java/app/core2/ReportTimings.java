package app.core2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.time.Clock;

/** The timings a ReportBuilder collects: when each key's timing started, and the values recorded under each key. */
public final class ReportTimings {
    public final Clock clock;
    public final HashMap startTimes = new HashMap();
    public final LinkedHashMap values = new LinkedHashMap();

    public ReportTimings(Clock clock) {
        this.clock = clock;
    }

    public final synchronized void add(String key, String value) {
        List list = (List) this.values.get(key);
        if (list == null) {
            list = new ArrayList();
            this.values.put(key, list);
        }
        list.add(value);
    }
}
