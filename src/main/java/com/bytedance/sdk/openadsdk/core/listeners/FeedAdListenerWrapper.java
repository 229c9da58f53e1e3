/*
 * Forwards feed ad results to a wrapped FeedAdListener through ThreadHelper.runOnMainThread. A
 * null wrapped listener turns both callbacks into no-ops, and a null error message is replaced
 * with a string from StringResolver before it reaches the listener.
 */
package com.bytedance.sdk.openadsdk.core.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

import java.util.List;

import strings.StringResolver;

public class FeedAdListenerWrapper implements TTAdNative.FeedAdListener {
    private TTAdNative.FeedAdListener listener;

    public FeedAdListenerWrapper(TTAdNative.FeedAdListener listener) {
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
        // A final copy of the possibly reassigned message, needed so the Runnable can capture it.
        final String errorMessage = msg;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void onFeedAdLoad(final List<TTFeedAd> ads) {
        if (listener == null) {
            return;
        }
        // The list reference is passed through unchanged, including a null or empty list.
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(ads);
            }
        });
    }
}
