/*
 * Registry over a set of active tasks whose dispatchDefault sends the DEFAULT event while holding
 * this object's lock.
 */
package app.core2;

import java.util.Set;

public final class SynchronizedSetTask extends ListenerRegistry3 {
    public SynchronizedSetTask(Set activeTasks) {
        super(activeTasks);
    }

    public final synchronized void dispatchDefault() {
        dispatchEvent(EventCallbacks.DEFAULT);
    }
}
