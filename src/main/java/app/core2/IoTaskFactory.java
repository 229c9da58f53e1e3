package app.core2;

import java.util.concurrent.Executor;

/** Case 3 is the I/O source's signal task of no signal; case 4 fetches the device value on the executor. */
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
                return new RequestSource(BackgroundExecutors.backgroundExecutor);
            default:
                return new FetchTask((Executor) this.first.get(), (String) this.second.get());
        }
    }
}
