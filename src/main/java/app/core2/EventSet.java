/*
 * Listener registry over a given set, where addPrimary and addSecondary each dispatch a fixed
 * shared instance, CoroutineLauncher or CacheCloser, through dispatchEvent.
 */
package app.core2;

import java.util.Set;

import app.coroutines.CoroutineLauncher;

public final class EventSet extends ListenerRegistry3 {
    public EventSet(Set set) {
        super(set);
    }

    public final void addPrimary() {
        dispatchEvent(CoroutineLauncher.INSTANCE);
    }

    public final void addSecondary() {
        dispatchEvent(CacheCloser.INSTANCE);
    }
}
