/*
 * Supplies a ContextExecutor that pairs the shared default background executor with a Context read
 * from the injected provider, building a new one on each get(). The scheduler field is filled from
 * a static in Preconditions, not from the constructor argument.
 */
package app.core2;

import android.content.Context;

import app.inject.Preconditions;

public final class AppServiceProvider implements Provider3 {
    public final Provider2 schedulerProvider;
    public final Provider2 contextProvider;

    public AppServiceProvider(Provider2 provider2) {
        this.schedulerProvider = Preconditions.schedulerProvider;
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        ListeningExecutorService cache = BackgroundExecutors.DEFAULT;
        CodecUtil.checkNotNull(cache);
        // The cast assumes the injected provider is a ContextProvider5; any other type throws
        // ClassCastException.
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        return new ContextExecutor(context, cache);
    }
}
