/*
 * Forwards open-screen ad load results to a wrapped AppOpenAdListener by handing each call to
 * ThreadHelper.runOnMainThread instead of calling it directly. Both callbacks return at once when
 * the wrapped listener is null. Before forwarding, onError swaps a null message for a string from
 * StringResolver.
 */
package com.bytedance.sdk.openadsdk.core.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppOpenAd;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

import strings.StringResolver;

public class AppOpenAdListenerWrapper implements TTAdNative.AppOpenAdListener {
    private final TTAdNative.AppOpenAdListener listener;

    public AppOpenAdListenerWrapper(TTAdNative.AppOpenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAppOpenAdLoaded(final TTAppOpenAd ad) {
        if (listener == null) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onAppOpenAdLoaded(ad);
            }
        });
    }

    @Override
    public void onError(final int code, String msg) {
        if (listener == null) {
            return;
        }
        // A null message is replaced so the wrapped listener's onError never receives null text.
        if (msg == null) {
            msg = StringResolver.resolve("", "");
        }
        // The parameter is reassigned above, so the anonymous Runnable cannot capture it; this
        // final copy can be captured.
        final String errorMessage = msg;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, errorMessage);
            }
        });
    }
}
