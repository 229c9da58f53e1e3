package app.events;

/** Hands an event to a listener. */
public interface Notifier {
    void dispatch(Object listener);
}
