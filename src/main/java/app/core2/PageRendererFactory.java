package app.core2;

import java.util.concurrent.Executor;

/** Case 0 registers the sensor manager on the executor; case 1 is the source of no signal on it. */
public final class PageRendererFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public PageRendererFactory(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            default:
                return new RequestSource((ListeningExecutorService) value(this.a));
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
