package app.core2;

/** The listener sets of one adapter-loaded ad, handed to the ad's callback. */
public class ListenerBundle {
    public final ImpressionEventSet impressionEvents;
    public final AdEventSet adEvents;
    public final ClickEventSet clickEvents;
    public final AppEventSet appEvents;

    public ListenerBundle(ImpressionEventSet impressionEvents, AdEventSet adEvents, ClickEventSet clickEvents, AppEventSet appEvents) {
        this.impressionEvents = impressionEvents;
        this.adEvents = adEvents;
        this.clickEvents = clickEvents;
        this.appEvents = appEvents;
    }
}
