/*
 * Maps each listener to the executor it should be called on and posts every event to all
 * registered listeners; registration and dispatch both hold this object's lock.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public class ListenerRegistry3 {
    @GuardedBy("this")
    public final HashMap<Object, Executor> listeners;

    /**
     * The set must contain ListenerRegistration elements; if a listener appears twice, only its
     * last executor is kept, because put overwrites.
     */
    public ListenerRegistry3(Set set) {
        this.listeners = new HashMap<>();
        synchronized (this) {
            for (ListenerRegistration listenerRegistration : (Set<ListenerRegistration>) set) {
                register(listenerRegistration.listener, listenerRegistration.executor);
            }
        }
    }

    public final synchronized void dispatchEvent(Accepter accepter) {
        for (Map.Entry<Object, Executor> entry : this.listeners.entrySet()) {
            Object key = entry.getKey();
            // HashMap iteration order is unspecified, and each listener's runnable runs on that
            // listener's own executor.
            entry.getValue().execute(new MultiTaskRunnable(accepter, key, 2, null));
        }
    }

    public final synchronized void register(Object listener, Executor executor) {
        this.listeners.put(listener, executor);
    }
}
