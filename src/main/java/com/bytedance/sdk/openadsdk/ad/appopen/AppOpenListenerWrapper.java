/*
 * Relays app-open ad load results to a wrapped listener, posting each callback through
 * ThreadHelper.runOnMainThread so the listener receives them on the main thread whichever thread
 * reported the result. A null wrapped listener turns both callbacks into no-ops, and a null error
 * message is replaced by a string from StringTable before posting.
 */
package com.bytedance.sdk.openadsdk.ad.appopen;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

public class AppOpenListenerWrapper implements PAGAppOpenAdLoadListener {

    private final PAGAppOpenAdLoadListener listener;

    public AppOpenListenerWrapper(PAGAppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String message) {
        if (listener == null) {
            return;
        }
        // Resolved before posting so the deferred Runnable captures a final value and the wrapped
        // listener is never handed a null message.
        final String errorMsg = message != null ? message : StringTable.StringDecoder.decode("", "");
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code, errorMsg);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {
        if (listener == null) {
            return;
        }
        final PAGAppOpenAd ad = pagAppOpenAd;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
