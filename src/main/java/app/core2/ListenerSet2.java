/*
 * Registry over a set of lifecycle callbacks that relays its own notifyStop and notifyDestroy.
 * Each call hands dispatchEvent an action that invokes the same method on a listener.
 */
package app.core2;

import java.util.Set;

public final class ListenerSet2 extends ListenerRegistry3 implements LifecycleCallback {
    public ListenerSet2(Set lifecycleCallbacks) {
        super(lifecycleCallbacks);
    }
    @Override
    public final void notifyStop() {
        dispatchEvent(listener -> ((LifecycleCallback)listener).notifyStop());
    }

    @Override
    public final void notifyDestroy() {
        dispatchEvent(listener -> ((LifecycleCallback)listener).notifyDestroy());
    }
}
