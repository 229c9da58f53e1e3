package app.core2;

import java.util.Collections;

/** Case 1 is the request signal task on the executor it is given; case 0 the module as a one-entry listener set. */
public final class ChatSyncFactory implements Provider3 {
    public final Object source;
    public final int kind;

    public ChatSyncFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return new RequestSource((ListeningExecutorService) ((Supplier) this.source).get());
            default:
                return Collections.singleton(new ListenerRegistration(this.source, BackgroundExecutors.listenerExecutor));
        }
    }
}
