/*
 * Fans out callbacks from five listener interfaces to five public target fields, one per
 * interface, and sends every playback-style callback (start, pause, resume, finish, status change,
 * back press) to videoListener. Each method is synchronized on this instance and forwards only
 * when its target field is non-null. An unset target therefore silently drops the event, and
 * targets can be swapped at any time by assigning the fields.
 */
package app.core2;

import android.os.Bundle;

import app.remote2.AdClickListener;
import ads.overlay.AppLeaveListener;
import ad.overlay.OverlayListener2;

public final class DelegatingAdListener
implements AdClickListener,
BundleEventListener,
OverlayListener2,
AppEventListener,
AppLeaveListener {
    /**
     * Receives only onAdClicked; while it is null, clicks are ignored.
     */
    public AdClickListener adListener;
    public OverlayListener2 videoListener;
    public AppEventListener appEventListener;
    /**
     * Receives onAdLeftApplication, the one AppLeaveListener callback forwarded here.
     */
    public AppLeaveListener nativeListener;
    public BundleEventListener customListener;

    @Override
    public final synchronized void onPaused() {
        // The target is called while this object's lock is held, so forwarded callbacks from
        // different threads run one at a time.
        if (this.videoListener != null) {
            this.videoListener.onPaused();
        }
    }

    @Override
    public final synchronized void onFinished() {
        if (this.videoListener != null) {
            this.videoListener.onFinished();
        }
    }

    @Override
    public final synchronized void onResumed() {
        if (this.videoListener != null) {
            this.videoListener.onResumed();
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        if (this.adListener != null) {
            this.adListener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onBundleEvent(String name, Bundle bundle) {
        if (this.customListener != null) {
            this.customListener.onBundleEvent(name, bundle);
        }
    }

    @Override
    public final synchronized void onStatusChanged(int reason) {
        if (this.videoListener != null) {
            this.videoListener.onStatusChanged(reason);
        }
    }

    @Override
    public final synchronized void onBackPressed() {
        if (this.videoListener != null) {
            this.videoListener.onBackPressed();
        }
    }

    @Override
    public final synchronized void onStarted() {
        if (this.videoListener != null) {
            this.videoListener.onStarted();
        }
    }

    @Override
    public final synchronized void onAppEvent(String string2, String string3) {
        if (this.appEventListener != null) {
            this.appEventListener.onAppEvent(string2, string3);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        if (this.nativeListener != null) {
            this.nativeListener.onAdLeftApplication();
        }
    }
}
