package app.providers;

import app.core2.Supplier;
import strings.StringDecoder;

/**
 * A Supplier that returns a new AppConfig on every get. InstanceHolder keeps one shared provider,
 * created when the holder class is first used.
 */
public final class EngineProvider implements Supplier {

    public EngineProvider() {
    }

    @Override
    public final Object get() {
        AppConfig engine = new AppConfig();
        StringDecoder.decode("", "");
        return engine;
    }

    public static final class InstanceHolder {
        public static final EngineProvider INSTANCE = new EngineProvider();
    }
}
