package app.core2;

import java.util.concurrent.Executor;

/** Case 2 registers the chat registry on the executor; case 3 is the request-config signal task. */
public final class MenuProviderFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final int kind;

    public MenuProviderFactory(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2:
                return new ListenerRegistration(value(this.a), (Executor) value(this.b));
            default:
                return new AsyncLoader((ListeningExecutorService) value(this.a), ((ConfigProvider5) this.b).getConfig());
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
