package app.core2;

import android.content.Context;

import app.wrapper.ObjectWrapper2;

import java.util.concurrent.Executor;

public final class ServiceRequestHandler implements RequestExecutor {
    public final Context context;
    public final Executor executor;
    public final AbstractAdLoader2 requestFactory;

    public ServiceRequestHandler(Context context, Executor executor, AbstractAdLoader2 requestFactory) {
        this.context = context;
        this.executor = executor;
        this.requestFactory = requestFactory;
    }

    @Override
    public final void execute(EventPair envelope, RemoteConfig2 target, AdSessionHandles parcels) throws WrappedException4 {
        try {
            AdRequestConfig config = (AdRequestConfig) envelope.event.target;

            if (config.bridgeHelper.mode == 3) {
                try {
                    ((SafeFlagAccessor) parcels.accessor).delegate.loadRewardedInterstitialAd(
                            new ObjectWrapper2<>(context),
                            config.requestInfo,
                            target.config.toString(),
                            (IMediaController) parcels.listener);
                } catch (Throwable e) {
                    throw new WrappedException4(e);
                }
            } else {
                try {
                    ((SafeFlagAccessor) parcels.accessor).delegate.loadRewardedAd(
                            new ObjectWrapper2<>(context),
                            config.requestInfo,
                            target.config.toString(),
                            (IMediaController) parcels.listener);
                } catch (Throwable e) {
                    throw new WrappedException4(e);
                }
            }
        } catch (Exception e) {
            Logger2.warnWithThrowable(
                    StringTable.Decoder.decode("", "") + parcels.tag, e);
        }
    }

    @Override
    public final Object executeWithResult(EventPair envelope, RemoteConfig2 target, AdSessionHandles parcels) throws WrappedException4, CodedException2 {
        AdapterLoaderComponent loader = requestFactory.createLoader(new AdsContainer(envelope, target, parcels.tag), new LoaderModule(new IndexedTask(parcels, 4)));

        loader.adapterListeners().register(new AdapterListener((SafeFlagAccessor) parcels.accessor), executor);

        ((AdListenerRemote) parcels.listener).attach(loader.callbackListener());

        return loader.result();
    }
}
