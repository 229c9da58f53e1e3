/*
 * Provider whose get() result depends on the selector fixed at construction. Selector 0 yields an
 * OverlayAdLoader, 1 a ListenerRegistration on the shared background executor, and any other value
 * a ContextExecutor on that executor.
 */
package app.core2;

import android.content.Context;

public final class ServiceFactory5 implements Provider3 {

    public final Provider2 primary;
    public final Provider2 secondary;
    public final int selector;

    public ServiceFactory5(Provider2 primary, Provider2 secondary, int selector) {
        this.selector = selector;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return new OverlayAdLoader(((RendererFactory) primary.get()),((ListenerProvider) secondary).getListener());
            case 1: {
                RequestQueue queue = (RequestQueue) primary.get();
                ListeningExecutorService cache = BackgroundExecutors.cache;
                CodecUtil.checkNotNull(cache);
                return new ListenerRegistration(queue, cache);
            }
        }
        // Selectors other than 0 and 1 fall through to here. In that case primary is cast to
        // ContextProvider5, not used through get(), so each instance suits only the selectors its
        // providers match.
        Context context = ((ContextProvider5) primary).getContext();
        ListeningExecutorService cache = BackgroundExecutors.cache;
        CodecUtil.checkNotNull(cache);
        return new ContextExecutor(context, cache);
    }
}
