/*
 * Assembles a ClickSignalReporter from eighteen suppliers each time get is called. get pulls one
 * value from every supplier in constructor order and passes them straight to the reporter, so each
 * call makes a new reporter and nothing is cached here. Six suppliers are cast to narrower types
 * and read through their own accessors instead of get, so the caller must supply those types.
 */
package app.core2;

import android.content.Context;

import app.time.Clock;

import org.json.JSONObject;

public final class SessionFactory4 implements Provider3 {
    public final Supplier contextProvider;
    public final Supplier configProvider;
    public final Supplier jsonProvider;
    public final Supplier sessionProvider;
    public final Supplier clientProvider;
    public final Supplier deepLinkHandlerProvider;
    public final Supplier signalSourceProvider;
    public final Supplier clickListenerSetProvider;
    public final Supplier listenerSetProvider;
    public final Supplier remoteConfigProvider;
    public final Supplier adConfigProvider;
    public final Supplier requestConfigProvider;
    public final Supplier lifecycleSyncerProvider;
    public final Supplier clickHandlerProvider;
    public final Supplier clockProvider;
    public final Supplier viewTrackerProvider;
    public final Supplier frameSenderProvider;
    public final Supplier adFormatProvider;

    @Override
    public final Object get() {

        // get returns Object, so each result is cast, and a supplier bound to the wrong type fails
        // with ClassCastException at its line.
        Context context = (Context) this.contextProvider.get();
        AppContext config = (AppContext) this.configProvider.get();
        // The JSON is taken from the provider's wrapper field rather than through get. It then
        // goes to CodecUtil.checkNotNull before any later supplier is queried.
        JSONObject json = (JSONObject) ((ResponseJsonProvider) this.jsonProvider).wrapper.json;
        CodecUtil.checkNotNull(json);
        AdLoader3 loader = ((ListenerProvider) this.sessionProvider).getListener();
        AdOverlayInfo overlayInfo = ((AdInfoSource) this.clientProvider).getInfo();
        DeepLinkHandler handler = (DeepLinkHandler) this.deepLinkHandlerProvider.get();
        ImpressionListenerSet client = (ImpressionListenerSet) this.signalSourceProvider.get();

        ClickListenerSet set = (ClickListenerSet) this.clickListenerSetProvider.get();
        ListenerSet2 set2 = (ListenerSet2) this.listenerSetProvider.get();

        RemoteConfig2 remoteConfig = ((SessionProvider) this.remoteConfigProvider).getConfig();

        AdConfig adConfig = ((ValueSupplier5) this.adConfigProvider).getValue();

        AdRequestConfig requestConfig = ((ConfigProvider5) this.requestConfigProvider).getConfig();
        LifecycleSyncer lifecycleSyncer = (LifecycleSyncer) this.lifecycleSyncerProvider.get();

        ClickHandler clickHandler = (ClickHandler) this.clickHandlerProvider.get();
        Clock clock = (Clock) this.clockProvider.get();

        ViewTracker3 viewTracker = (ViewTracker3) this.viewTrackerProvider.get();
        FrameSender frameSender = (FrameSender) this.frameSenderProvider.get();
        AdFormat adFormat = (AdFormat) this.adFormatProvider.get();

        // The values go to the reporter in the order they were fetched, and this factory keeps
        // none of them after the call.
        return new ClickSignalReporter(context, config, json, loader, overlayInfo, handler, client, set, set2, remoteConfig, adConfig, requestConfig, lifecycleSyncer, clickHandler, clock, viewTracker, frameSender, adFormat);
    }

    /**
     * Parameters are stored one to one in declaration order. Since all share the Supplier type,
     * the call site must keep this exact order: a swap compiles but fails when get casts.
     */
    public SessionFactory4(Supplier contextProvider, Supplier configProvider, Supplier jsonProvider, Supplier sessionProvider, Supplier clientProvider, Supplier deepLinkHandlerProvider, Supplier signalSourceProvider, Supplier clickListenerSetProvider, Supplier listenerSetProvider, Supplier remoteConfigProvider, Supplier adConfigProvider, Supplier requestConfigProvider, Supplier lifecycleSyncerProvider, Supplier clickHandlerProvider, Supplier clockProvider, Supplier viewTrackerProvider, Supplier frameSenderProvider, Supplier adFormatProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.jsonProvider = jsonProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.signalSourceProvider = signalSourceProvider;
        this.clickListenerSetProvider = clickListenerSetProvider;
        this.listenerSetProvider = listenerSetProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.adConfigProvider = adConfigProvider;
        this.requestConfigProvider = requestConfigProvider;
        this.lifecycleSyncerProvider = lifecycleSyncerProvider;
        this.clickHandlerProvider = clickHandlerProvider;
        this.clockProvider = clockProvider;
        this.viewTrackerProvider = viewTrackerProvider;
        this.frameSenderProvider = frameSenderProvider;
        this.adFormatProvider = adFormatProvider;
    }
}
