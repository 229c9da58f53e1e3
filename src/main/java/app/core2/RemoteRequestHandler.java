/*
 * Runs an ad request on one of two paths. execute calls the accessor delegate's
 * loadRewardedInterstitialAd directly. executeWithResult builds a task through the bridge factory,
 * listens on its future, attaches it to the controller and returns its value.
 */
package app.core2;

import android.content.Context;

import app.wrapper.ObjectWrapper2;
import app.remote2.AdRequestParcel;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs requests through a remote service or through a task factory.
 */
public final class RemoteRequestHandler implements RequestExecutor {

    @Override
    public void execute(
            EventPair request,
            RemoteConfig2 pair,
            AdSessionHandles adSessionHandles) throws WrappedException4 {
        SafeFlagAccessor accessor = (SafeFlagAccessor) adSessionHandles.accessor;
        Context context = this.context;
        AdRequestParcel requestInfo = ((AdRequestConfig) request.event.target).requestInfo;
        String config = pair.config.toString();
        IMediaController controller = (IMediaController) adSessionHandles.controller;
        // A null accessor throws a NullPointerException here, outside the try, so it is not
        // wrapped.
        Objects.requireNonNull(accessor);
        // Every Throwable from the remote call, including Errors, is rethrown as
        // WrappedException4.
        try {
            accessor.delegate.loadRewardedInterstitialAd(new ObjectWrapper2<>(context), requestInfo, config, controller);
        } catch (Throwable e) {
            throw new WrappedException4(e);
        }
    }

    @Override
    public Object executeWithResult(
            EventPair request,
            RemoteConfig2 pair,
            AdSessionHandles adSessionHandles) throws WrappedException4, CodedException2 {
        
        // The task's options take the request's maxCount, and its init params wrap the session
        // handles in an IndexedTask with index 7.
        TaskHandle remotePing =
                bridge.createInstance(
                    new AdsContainer(request, pair, adSessionHandles.session),
                        new InitParams(new IndexedTask(adSessionHandles, 7), null),
                            new TaskOptions(pair.maxCount));

        // The AdapterListener is registered on the executor before the task reference is attached
        // to the controller.
        remotePing.getFuture()
                .register(
                    new AdapterListener((SafeFlagAccessor) adSessionHandles.accessor),
                        executor);

        ((AdListenerRemote) adSessionHandles.controller).attach(remotePing.getRef());
        
        return remotePing.getValue();
    }

    public RemoteRequestHandler(
            Context context, AbstractTaskFactory bridge, Executor executor) {
        this.context = context;
        this.bridge = bridge;
        this.executor = executor;
    }

    public final Context context;
    public final AbstractTaskFactory bridge;
    public final Executor executor;
}
