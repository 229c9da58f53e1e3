package app.core2;

/** The reporter of one ad request's events, with the request's id that each event carries. */
public class EventChannel {
    public final EventReporter dispatcher;
    public final long id;

    public EventChannel(EventReporter dispatcher, long id) {
        this.dispatcher = dispatcher;
        this.id = id;
    }
}
