package app.core2;

import java.util.concurrent.Executor;

public final class ListenerRegistration {
    public final Executor executor;
    public final Object listener;

    public ListenerRegistration(Object obj, Executor executor) {
        this.listener = obj;
        this.executor = executor;
    }
}
