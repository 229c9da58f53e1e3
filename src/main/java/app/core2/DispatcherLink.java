package app.core2;

import android.content.Context;

/** Ties a listener to the ad event dispatcher that owns it. */
public class DispatcherLink {
    public final AdEventDispatcher2 dispatcher;
    /** The context the loaded ad is shown in, once the load hands it over. */
    public Context context;

    public DispatcherLink(AdEventDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void attach(Context context) {
        this.context = context;
    }
}
