/*
 * Holds a map of entries, kept as given, beside one AtomicLong counter shared by every instance.
 */
package app.core2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class SequenceHolder {
    public static final AtomicLong nextId = new AtomicLong();
    public final Map entries;

    public SequenceHolder(Map map) {
        this.entries = map;
    }
}
