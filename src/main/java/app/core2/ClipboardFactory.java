package app.core2;

import java.util.concurrent.Executor;

/** The crypto module's listener set: the settings store registered on the executor, when the module's flag is on. */
public final class ClipboardFactory implements Provider3 {
    public final Object module;
    public final Supplier listener;
    public final Supplier executor;
    public final int kind;

    public ClipboardFactory(Object module, Supplier listener, Supplier executor, int kind) {
        this.module = module;
        this.listener = listener;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return CryptoKeyFactory.singletonListener(this.listener.get(), (Executor) this.executor.get());
    }
}
