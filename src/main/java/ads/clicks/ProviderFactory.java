/*
 * Creates objects on demand according to kind. Kind 0 builds a LogBuffer around the
 * EventDispatcher3 supplied by source. Kind 1 builds an EventForwarder2 from the
 * NotificationToggle that source provides. Any other kind returns the shared logger from
 * AdServices. Kinds 0 and 1 make a new instance on every get.
 */
package ads.clicks;

import app.core2.ContextProvider4;
import app.core2.EventForwarder2;
import app.core2.EventDispatcher3;
import app.core2.NotificationToggle;
import app.core2.Provider3;
import app.core2.Supplier;

import ads.webview.AdServices;

public final class ProviderFactory implements Provider3 {

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // A source of any other type for this kind makes the cast throw
                // ClassCastException.
                EventDispatcher3 sink = (EventDispatcher3) ((Supplier) source).get();
                return new LogBuffer(sink);
            case 1:
                NotificationToggle toggle = ((ContextProvider4) source).get();
                return new EventForwarder2(toggle);
            default:
                return AdServices.instance.logger;
        }
    }

    public final Object source;
    public final int kind;

    /** @param source a Supplier for kind 0, a ContextProvider4 for kind 1, unused otherwise. */
    public ProviderFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
