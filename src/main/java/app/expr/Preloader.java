/*
 * Singleton Supplier of a BooleanSource whose delegate wraps a ConfigLoader reading from a
 * UriFlagReader; initialize fetches through it early.
 */
package app.expr;

import app.strings.StringDecoder;

public final class Preloader implements Supplier {
    public final Supplier delegate;
    public static final Preloader INSTANCE = new Preloader();

    public static void initialize() {
        // Also calls get on the returned BooleanSource and discards that result.
        INSTANCE.get().get();
    }

    public Preloader() {
        UriFlagReader configSource = new UriFlagReader();
        ConfigLoader configLoader = new ConfigLoader(configSource);
        delegate = StringDecoder.wrap(configLoader);
    }

    @Override
    public final BooleanSource get() {
        Object settings = delegate.get();
        // The cast fails if the delegate yields anything other than a BooleanSource.
        return (BooleanSource) settings;
    }
}
