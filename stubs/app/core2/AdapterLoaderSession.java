// Stand-in for the ads SDK's per-ad mediation adapter loader subcomponent (app.core2.AdapterLoaderComponent's
// implementation), which the first commit doesn't hold: the ad service is absent, so its listener registry holds no
// listener, its event sets are empty, it has no ad listener for the adapter's calls nor for a loaded ad's events, and its result is a load that fails with no fill (code 3).
package app.core2;

import java.util.Collections;

public final class AdapterLoaderSession extends AdapterLoaderComponent {
    public final AdsRuntimeConfig config;
    public final AdLoaderComponent parent;
    public final AdsContainer container;
    public final LoaderModule module;

    public AdapterLoaderSession(AdsRuntimeConfig config, AdLoaderComponent parent, AdsContainer container,
            LoaderModule module) {
        this.config = config;
        this.parent = parent;
        this.container = container;
        this.module = module;
    }

    @Override
    public final ListenerRegistry3 adapterListeners() {
        return new ListenerRegistry3(Collections.emptySet());
    }

    @Override
    public final ClickEventSet clickEvents() {
        return new ClickEventSet(Collections.emptySet());
    }

    @Override
    public final AdEventSet adEvents() {
        return new AdEventSet();
    }

    @Override
    public final ImpressionEventSet impressionEvents() {
        return new ImpressionEventSet();
    }

    @Override
    public final AppEventSet appEvents() {
        return new AppEventSet();
    }

    @Override
    public final IMediaController callbackListener() {
        return null;
    }

    @Override
    public final IMediaController eventSource() {
        return null;
    }

    @Override
    public final Object result() {
        return Futures.immediateFailedFuture(new CodedException2(3, "no fill: the ad service is absent"));
    }
}
