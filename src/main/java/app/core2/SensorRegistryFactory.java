package app.core2;

import java.util.Collections;

/** The consent module as a one-entry listener set on the listener executor. */
public final class SensorRegistryFactory implements Provider3 {
    public final Object module;
    public final int kind;

    public SensorRegistryFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return Collections.singleton(new ListenerRegistration(this.module, BackgroundExecutors.listenerExecutor));
    }
}
