package app.core2;

import java.util.concurrent.Executor;

/** Registers the sensor manager as a listener on the chat cache's executor. */
public final class SensorChatFactory implements Provider3 {
    public final Supplier listener;
    public final Supplier executor;
    public final int kind;

    public SensorChatFactory(Supplier listener, Supplier executor, int kind) {
        this.listener = listener;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final ListenerRegistration get() {
        return new ListenerRegistration(this.listener.get(), (Executor) this.executor.get());
    }
}
