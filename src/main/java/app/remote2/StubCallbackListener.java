/*
 * Provides an AdStubBase that does no ad work: lifecycle and listener setters are empty, most
 * queries return null or empty values, and isReady reports false. Both load entry points pass
 * their StatusCallback to postResult. postResult logs an error and posts a ResultRunnable to the
 * main handler, so callers still get an answer. The nested AdListenerForwarder relays ad events to
 * an app.ads2.AdListener and drops them when that listener is null.
 */
package app.remote2;

import android.os.Bundle;
import android.os.RemoteException;

import app.core2.AdStubBase;
import app.core2.CompletionListener;
import app.core2.IResultCallback;
import app.core2.Logger2;
import app.core2.ParcelableStringPair;
import app.core2.DeviceUtils;
import app.core2.SessionInfo;
import app.core2.StatusCallback;
import app.strings.StringDecoder;
import app.util.WebUtils;
import app.wrapper.ObjectWrapper;

public final class StubCallbackListener extends AdStubBase {
    @Override
    public final void destroy(ObjectWrapper objectWrapper) throws RemoteException {
    }

    @Override
    public final Bundle getExtras() throws RemoteException {
        // A new Bundle is built on each call, so a caller that changes it does not affect later
        // calls.
        return new Bundle();
    }

    @Override
    public final SessionInfo getAppEventListener() {
        // No app event listener or video controller is kept, so both getters return null.
        return null;
    }

    @Override
    public final InfoInterface getVideoController() {
        return null;
    }

    @Override
    public final String getVersion() throws RemoteException {
        return "";
    }

    // Logs and delivers the result to the callback on the main thread
    public static void postResult(StatusCallback statusCallback) {
        Logger2.errorChunked(StringDecoder.decode("", ""));
        // Posting, rather than calling directly, means the callback never runs inside the loadAd
        // or requestAd call itself, even when that call is made on the main thread.
        DeviceUtils.mainHandler.post(new ResultRunnable(statusCallback));
    }

    /**
     * Always false, since neither load method here ever loads an ad.
     */
    @Override
    public final boolean isReady() throws RemoteException {
        return false;
    }

    @Override
    public final void loadAd(AdRequestParcel adRequestParcel, StatusCallback statusCallback) throws RemoteException {
        postResult(statusCallback);
    }

    @Override
    public final void pause(ObjectWrapper objectWrapper, boolean z) {
    }

    @Override
    public final void requestAd(AdRequestParcel adRequestParcel, StatusCallback statusCallback) throws RemoteException {
        postResult(statusCallback);
    }

    @Override
    public final void onAdClicked(WebUtils webUtils) throws RemoteException {
    }

    @Override
    public final void onPaidEvent(PaidEventParcel paidEventParcel) {
    }

    @Override
    public final void setAdListener(IResultCallback iResultCallback) throws RemoteException {
    }

    @Override
    public final void setAdMetadataListener(ParcelableStringPair parcelableStringPair) {
    }

    @Override
    public final void setImmersive(boolean z) {
    }

    @Override
    public final void setOnCompleteListener(CompletionListener completionListener) throws RemoteException {
    }

    // Hands the ad's events on to the app's ad listener.
    public static final class AdListenerForwarder extends AdListenerStub2 {
        /**
         * May be null; each forwarding method below checks it and drops the event when it is null.
         */
        public final app.ads2.AdListener listener;

        public AdListenerForwarder(app.ads2.AdListener adListener) {
            this.listener = adListener;
        }

        @Override
        public final void onAdFailed() {
            app.ads2.AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }

        @Override
        public final void onAdClicked() {
            app.ads2.AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public final void onAdCompleted() {
            app.ads2.AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public final void onAdLoaded() {
            app.ads2.AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        /**
         * Empty, like onAdSwipe and onAdError below, so these events never reach the app listener.
         */
        @Override
        public final void onAdOpened() {
        }

        @Override
        public final void onAdImpression() {
            app.ads2.AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdImpression();
            }
        }

        @Override
        public final void onAdSwipe() {
        }

        @Override
        public final void onAdMetadata(AdErrorParcel adErrorParcel) {
            app.ads2.AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onAdFailedToLoad(adErrorParcel.toLoadAdError());
            }
        }

        @Override
        public final void onAdError(int i) {
        }
    }
}
