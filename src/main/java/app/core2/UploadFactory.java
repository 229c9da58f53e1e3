/*
 * Builds a UrlBuilder on demand from nine suppliers: each get() asks every supplier for its
 * current value, casts it to the type the UrlBuilder constructor takes and passes the values in
 * that constructor's argument order.
 */
package app.core2;

import android.content.Context;
import app.time.Clock;

/** Builds the click and impression URL builder from its event queue, settings, identifiers, context and link handler. */
public final class UploadFactory implements Provider3 {
    public final Supplier eventQueue;
    public final Supplier adConfig;
    public final Supplier primaryValue;
    public final Supplier secondaryValue;
    public final Supplier context;
    public final Supplier stringPair;
    public final Supplier configHolder;
    public final Supplier clock;
    public final Supplier deepLinkHandler;

    public UploadFactory(Supplier eventQueue, Supplier adConfig, Supplier primaryValue, Supplier secondaryValue, Supplier context, Supplier stringPair, Supplier configHolder, Supplier clock, Supplier deepLinkHandler) {
        this.eventQueue = eventQueue;
        this.adConfig = adConfig;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.context = context;
        this.stringPair = stringPair;
        this.configHolder = configHolder;
        this.clock = clock;
        this.deepLinkHandler = deepLinkHandler;
    }

    @Override
    public final UrlBuilder get() {
        // The suppliers are read again on every call, so whether two builders share objects
        // depends on what each supplier returns. A supplier whose value has another type fails
        // here with a ClassCastException. The two String suppliers, primaryValue and
        // secondaryValue, must stay in this order, because swapping them would still compile.
        return new UrlBuilder((EventQueue) this.eventQueue.get(), (AdConfig) this.adConfig.get(),
                (String) this.primaryValue.get(), (String) this.secondaryValue.get(), (Context) this.context.get(),
                (StringPair) this.stringPair.get(), (ConfigHolder2) this.configHolder.get(), (Clock) this.clock.get(),
                (DeepLinkHandler) this.deepLinkHandler.get());
    }
}
