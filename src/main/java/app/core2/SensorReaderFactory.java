package app.core2;

import android.content.Context;
import java.util.concurrent.Executor;

/** Case 3 is the preference-bundle signal task; case 0 registers the URL resolver on the executor; case 2 hands on its dependency. */
public final class SensorReaderFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public SensorReaderFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            case 2:
                return value(this.a);
            default:
                return new PrefBundleLoader((ListeningExecutorService) value(this.b), (Context) value(this.a));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
