package app.core2;

import java.util.concurrent.Executor;

/** Case 0 binds the locale selector's value; the other cases register their source's listener on the executor. */
public final class TempFileFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final int kind;

    public TempFileFactory(Supplier first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.second.get();
            default:
                return new ListenerRegistration(this.first.get(), (Executor) this.second.get());
        }
    }
}
