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
            AdRequestConfig config = (AdRequestConfig) envelope.event.payload;

            if (config.bridgeHelper.mode == 3) {
                try {
                    ((AdapterWrapper) parcels.accessor).adapter.loadBridgeAd(
                            new ObjectWrapper2<>(context),
                            config.requestInfo,
                            target.config.toString(),
                            (IMediaController) parcels.listener);
                } catch (Throwable e) {
                    throw new WrappedException4(e);
                }
            } else {
                try {
                    ((AdapterWrapper) parcels.accessor).adapter.loadAdSafely(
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
        AdLoaderTask loader = requestFactory.createLoader(new AdsContainer(envelope, target, parcels.tag), new RequestFactory(new CallbackAdapter3(parcels)));

        loader.getListeners().register(new AccessorListener((AdapterWrapper) parcels.accessor), executor);

        ((AdListenerRemote) parcels.listener).attach(loader.getState());

        return loader.getResult();
    }
}
