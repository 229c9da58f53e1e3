package app.core2;

import java.util.concurrent.Executor;

/** Case 3 binds the I/O clock's value (read with the request config); case 4 fetches the device value on the executor. */
public final class IoTaskFactory implements Provider3 {
    public final Supplier first;
    public final Supplier second;
    public final int kind;

    public IoTaskFactory(Supplier first, Supplier second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                return this.first.get();
            default:
                return new FetchTask((Executor) this.first.get(), (String) this.second.get());
        }
    }
}
