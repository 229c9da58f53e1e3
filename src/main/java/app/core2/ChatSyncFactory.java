package app.core2;

import java.util.Collections;
import java.util.Set;

/** Case 1 hands on the executor value; case 0 makes the consent module the one listener of its set. */
public final class ChatSyncFactory implements Provider3 {
    public final Object a;
    public final int kind;

    public ChatSyncFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Set set = Collections.singleton(new ListenerRegistration(this.a, BackgroundExecutors.listenerExecutor));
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
