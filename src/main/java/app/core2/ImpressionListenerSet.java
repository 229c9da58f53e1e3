package app.core2;

import java.util.Set;

/** The listeners told when an ad's impression is recorded (each on its executor). */
public class ImpressionListenerSet extends ListenerRegistry3 {
    public ImpressionListenerSet(Set listeners) {
        super(listeners);
    }

    public final void track() {
        dispatchEvent(listener -> ((ImpressionListener) listener).onImpression());
    }
}
