package app.core2;

import java.util.Set;

/** The listeners told of the app events an ad's page sends (each on its executor). */
public class ClockSource extends ListenerRegistry3 {
    public ClockSource(Set listeners) {
        super(listeners);
    }

    public final synchronized void record(String name, String data) {
        dispatchEvent(listener -> ((AppEventListener) listener).onAppEvent(name, data));
    }
}
