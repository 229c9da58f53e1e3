/*
 * Stands in for an ApiKey implementation that the Provider bridge supplies later. Until
 * DelegateSetter fills delegate, queries fall back to defaults: isReady and isAvailable return
 * false, and getValue returns the shared NO_OP settings. Events never go through delegate. Each
 * event is wrapped in its own EventForwarder and handed to the bridge, which passes that forwarder
 * the real ApiKey on dispatch.
 */
package app.analytics;

import model.ResultBase;
import provider.Provider;
import registry.Versioned;
import strings.StringDecoder;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredAnalytics implements ApiKey {
    public static final NoOpValue NO_OP;
    /**
     * Stays null until the listener registered in the constructor runs. Every query reads it with
     * get(), so a query made before that set takes the default branch.
     */
    public final AtomicReference<ApiKey> delegate;
    public final Provider<ApiKey> bridge;

    public DeferredAnalytics(Provider<ApiKey> bridge) {
        this.delegate = new AtomicReference<>(null);
        this.bridge = bridge;
        DelegateSetter setter = new DelegateSetter(this);
        // Installs the real implementation once it becomes available
        ((Versioned) bridge).whenAvailable(setter);
    }

    @Override
    public final ConsentSettings getValue(String name) {
        ConsentSettings value;
        ApiKey existing = this.delegate.get();
        if (existing != null) {
            value = existing.getValue(name);
        }
        else {
            value = NO_OP;
        }
        return value;
    }

    @Override
    public final boolean isReady() {
        ApiKey existing = this.delegate.get();
        return existing != null && existing.isReady();
    }

    @Override
    public final void logEvent(String eventName, String eventValue, long eventTime, ResultBase params) {
        AppLogger.instance.verbose(StringDecoder.decode("", "") + eventName);
        ((Versioned) this.bridge).whenAvailable(new EventForwarder(eventName, eventValue, eventTime, params));
    }

    @Override
    public final boolean isAvailable(String name) {
        ApiKey existing = this.delegate.get();
        return existing != null && existing.isAvailable(name);
    }

    static {
        NO_OP = new NoOpValue();
    }

    public static final class NoOpValue implements ConsentSettings {}
}
