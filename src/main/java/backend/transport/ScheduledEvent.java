package backend.transport;

// ScheduledEvent: an event of a transport context, with the time it is due.
public abstract class ScheduledEvent {
    public abstract Key getKey();

    public abstract long getTimestamp();
}
