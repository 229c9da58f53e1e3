package app.core2;

/** Holder's other role (ComponentFactory8's owner): keeps the one event queue its factory makes on first use. */
public final class EventQueueHolder {
    public EventQueue queue;
}
