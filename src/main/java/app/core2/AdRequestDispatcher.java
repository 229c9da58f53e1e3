/*
 * Sends an app-open ad request to the remote ad service held in AdSessionHandles, either directly
 * through execute or by building a loader component in executeWithResult. execute passes the
 * config, request info, wrapped context, a callback forwarder and the session listener to the
 * remote adapter, and the request mode picks the load method. executeWithResult wires a
 * RequestState into a loader component and attaches that component's callbacks to the session
 * listener.
 */
package app.core2;

import android.content.Context;
import android.os.RemoteException;

import app.ads2.AdKind;
import app.util.DebugLog;
import app.wrapper.ObjectWrapper2;
import strings.StringDecoder;

public final class AdRequestDispatcher implements RequestExecutor {
    public final Context context;
    public final AbstractAdLoader2 loader;
    @Override
    public final void execute(EventPair eventPair, RemoteConfig2 config, AdSessionHandles handles) throws WrappedException4 {
        try {
            ((AdServiceRemote)handles.adapter).setAppId(config.iconUrl);
            // Mode 3 selects loadSplashAd; every other mode falls through to loadAppOpenAd with
            // identical arguments.
            if (((AdRequestConfig)eventPair.event.details).bridgeHelper.mode == 3) {
                // loadAd and loadAlternateAd: the first and second declared of the interface's FullScreenCallback loads (declaration order)
                ((AdServiceRemote)handles.adapter).loadSplashAd(config.badge, config.config.toString(), ((AdRequestConfig)eventPair.event.details).requestInfo, new ObjectWrapper2<Context>(this.context), new AdCallbackForwarder(handles), (IMediaController)handles.listener);
            } else {

                ((AdServiceRemote)handles.adapter).loadAppOpenAd(config.badge, config.config.toString(), ((AdRequestConfig)eventPair.event.details).requestInfo, new ObjectWrapper2<Context>(this.context), new AdCallbackForwarder(handles), (IMediaController)handles.listener);
            }
        } catch (RemoteException e) {
            // A RemoteException is only logged, so execute returns normally and the caller is not
            // told the load failed.
            DebugLog.logWithThrowable(StringDecoder.decode("", ""), e);
        }

        return;
    }
    @Override
    public final Object executeWithResult(EventPair eventPair, RemoteConfig2 config, AdSessionHandles handles) throws WrappedException4, CodedException2 {
        RequestState requestData = new RequestState(config,
                (AdServiceRemote)handles.adapter,
                AdKind.APP_OPEN);
        AdapterLoaderComponent call_result = loader.createLoader(
                new AdsContainer(eventPair, config, handles.id),
                new RequestDataModule(requestData)
        );
        // The event source exists only after createLoader returns, so the listener is filled in on
        // the RequestState afterwards.
        requestData.listener = call_result.eventSource();
        ((AdListenerRemote)handles.listener).attach(call_result.callbackListener());
        return call_result.result();
    }
    public AdRequestDispatcher(Context context, AbstractAdLoader2 loader) {
        this.context = context;
        this.loader = loader;
        return;
    }
}
