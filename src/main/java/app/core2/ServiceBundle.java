/*
 * Immutable grouping of three collaborators, each assigned once in the constructor so they can be
 * passed together.
 */
package app.core2;

public final class ServiceBundle {
    public final MediaSourceCallbacks signals;
    public final TaskCallback2 serviceLocator;
    public final EventForwarder3 sessionState;

    public ServiceBundle(MediaSourceCallbacks signals, TaskCallback2 serviceLocator, EventForwarder3 sessionState) {
        this.signals = signals;
        this.serviceLocator = serviceLocator;
        this.sessionState = sessionState;
    }
}
