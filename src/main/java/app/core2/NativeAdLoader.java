/*
 * Loads ads through a remote adapter and then builds a request component around a view. execute
 * sets the app id from config.iconUrl, then calls either the rewarded-interstitial or the
 * interstitial load on the adapter. A NativeAdListener and the handles' listener receive the
 * callbacks. executeWithResult decides on the same condition: it takes the view from adSignals,
 * possibly transformed on a background executor, or else uses the fallbackView field. It then
 * creates the component, binds the view, attaches the component's event source to the listener and
 * returns the component's result. adSignals must be set before the delayed branch runs.
 */
package app.core2;

import app.remote2.SdkServices;

import app.wrapper.ObjectWrapper2;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.concurrent.ExecutionException;

public final class NativeAdLoader implements RequestExecutor {
    public final ChannelFactory executor;
    public final Context context;
    public View fallbackView;
    public StatusService adSignals;

    public NativeAdLoader(Context context, ChannelFactory executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final void execute(EventPair pair, RemoteConfig2 config, AdSessionHandles handles) throws WrappedException4 {
        try {
            ((AdServiceRemote) handles.adapter).setAppId(config.iconUrl);
            BooleanFlag flag = ConfigKeys.NATIVE_DELAYED_RENDER;
            // Both the NATIVE_DELAYED_RENDER flag and config.delayedRender must be true; if either
            // is false, loadInterstitialAd is used.
            if ((Boolean) SdkServices.AdSdk.INSTANCE.flags.get(flag) && config.delayedRender) {
                ((AdServiceRemote) handles.adapter).loadRewardedInterstitialAd(config.badge, config.config.toString(), ((AdRequestConfig) pair.event.target).requestInfo, new ObjectWrapper2(this.context), new NativeAdListener(this, handles), (IMediaController) handles.listener, ((AdRequestConfig) pair.event.target).adSlot);
            } else {
                ((AdServiceRemote) handles.adapter).loadInterstitialAd(config.badge, config.config.toString(), ((AdRequestConfig) pair.event.target).requestInfo, new ObjectWrapper2(this.context), new NativeAdListener(this, handles), (IMediaController) handles.listener, ((AdRequestConfig) pair.event.target).adSlot);
            }
        } catch (RemoteException e) {
            throw new WrappedException4(e);
        }
    }

    @Override
    public final Object executeWithResult(EventPair pair, RemoteConfig2 config, AdSessionHandles handles) throws WrappedException4, CodedException2 {
        View fallbackView;
        BooleanFlag flag = ConfigKeys.NATIVE_DELAYED_RENDER;
        if ((Boolean) SdkServices.AdSdk.INSTANCE.flags.get(flag) && config.delayedRender) {
            boolean deferred;
            try {
                // Both remote calls sit in one try block, so a RemoteException from either becomes
                // a WrappedException4.
                fallbackView = (View) ObjectWrapper2.unwrap(this.adSignals.getToken());
                deferred = this.adSignals.isReady();
            } catch (RemoteException e) {
                throw new WrappedException4(e);
            }
            // A missing token view aborts the request before any component is created.
            if (fallbackView == null) {
                throw new WrappedException4(new Exception(StringTable.MessageBuilder.decode("",
                        "")));
            }
            if (deferred) {
                // Starting from an immediate null future makes ViewActionCallable run on
                // BackgroundExecutors.DEFAULT, and get() then blocks this thread until it
                // finishes.
                ListenableFuture future = Futures.transformAsync(Futures.immediateFuture(null), new ViewActionCallable(this, fallbackView, config), BackgroundExecutors.DEFAULT);
                try {
                    fallbackView = (View) future.get();
                } catch (InterruptedException | ExecutionException e) {
                    throw new WrappedException4(e);
                }
            }
        } else {
            // The non-delayed path uses whatever view was stored in the fallbackView field.
            fallbackView = this.fallbackView;
        }
        // config.chips must hold at least one entry, since its first element is read here.
        RequestComponent provider = this.executor.createRequest(new AdsContainer(pair, config, handles.id), new AdViewModule(fallbackView, null, new IndexedTask(handles, 4), (JsonEntry) config.chips.get(0)));
        provider.viewBinder().bindView(fallbackView);
        ((AdListenerRemote) handles.listener).attach(provider.eventSource());
        return provider.result();
    }
}
