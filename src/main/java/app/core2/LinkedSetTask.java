/*
 * Registry over a set of active tasks that dispatches the COMPLETE lifecycle event when onComplete
 * is called.
 */
package app.core2;

import app.lifecycle.LifecycleEvents;

import java.util.Set;

public final class LinkedSetTask extends ListenerRegistry3 implements CompletionListener {
    public LinkedSetTask(Set activeTasks) {
        super(activeTasks);
    }

    @Override
    public final void onComplete() {
        dispatchEvent(LifecycleEvents.COMPLETE);
    }
}
