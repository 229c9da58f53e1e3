package app.core2;

import java.util.concurrent.Executor;

/** Case 4 fetches the device value on the executor; case 3 is the source of no signal. */
public final class IoTaskFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public IoTaskFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                return new RequestSource(BackgroundExecutors.backgroundExecutor);
            default:
                return new FetchTask((Executor) value(this.a), (String) value(this.b));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
