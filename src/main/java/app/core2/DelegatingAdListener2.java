/*
 * Forwards each of the three ad callbacks to an optional delegate and does nothing while no
 * delegate is set. All methods lock this instance.
 */
package app.core2;

import android.view.View;

import ads.webview.AdEventListener;

import javax.annotation.concurrent.GuardedBy;

public final class DelegatingAdListener2 implements AdEventListener {
    /**
     * Every callback reads the delegate while holding the instance lock. Code that assigns it
     * should also hold synchronized(this), so that a callback sees either the old delegate or the
     * new one.
     */
    @GuardedBy("this")
    public AdEventListener delegate;

    @Override
    public final synchronized void onAdOpened() {
        // The null check and the call happen under the same lock, so code that also locks this
        // cannot clear the delegate between them.
        if (this.delegate != null) {
            this.delegate.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdView(View event) {
        if (this.delegate != null) {
            this.delegate.onAdView(event);
        }
    }

    @Override
    public final synchronized void onAdEvent() {
        if (this.delegate != null) {
            this.delegate.onAdEvent();
        }
    }
}
