/*
 * Builds a new AdRequestDispatcher on each get, from a context and an ad loader taken from the two
 * providers.
 */
package app.core2;

import android.content.Context;

public final class DispatcherProvider implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 loaderProvider;

    public DispatcherProvider(Provider2 contextProvider, Provider2 loaderProvider) {
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;
    }

    /**
     * Nothing is cached: each call asks both providers again, the context first, then the loader.
     */
    @Override
    public final AdRequestDispatcher get() {
        Context context = (Context) contextProvider.get();
        AbstractAdLoader2 loader = (AbstractAdLoader2) loaderProvider.get();
        return new AdRequestDispatcher(context, loader);
    }
}
