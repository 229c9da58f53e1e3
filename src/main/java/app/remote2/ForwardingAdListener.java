/*
 * Passes ad lifecycle callbacks on to a replaceable delegate listener and drops them while none is
 * set. Each callback reads the delegate under one lock. The failed-load and opened callbacks first
 * refresh the holder's video controller with its current response info.
 */
package app.remote2;

import app.ads2.AdListener;
import app.ads2.LoadAdError;

public final class ForwardingAdListener extends AdListener {
    public final AdViewManager holder;
    /**
     * Held for each forward, so a delegate change made under this lock waits for any callback in
     * progress to finish.
     */
    public final Object lock = new Object();
    /**
     * Null until assigned; each callback checks it under the lock before calling it.
     */
    public AdListener delegate;

    public ForwardingAdListener(AdViewManager adViewManager) {
        this.holder = adViewManager;
    }

    @Override
    public final void onAdLoaded() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdViewManager adViewManager = this.holder;
        // Runs before the lock and the delegate check, so it happens even when no delegate is set.
        adViewManager.videoController.setDelegate(adViewManager.getResponseInfo());
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToLoad(loadAdError);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        AdViewManager adViewManager = this.holder;
        adViewManager.videoController.setDelegate(adViewManager.getResponseInfo());
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdOpened();
            }
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }
    }
}
