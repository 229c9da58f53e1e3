/*
 * Immutable event value record: the constructor rejects an empty eventName or key and a null
 * value, while origin may be anything.
 */
package app.measurement;

import app.base.Preconditions;

public final class EventRecord {

    public final String eventName;

    public final long timestamp;

    public final Object value;

    public final String key;

    public final String origin;

    public EventRecord(String eventName, String origin, String key, long timestamp, Object value) {
        Preconditions.checkNotEmpty(eventName);
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotNull(value);
        this.eventName = eventName;
        this.origin = origin;
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }

}
