/*
 * An immutable pair of a non-null key and a long timestamp. It equals any ScheduledEvent with an
 * equal key and the same timestamp.
 */
package backend.transport;

import strings.StringDecoder;

public final class ScheduledEventImpl extends ScheduledEvent {
    public final Key key;
    public final long timestamp;

    public ScheduledEventImpl(Key key, long timestamp) {
        // Only the key is checked. The timestamp is a primitive and accepts any value, including
        // zero or a negative one.
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode("", ""));
        }
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScheduledEvent)) {
            return false;
        }
        ScheduledEvent scheduledEvent = (ScheduledEvent) obj;
        // Timestamps are compared exactly with ==, so a difference of one unit already makes two
        // events unequal.
        return this.key.equals(scheduledEvent.getKey()) && this.timestamp == scheduledEvent.getTimestamp();
    }

    @Override
    public final int hashCode() {
        int keyHash = (this.key.hashCode() ^ 1000003) * 1000003;
        long j = this.timestamp;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, as
        // Long.hashCode does, then XORs in the mixed key hash. Example: 0x100000001 folds to 0.
        return ((int) (j ^ (j >>> 32))) ^ keyHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.key);
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.timestamp);
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }
}
