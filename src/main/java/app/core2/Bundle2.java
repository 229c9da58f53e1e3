/*
 * Carries six listener collections, each set once by the constructor into a final field. It adds
 * no behavior beyond holding them together.
 */
package app.core2;

/** The listener sets an ad's renderer is built with: click, impression, load, event, app-event and lifecycle listeners. */
public final class Bundle2 {
    public final ClickListenerSet clickListeners;
    public final ImpressionListenerSet impressionListeners;
    public final BundleEventDispatcher loadListeners;
    public final AnalyticsEventBroadcaster eventListeners;
    public final ClockSource adListeners;
    public final ListenerSet2 extraListeners;

    /**
     * Arguments are stored in the order the fields are declared, and none of them is checked for
     * null.
     */
    public Bundle2(ClickListenerSet clickListeners, ImpressionListenerSet impressionListeners, BundleEventDispatcher loadListeners, AnalyticsEventBroadcaster eventListeners, ClockSource adListeners, ListenerSet2 extraListeners) {
        this.clickListeners = clickListeners;
        this.impressionListeners = impressionListeners;
        this.loadListeners = loadListeners;
        this.eventListeners = eventListeners;
        this.adListeners = adListeners;
        this.extraListeners = extraListeners;
    }
}
