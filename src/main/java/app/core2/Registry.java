/*
 * Holds empty collections for pending, tracked and removed items, listeners, cache, view states,
 * animators and observers, plus a dirty flag that starts false.
 */
package app.core2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class Registry {
    public final HashSet pending;
    public final HashMap listeners;
    public final HashSet removed;
    public boolean dirty;
    public final HashMap cache;
    public final HashMap viewStates;
    /**
     * Weak keys let an observed object be garbage-collected once nothing else references it.
     */
    public final WeakHashMap observers;
    public final HashSet tracked;
    public final HashMap animators;

    public Registry() {
        super();
        this.viewStates = new HashMap<>();
        this.animators = new HashMap<>();
        this.listeners = new HashMap<>();
        this.pending = new HashSet<>();
        this.tracked = new HashSet<>();
        this.removed = new HashSet<>();
        this.cache = new HashMap<>();
        this.observers = new WeakHashMap<>();
    }
}
