/*
 * Relays interstitial ad load results to a wrapped listener on the main thread via
 * ThreadHelper.runOnMainThread. Both callbacks return immediately when no listener was supplied;
 * otherwise they capture their arguments in final locals and post a Runnable that forwards them.
 */
package com.bytedance.sdk.openadsdk.ad.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

/**
 * 插页广告包装器
 */
public class InterstitialListenerWrapper implements PAGInterstitialAdLoadListener {

    private PAGInterstitialAdLoadListener listener;

    public InterstitialListenerWrapper(PAGInterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String message) {
        if (listener == null) return;

        // A null message is swapped for a string from StringTable so the listener is not handed
        // null.
        final String task = (message == null) ? StringTable.StringDecoder.decode("", "") : message;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The field is not final, so it is read again when the Runnable runs on the main
                // thread rather than only at posting time.
                if (listener != null) {
                    listener.onError(code, task);
                }
            }
        });
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd interstitialAd) {
        if (listener == null) return;

        final PAGInterstitialAd ad = interstitialAd;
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
