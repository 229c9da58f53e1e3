package app.expr;

import app.strings.StringDecoder;

public final class Preloader implements Supplier {
    public final Supplier delegate;
    public static final Preloader INSTANCE = new Preloader();

    public static void initialize() {
        INSTANCE.get().get();
    }

    public Preloader() {
        ConfigSource configSource = new ConfigSource();
        ConfigLoader configLoader = new ConfigLoader(configSource);
        delegate = StringDecoder.wrap(configLoader);
    }

    @Override
    public final Settings2 get() {
        Object settings = delegate.get();
        return (Settings2) settings;
    }
}
