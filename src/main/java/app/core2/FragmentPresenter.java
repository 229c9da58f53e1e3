/*
 * Creates ad loads for one view container. createAd stores the request and extras into the shared
 * RequestParams, wires it and the other collaborators into a fresh component builder, and returns
 * the pipeline's resolved request wrapped in a timeout. Every call reuses the same holder,
 * tracker, timer and controller objects, so each new request overwrites the fields that the
 * previous one stored in the holder.
 */
package app.core2;

import android.os.Bundle;
import android.view.ViewGroup;

import ads.internal.RequestModule;

public final class FragmentPresenter extends AdRequestBuilder3 {
    public final ConfigUpdater adHolder;
    public final AdsRuntime config;
    public final ViewGroup container;
    public final AdController controller;
    public final ResponseFactory factory;
    public final RequestParams holder;
    public final Holder tracker;
    public final CallbackAdapter3 timer;

    public FragmentPresenter(AdsRuntime adsRuntime, RequestParams requestHolder, CallbackAdapter3 callbackAdapter3, Holder holder, AdController adController, ResponseFactory responseFactory, ViewGroup viewGroup, ConfigUpdater configUpdater) {
        this.config = adsRuntime;
        this.holder = requestHolder;
        this.timer = callbackAdapter3;
        this.tracker = holder;
        this.controller = adController;
        this.factory = responseFactory;
        this.container = viewGroup;
        this.adHolder = configUpdater;
    }

    @Override // app.core2.AdRequestBuilder3
    public final ListenableFuture createAd(AdRequestConfig adRequestConfig, Bundle bundle) {
        AdComponentBuilder componentBuilder = this.config.newAdComponentBuilder();
        RequestParams requestHolder = this.holder;
        // The holder must carry this request before RequestModule wraps it, because the module is
        // built from the holder itself.
        requestHolder.request = adRequestConfig;
        requestHolder.extras = bundle;
        componentBuilder.requestModule = new RequestModule(requestHolder);
        componentBuilder.holder = this.tracker;
        componentBuilder.callbackAdapter = this.timer;
        componentBuilder.controller = this.controller;
        componentBuilder.resultForwarder = new ResultForwarder(this.factory, this.adHolder);
        componentBuilder.adListener = new AdListener(this.container);
        AdLoadPipeline adLoadPipelineC = componentBuilder.build().createPipeline();
        // The timeout applies to the future returned by resolveRequest, not to the pipeline's
        // construction.
        return adLoadPipelineC.withTimeout(adLoadPipelineC.resolveRequest());
    }
}
