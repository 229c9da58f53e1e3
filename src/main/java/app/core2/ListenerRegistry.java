/*
 * Holds a time source and a concurrent map for listeners, which is empty when each registry is
 * created.
 */
package app.core2;

import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry {
    public ListenerRegistry(final TimeSource executor) {
        super();
        this.listeners = new ConcurrentHashMap();
        this.executor = executor;
    }
    
    public final TimeSource executor;
    public final ConcurrentHashMap listeners;
}
