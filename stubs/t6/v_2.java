// Stands in for the event store of Google's data transport library (SQLiteEventStore, minified to t6.v), not in the
// project. Data transport is a service that is absent here: nothing is logged for upload, so the store holds no
// events; it counts the events its callers report dropped, per log source and reason.
package t6;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class v_2 implements d_2 {

    private final Map<String, Long> droppedCounts = new HashMap<>();

    /** A step the store runs over a query's result. */
    public interface a_2<T, U> {
        U apply(T value);
    }

    /** Adds count events of logSource dropped for reason. */
    public synchronized void b(int count, p6.c_2.a_2 reason, String logSource) {
        String key = logSource + "/" + reason;
        Long previous = droppedCounts.get(key);
        droppedCounts.put(key, (previous == null ? 0L : previous) + count);
    }

    /** No event is stored, so none is dropped for its age. */
    @Override
    public int r() {
        return 0;
    }

    /** The events waiting for upload to the context's backend: none. */
    public Iterable<Object> Z1(m6.p_2 context) {
        return Collections.emptyList();
    }
}
