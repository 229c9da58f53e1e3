/*
 * Provider that builds a new NotificationToggle on each get from the supplied context and the
 * request config's contentId. Its suppliers must be a ContextProvider5 and a ConfigProvider5, or
 * the casts fail.
 */
package app.core2;

import android.content.Context;

public final class ContextProvider4
implements Provider3 {
    public final Supplier contextSource;
    public final Supplier infoSource;

    public ContextProvider4(Supplier supplier, Supplier supplier2) {
        this.contextSource = supplier;
        this.infoSource = supplier2;
    }

    @Override
    public final NotificationToggle get() {
        Context context = ((ContextProvider5)this.contextSource).getContext();
        AdRequestConfig adRequestConfig = ((ConfigProvider5)this.infoSource).get();
        return new NotificationToggle(context, adRequestConfig.contentId);
    }
}
