package app.core2;

import java.util.Collections;

/** Its source's value as a one-entry listener set on the listener executor. */
public final class BatteryReaderFactory implements Provider3 {
    public final Supplier source;
    public final int kind;

    public BatteryReaderFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return Collections.singleton(new ListenerRegistration(this.source.get(), BackgroundExecutors.listenerExecutor));
    }
}
