package app.core2;

/** A DRM event listener as a ListenerState holds it. */
public class ListenerEntry {
    public final EventSink listener;

    public ListenerEntry(EventSink listener) {
        this.listener = listener;
    }
}
