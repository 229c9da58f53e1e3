/*
 * Listener registry over a given set, adding a boolean flag guarded by the instance's own lock.
 */
package app.core2;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

public final class ObservableSet extends ListenerRegistry3 {
    @GuardedBy("this") public boolean flag;

    public ObservableSet(Set listeners) {
        super(listeners);
    }
}
