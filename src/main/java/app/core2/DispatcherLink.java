package app.core2;

/** Ties a listener to the ad event dispatcher that owns it. */
public class DispatcherLink {
    public final AdEventDispatcher2 dispatcher;

    public DispatcherLink(AdEventDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
