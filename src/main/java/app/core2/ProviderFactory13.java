/*
 * Builds a new NotificationToggle on each get call from the context supplier and the contentId of
 * the request config supplier, with no caching. The two suppliers are cast to ContextProvider5 and
 * ConfigProvider5, so a supplier of another type makes get throw ClassCastException.
 */
package app.core2;

import android.content.Context;

public final class ProviderFactory13 implements Provider3 {
    public final Supplier contextProvider;
    public final Supplier requestConfigProvider;

    @Override
    public final NotificationToggle get() {
        Context context = ((ContextProvider5) this.contextProvider).getContext();
        AdRequestConfig config = ((ConfigProvider5) this.requestConfigProvider).get();
        return new NotificationToggle(context, config.contentId);
    }

    public ProviderFactory13(Supplier contextProvider, Supplier requestConfigProvider) {
        this.contextProvider = contextProvider;
        this.requestConfigProvider = requestConfigProvider;
    }
}
