package app.core2;

import java.util.concurrent.Executor;

/** Case 0 registers the sensor manager on the executor; case 1 is the signal source of no signal on it. */
public final class PageRendererFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final Supplier third;
    public final int kind;

    public PageRendererFactory(Supplier first, Supplier second, Supplier third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource((ListeningExecutorService) this.first.get());
            default:
                return new ListenerRegistration(this.first.get(), (Executor) this.second.get());
        }
    }
}
