package app.core2;

import java.util.Collections;
import java.util.Set;

/** Case 1 hands on the resources value; the crypto module's form makes the settings store the one listener of its set. */
public final class ChatRegistryFactory implements Provider3 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;

    public ChatRegistryFactory(Object a, Object b, Object c, Object d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    public ChatRegistryFactory(Object a, Object b) {
        this.a = a;
        this.b = b;
        this.c = null;
        this.d = null;
        this.kind = 0;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Set set = Collections.singleton(new ListenerRegistration(value(this.b), BackgroundExecutors.listenerExecutor));
                NullChecks.checkNotNull(set);
                return set;
            default:
                return value(this.a);
        }
    }

    private static Object value(Object provider) {
        return ((Supplier) provider).get();
    }
}
