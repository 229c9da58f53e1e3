/*
 * Holds seven collaborators handed in together, each kept in a final field set once by the
 * constructor; the class has no behaviour of its own and never replaces a reference.
 */
package app.core2;

public final class PlayerComponent {
    public final ClickListenerSet clickListeners;
    public final EventSet events;
    public final BundleEventDispatcher dispatcher;
    public final AnalyticsEventBroadcaster broadcaster;
    public final ClockSource clock;
    public final RemoteConfig2 session;
    public final ResponseParser3 responseParser;

    /**
     * Stores each argument as given; nothing here checks for null.
     */
    public PlayerComponent(ClickListenerSet clickListeners, EventSet events, BundleEventDispatcher dispatcher, AnalyticsEventBroadcaster broadcaster, ClockSource clock, RemoteConfig2 session, ResponseParser3 responseParser) {
        this.clickListeners = clickListeners;
        this.events = events;
        this.dispatcher = dispatcher;
        this.broadcaster = broadcaster;
        this.clock = clock;
        this.session = session;
        this.responseParser = responseParser;
    }
}
