/*
 * Relays each StateListener3 callback to the listeners in the set given to the constructor,
 * through ListenerRegistry3.dispatchEvent. Each of the four overrides wraps the same call in a
 * lambda and passes its arguments on unchanged. The holder can therefore stand in as a single
 * StateListener3 for a whole group.
 */
package app.core2;

import java.util.Set;

public final class ReadOnlySetHolder extends ListenerRegistry3 implements StateListener3 {
    public ReadOnlySetHolder(Set mutableSet) {
        super(mutableSet);
    }

    @Override
    public final void onStart(ForwardingFuture task) {
        dispatchEvent(listener -> ((StateListener3) listener).onStart(task));
    }

    @Override
    public final void onSuccess(ForwardingFuture task) {
        dispatchEvent(listener -> ((StateListener3) listener).onSuccess(task));
    }

    @Override
    public final void onCancel(ForwardingFuture task) {
        dispatchEvent(listener -> ((StateListener3) listener).onCancel(task));
    }

    @Override
    public final void onFailure(ForwardingFuture task, Throwable throwable) {
        dispatchEvent(listener -> ((StateListener3) listener).onFailure(task, throwable));
    }
}
