/*
 * An EventBatch that keeps both parts exactly as given and compares them by value. The events are
 * compared with their own equals, and the payload is compared by array content.
 */
package backend.transport;

import java.util.Arrays;

import events.Event;
import strings.StringDecoder;

public final class EventBatchImpl extends EventBatch {
    public EventBatchImpl(Iterable events, byte[] payload) {
        // No null checks and no copy. The array is held by reference, so changing it later changes
        // this batch's equality and hash.
        this.events = events;
        this.payload = payload;
    }

    @Override
    public final Iterable<Event> getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getPayload() {
        return this.payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventBatch)) {
            return false;
        }
        EventBatch eventBatch = (EventBatch) obj;
        // Arrays.equals compares contents. The field is read directly when the other side is an
        // EventBatchImpl, and otherwise through getPayload.
        return this.events.equals(eventBatch.getEvents())
                && Arrays.equals(this.payload, eventBatch instanceof EventBatchImpl
                        ? ((EventBatchImpl) eventBatch).payload
                        : eventBatch.getPayload());
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes contents to match the content-based equals. Two batches with
        // equal events and byte-equal payloads therefore hash alike.
        return ((this.events.hashCode() ^ 1000003) * 1000003)
                ^ Arrays.hashCode(this.payload);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(this.events);
        sb.append(StringDecoder.decode("", ""));
        sb.append(Arrays.toString(this.payload));
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }

    public final Iterable<Event> events;
    public final byte[] payload;
}
