/*
 * An abstract value pairing an iterable of events with a byte payload.
 */
package backend.transport;

import com.google.auto.value.AutoValue;

import events.Event;

@AutoValue
public abstract class EventBatch {
    public abstract Iterable<Event> getEvents();

    public abstract byte[] getPayload();
}
