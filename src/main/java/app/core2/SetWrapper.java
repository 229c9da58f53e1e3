package app.core2;

import java.util.Set;

/** A set of listeners, each with its executor, told of events through dispatchEvent (see ListenerRegistry3). */
public final class SetWrapper extends ListenerRegistry3 {
    public SetWrapper(Set set) {
        super(set);
    }
}
