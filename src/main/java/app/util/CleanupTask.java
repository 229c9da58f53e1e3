/*
 * Runnable that carries one of three teardown jobs, chosen by the integer kind fixed at
 * construction, and applies it to an untyped payload cast to the type that job needs. Kind 0 asks
 * a SettingsStore to ensure its worker. Kind 1 loads the bridge view held by an AdHolder and posts
 * follow-up work to the main-thread handler. Any other kind destroys an ad renderer's view
 * delegate and clears its shared overlay state under that state's lock. The caller must pair each
 * kind with the matching payload type, or run fails with ClassCastException.
 */
package app.util;

import app.core2.AdHolder;
import app.core2.AdOverlayInfo;
import app.core2.AdRenderer;
import app.core2.BridgeView;
import app.core2.Config;
import app.core2.NonnullDefault;
import app.core2.RunnableTask2;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        // Any kind other than 0 or 1 takes the default branch, so kind 2 and kind -1 both run the
        // renderer teardown.
        switch (kind) {
            case 0:
                ((SettingsStore) payload).ensureWorker();
                return;
            case 1:
                AdHolder holder = (AdHolder) payload;
                NonnullDefault view = holder.view;
                // A holder with no view does nothing, and any non-null view is cast to BridgeView
                // without a check.
                if (view != null) {
                    BridgeView bridge = (BridgeView) view;
                    bridge.loader.load();
                    WebUtils.mainThreadHandler.post(new RunnableTask2(
                                    bridge, 0));
                    return;
                }
                return;
            default:
                AdRenderer session = (AdRenderer) payload;
                session.viewDelegate.onDestroy();
                AdOverlayInfo state = session.adState;
                // Locking on the state object turns the whole clear-out into one step for any
                // other code that synchronizes on the same object.
                synchronized (state) {
                    Config videoController = state.videoControllerUnused;
                    // Each destroyable entry is destroyed only when present, and its reference is
                    // dropped right after, so a second run finds nulls and skips them.
                    if (videoController != null) {
                        videoController.destroy();
                        state.videoControllerUnused = null;
                    }
                    Config webView = state.webViewUnused;
                    if (webView != null) {
                        webView.destroy();
                        state.webViewUnused = null;
                    }
                    Config interstitialWebView = state.interstitialWebView;
                    if (interstitialWebView != null) {
                        interstitialWebView.destroy();
                        state.interstitialWebView = null;
                    }
                    state.overlayBackup = null;
                    state.textAssets.clear();
                    state.stringAssets.clear();
                    state.adRequest = null;
                    state.adMediator = null;
                    state.adView = null;
                    state.signals = null;
                    state.extras = null;
                    state.mediaView = null;
                    state.nativeAdView = null;
                    state.overlayImage = null;
                    state.binderTarget = null;
                    state.binderTargetBackup = null;
                    state.headline = null;
                }
        }
    }

    /**
     * The arguments come payload first, then kind, which is the reverse of the field order.
     */
    public CleanupTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
