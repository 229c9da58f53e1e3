package app.core2;

import java.util.concurrent.Executor;

/** Registers its source's listener on the executor (cases 0 and 3); case 2 binds the task handler with the context. */
public final class SensorReaderFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final int kind;

    public SensorReaderFactory(Supplier first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return this.first.get();
            default:
                return new ListenerRegistration(this.first.get(), (Executor) this.second.get());
        }
    }
}
