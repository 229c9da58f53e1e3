package app.core2;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player's listeners: an event is queued under its code for the listeners there are when it is queued, and
 * told to them, in queue order, when the events are flushed (an event queued while flushing runs after the rest).
 */
public final class PlayerListenerSet {
    public final CopyOnWriteArraySet listenerSet;
    public final HandlerFactory handlerFactory;
    private final ArrayDeque<Runnable> queuedEvents = new ArrayDeque<>();
    private final ArrayDeque<Runnable> flushingEvents = new ArrayDeque<>();

    public PlayerListenerSet(CopyOnWriteArraySet listenerSet, Looper looper, HandlerFactory handlerFactory, Object iterationFinished) {
        this.listenerSet = listenerSet;
        this.handlerFactory = handlerFactory;
    }

    public final void queueEvent(int eventCode, ResultCallback2 event) {
        this.queuedEvents.add(new ListenerNotifier(new CopyOnWriteArraySet(this.listenerSet), eventCode, event));
    }

    public final void flushEvents() {
        if (this.queuedEvents.isEmpty()) {
            return;
        }
        boolean flushing = !this.flushingEvents.isEmpty();
        this.flushingEvents.addAll(this.queuedEvents);
        this.queuedEvents.clear();
        if (flushing) {
            return;
        }
        while (!this.flushingEvents.isEmpty()) {
            this.flushingEvents.peekFirst().run();
            this.flushingEvents.pollFirst();
        }
    }

    // Drops the listeners and the events not yet told: nothing is told after this.
    public final void release() {
        this.listenerSet.clear();
        this.queuedEvents.clear();
        this.flushingEvents.clear();
    }
}
