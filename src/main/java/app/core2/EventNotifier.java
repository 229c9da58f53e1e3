/*
 * Hands its listener set straight to ListenerRegistry3 and adds nothing.
 */
package app.core2;

import java.util.Set;

public class EventNotifier extends ListenerRegistry3 {
    public EventNotifier(Set listeners) {
        super(listeners);
    }
}
