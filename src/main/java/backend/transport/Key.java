package backend.transport;

// Key: the transport context an event is scheduled for.
public abstract class Key {
}
