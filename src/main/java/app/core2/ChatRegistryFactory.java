package app.core2;

import java.util.Collections;

/** Case 1 binds the resources source's value as the chat registry; the module form is its settings store as a one-entry listener set. */
public final class ChatRegistryFactory implements Provider3 {
    public final Object first;
    public final Supplier second;
    public final Supplier third;
    public final int kind;

    public ChatRegistryFactory(Supplier resources, Supplier config, Supplier clock, int kind) {
        this.first = resources;
        this.second = config;
        this.third = clock;
        this.kind = kind;
    }

    public ChatRegistryFactory(Object module, Supplier listener) {
        this.first = module;
        this.second = listener;
        this.third = null;
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return ((Supplier) this.first).get();
            default:
                return Collections.singleton(new ListenerRegistration(this.second.get(), BackgroundExecutors.listenerExecutor));
        }
    }
}
