package app.core2;

import java.util.Set;

/** A set of ad event listeners, each called on its executor with the call it is handed, or with its one event. */
public class LoadEventSet extends ListenerRegistry3 {
    public LoadEventSet(Set listeners) {
        super(listeners);
    }

    public final void dispatch(Accepter call) {
        dispatchEvent(call);
    }

    /** Tells each listener (a Runnable2) its one event. */
    public final void reset() {
        dispatchEvent(listener -> ((Runnable2) listener).perform());
    }

    /** The same event, as ComponentHolder tells it once its ad has loaded. */
    public final void flush() {
        reset();
    }
}
