/*
 * Inert implementation of AdServiceStub: nearly every method ignores its arguments, and the
 * getters return null or false, except getAdMetadata, which returns an empty Bundle. Only two
 * methods have effects. setFullScreenListener stores a listener. loadAdRequest logs an error,
 * returns false and posts a TaskRunnable2 of type 0 to the main handler; when that runs, it
 * reports error code 1 to whatever listener is stored at that moment. A listener set after
 * loadAdRequest returns but before the posted task runs is still the one notified.
 */
package app.remote2;

import android.os.Bundle;

import app.core2.CallbackApi;
import app.core2.DensityUtil;
import app.core2.Logger2;
import app.core2.NativeAdOptionsParcel;
import app.core2.RemoteCallbackListener;
import app.wrapper.ObjectWrapper;
import strings.StringCipher;

public final class NoOpController extends AdServiceStub {
    /**
     * Read by TaskRunnable2 type 0 when the posted error report runs; if it is null then, the
     * report is skipped.
     */
    public AdListener listener;

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setImmersiveMode(boolean flag) {
    }

    @Override
    public final void setVideoControllerCallback(EventSender callback) {
    }

    @Override
    public final void setAdListenerStub(CancelCallback callback) {
    }

    @Override
    public final InfoInterface getAppEventListener() {
        return null;
    }

    @Override
    public final boolean isReady() {
        // Always false, because loadAdRequest never loads anything.
        return false;
    }

    @Override
    public final void start() {
    }

    @Override
    public final String getMediationType() {
        return null;
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void setPublisherAdCallback(RemoteCallbackListener listener) {
    }

    @Override
    public final void setManualImpressions(boolean flag) {
    }

    @Override
    public final void setVideoControllerListener(ActionCallback callback) {
    }

    @Override
    public final boolean isPreloaded() {
        return false;
    }

    @Override
    public final void pingAd(AdRequestParcel parcel, CallbackInterface callback) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final ObjectWrapper getObjectWrapper() {
        return null;
    }

    @Override
    public final AdListenerDelegate getResponseInfo() {
        return null;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setAdCallback(InterstitialProxy callback) {
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) {
    }

    @Override
    public final void setCustomEventListener(CallbackApi callback) {
    }

    @Override
    public final void show() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final AdSize getAdSize() {
        return null;
    }

    @Override
    public final void setAdRequestCallback(PaidEventParcel adRequestCallback) {
    }

    @Override
    public final void setAdErrorListener(IntResultParcel iintresultparcel) {
    }

    @Override
    public final EventSender getVideoController() {
        return null;
    }

    @Override
    public final void setContextWrapper(ObjectWrapper contextWrapper) {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void setAdOptions(ConsentParams adOptions) {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void setAdSizeCallback(AdSize adSizeCallback) {
    }

    @Override
    public final Bundle getAdMetadata() {
        // Unlike the other getters, this returns a new empty Bundle rather than null, so callers
        // always get a usable object.
        return new Bundle();
    }

    @Override
    public final AdListener getAdListener() {
        return null;
    }

    @Override
    public final void resume() {
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    public NoOpController() {}

    @Override
    public final void setFullScreenListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean loadAdRequest(AdRequestParcel parcel) {
        // The caller learns synchronously from the false return that the request was refused,
        // while the listener is told asynchronously through the posted runnable.
        Logger2.errorChunked(StringCipher.decode("", ""));
        // Index 0 selects the branch of TaskRunnable2.run that casts the target to NoOpController
        // and calls onAdError(1) on its listener.
        DensityUtil.mainHandler.post(new TaskRunnable2(this, 0));
        return false;
    }
}
