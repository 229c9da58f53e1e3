/*
 * Abstract ad loader that a subclass completes by supplying the load pipeline, an event
 * dispatcher, an analytics listener builder, an ad format and an Android Context. getProvider is
 * fixed to return getConfig, so both names reach the same dispatcher.
 */
package app.core2;

import android.content.Context;

public abstract class AbstractAdLoader2 extends TaskFactory4 {
    public Supplier trackerProvider;

    @Override
    public abstract AdLoadPipeline get();

    public abstract EventDispatcher2 getConfig();

    /** The event dispatcher under the name TypedProvider gives it. */
    @Override
    public final EventDispatcher2 getProvider() {
        return getConfig();
    }

    public abstract AdapterLoaderComponent createLoader(AdsContainer adsContainer, LoaderModule loaderModule);

    public abstract ListenerRegistryBuilder getAnalyticsProvider();

    public abstract AdFormat getSettings();

    public abstract Context getLocale();
}
