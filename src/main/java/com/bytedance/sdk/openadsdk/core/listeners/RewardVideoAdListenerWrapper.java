/*
 * Forwards rewarded video ad events to a wrapped listener, passing the load, cached and error
 * callbacks to ThreadHelper.runOnMainThread. None of them does anything when the wrapped listener
 * is null. Only onError alters data: a null message becomes a string from StringResolver, copied
 * into a final local so the Runnable can capture it.
 */
package com.bytedance.sdk.openadsdk.core.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

import strings.StringResolver;

public class RewardVideoAdListenerWrapper implements TTAdNative.RewardVideoAdListener {

    /**
     * May be null; because the field is final, the null check in each callback stays valid for the
     * wrapper's lifetime.
     */
    private final TTAdNative.RewardVideoAdListener listener;

    public RewardVideoAdListenerWrapper(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(final int code, String msg) {
        if (listener == null) {
            return;
        }
        if (msg == null) {
            msg = StringResolver.resolve("", "");
        }
        final String errorMessage = msg;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        if (listener == null) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
            }
        });
    }

    @Override
    public void onRewardVideoCached() {
        if (listener == null) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoCached();
            }
        });
    }
}
