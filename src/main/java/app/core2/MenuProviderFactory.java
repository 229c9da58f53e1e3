package app.core2;

import java.util.concurrent.Executor;

/** Case 2 registers the chat registry on the executor; case 3 is the request-config signal task on the executor. */
public final class MenuProviderFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final int kind;

    public MenuProviderFactory(Supplier first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                return new AsyncLoader((ListeningExecutorService) this.first.get(), ((ConfigProvider5) this.second).getConfig());
            default:
                return new ListenerRegistration(this.first.get(), (Executor) this.second.get());
        }
    }
}
