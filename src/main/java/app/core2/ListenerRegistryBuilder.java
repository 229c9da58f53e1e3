/*
 * Fluent builder that collects listeners into per-kind sets, each listener paired with an
 * executor, and hands itself to ListenerSets when build is called. Every add method wraps the
 * listener and executor in a new ListenerRegistration, adds it to one set and returns this, so
 * calls chain. Nine of the fourteen sets have an add method here. The other five are reachable
 * only through their public fields.
 */
package app.core2;

import app.remote2.AdClickListener;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ListenerRegistryBuilder {
    public Acceptor owner;
    /**
     * These are HashSets, so adding a registration equal to one already present keeps a single
     * copy. Whether two registrations count as equal depends on ListenerRegistration.
     */
    public final HashSet reserveListeners = new HashSet();
    public final HashSet resultListeners = new HashSet();
    public final HashSet requestListeners = new HashSet();
    public final HashSet eventListeners = new HashSet();
    public final HashSet dataListeners = new HashSet();
    public final HashSet completionListeners = new HashSet();
    public final HashSet startListeners = new HashSet();
    public final HashSet cancelListeners = new HashSet();
    public final HashSet stateListeners = new HashSet();
    public final HashSet closeListeners = new HashSet();
    public final HashSet progressListeners = new HashSet();
    public final HashSet errorListeners = new HashSet();
    public final HashSet timeoutListeners = new HashSet();
    public final HashSet finishListeners = new HashSet();

    /**
     * Click listeners go into requestListeners. The set name and the listener type differ, so look
     * here when tracing where clicks are stored.
     */
    public final ListenerRegistryBuilder addRequestListener(AdClickListener adClickListener, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(adClickListener, executor);
        this.requestListeners.add(registration);
        return this;
    }

    /**
     * PlaybackStateListener registrations go into stateListeners.
     */
    public final ListenerRegistryBuilder addStateListener(PlaybackStateListener playbackStateListener, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(playbackStateListener, executor);
        this.stateListeners.add(registration);
        return this;
    }

    /**
     * Error callbacks go into errorListeners, paired with the executor given here.
     */
    public final ListenerRegistryBuilder addErrorListener(ErrorCallback errorCallback, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(errorCallback, executor);
        this.errorListeners.add(registration);
        return this;
    }

    /**
     * EventListener goes into dataListeners, while StateEventListener from addEventListener goes
     * into eventListeners. The two are easy to confuse.
     */
    public final ListenerRegistryBuilder addDataListener(EventListener eventListener, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(eventListener, executor);
        this.dataListeners.add(registration);
        return this;
    }

    /**
     * Runnable2 listeners go into cancelListeners.
     */
    public final ListenerRegistryBuilder addCancelListener(Runnable2 runnable2, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(runnable2, executor);
        this.cancelListeners.add(registration);
        return this;
    }

    /**
     * EventListener3 listeners go into timeoutListeners.
     */
    public final ListenerRegistryBuilder addTimeoutListener(EventListener3 eventListener3, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(eventListener3, executor);
        this.timeoutListeners.add(registration);
        return this;
    }

    /**
     * AdEventListener registrations go into resultListeners.
     */
    public final ListenerRegistryBuilder addResultListener(AdEventListener resultCallback, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(resultCallback, executor);
        this.resultListeners.add(registration);
        return this;
    }

    /**
     * ProgressListener registrations go into progressListeners.
     */
    public final ListenerRegistryBuilder addProgressListener(ProgressListener progressListener, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(progressListener, executor);
        this.progressListeners.add(registration);
        return this;
    }

    public final ListenerRegistryBuilder addEventListener(StateEventListener stateEventListener, Executor executor) {
        ListenerRegistration registration = new ListenerRegistration(stateEventListener, executor);
        this.eventListeners.add(registration);
        return this;
    }

    /**
     * Passes this builder, with its sets as filled so far, to a new ListenerSets on each call.
     */
    public final ListenerSets build() {
        return new ListenerSets(this);
    }
}
