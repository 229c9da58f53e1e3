/*
 * Provider that builds a NotificationToggle from the context of contextSource and the contentId of
 * the AdRequestConfig from settingsSource. Both sources are cast to concrete provider types, so
 * other Provider2 implementations throw ClassCastException.
 */
package app.core2;

import android.content.Context;

public final class ContextProviderFactory2 implements Provider3 {

    public final Provider2 contextSource;
    public final Provider2 settingsSource;

    public ContextProviderFactory2(Provider2 contextSource, Provider2 settingsSource) {
        this.contextSource = contextSource;
        this.settingsSource = settingsSource;
    }

    @Override
    public final NotificationToggle get() {
        Context appContext = ((ContextProvider5) contextSource).getContext();
        AdRequestConfig config = ((ConfigProvider5) settingsSource).getConfig();
        return new NotificationToggle(appContext, config.contentId);
    }
}
