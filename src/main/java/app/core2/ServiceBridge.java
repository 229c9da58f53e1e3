/*
 * Runs ad requests through a context, an ad config, a task factory and a callback executor.
 * executeWithResult builds an AdTask from the event pair, the remote config and the session
 * payload. It then ties an adapter listener to the task's future, attaches the task handle to the
 * session listener and returns the task's result. execute instead asks the adapter's delegate
 * directly for an interstitial ad.
 */
package app.core2;

import app.remote2.AdRequestParcel;

import app.wrapper.ObjectWrapper2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceBridge implements RequestExecutor {
    public final AdConfig configRequest;
    public final AdTaskFactory callback;
    public final Context context;
    public final Executor callbackExecutor;

    public ServiceBridge(Context context, AdConfig configRequest, AdTaskFactory callback, Executor callbackExecutor) {
        this.context = context;
        this.configRequest = configRequest;
        this.callback = callback;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final Object executeWithResult(EventPair eventPair, RemoteConfig2 remoteConfig, AdSessionHandles handles) throws WrappedException4, CodedException2 {
        AdTask task = this.callback.create(new AdsContainer(eventPair, remoteConfig, handles.payload), new AdTaskCallback(new CallbackBinding(this, handles), null));
        // The future's listener is registered with callbackExecutor, the executor given at
        // construction.
        task.getFuture().register(new AdapterListener((SafeFlagAccessor) handles.adapter), this.callbackExecutor);
        ((AdListenerRemote) handles.listener).attach(task.getHandle());
        return task.getResult();
    }

    @Override
    public final void execute(EventPair eventPair, RemoteConfig2 remoteConfig, AdSessionHandles handles) throws WrappedException4 {
        SafeFlagAccessor adapter = (SafeFlagAccessor) handles.adapter;
        Context context = this.context;
        AdRequestParcel requestParcel = ((AdRequestConfig) eventPair.event.target).requestInfo;
        // The config body is passed in its toString form, and the header as a JSON string built by
        // JsonConverter.
        String config = remoteConfig.config.toString();
        String header = app.util.JsonConverter.toJsonString(remoteConfig.header);
        IMediaController listener = (IMediaController) handles.listener;
        Objects.requireNonNull(adapter);
        try {
            adapter.delegate.requestInterstitialAd(new ObjectWrapper2(context), requestParcel, config, header, listener);
        } catch (Throwable th) {
            throw new WrappedException4(th);
        }
    }
}
