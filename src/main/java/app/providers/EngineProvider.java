package app.providers;

import inject.ValueSupplier;
import strings.StringDecoder;

public final class EngineProvider implements ValueSupplier {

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
