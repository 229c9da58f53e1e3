package app.lifecycle;

import app.core2.Accepter;
import app.core2.CompletionListener;

/** Lifecycle events handed to each registered listener. */
public final class LifecycleEvents implements Accepter<Object> {
    /** Tells a listener that the work it waits on is complete. */
    public static final LifecycleEvents COMPLETE = new LifecycleEvents();

    private LifecycleEvents() {
    }

    @Override
    public void accept(Object listener) {
        ((CompletionListener) listener).onComplete();
    }
}
