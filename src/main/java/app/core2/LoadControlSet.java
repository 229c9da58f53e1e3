package app.core2;

import java.util.Set;

/** The listeners told when the user leaves the app through the ad (each on its executor). */
public class LoadControlSet extends ListenerRegistry3 {
    public LoadControlSet(Set listeners) {
        super(listeners);
    }

    public final void advance() {
        dispatchEvent(listener -> ((AdEventListener) listener).onAdLeftApp());
    }
}
