package app.core2;

import java.util.concurrent.Executor;

/** Case 0 registers its source's listener on the executor; case 2 binds the task handler with the context; case 3 is a signal source of no signal on the executor. */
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
            case 3:
                return new RequestSource((ListeningExecutorService) this.second.get());
            default:
                return new ListenerRegistration(this.first.get(), (Executor) this.second.get());
        }
    }
}
