/*
 * Forwards full-screen video ad events to a wrapped listener, routing each of the three callbacks
 * through ThreadHelper.runOnMainThread. The load and cached events pass their data through as they
 * are. Only onError changes its input, replacing a null message with a string from StringResolver.
 * Each callback first checks the wrapped listener and does nothing if it is null, so a wrapper
 * built with null silently drops every event.
 */
package com.bytedance.sdk.openadsdk.core.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

import strings.StringResolver;

public class FullScreenVideoAdListenerWrapper implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Set once in the constructor and may be null, so every callback guards on it.
     */
    public final TTAdNative.FullScreenVideoAdListener listener;


    public FullScreenVideoAdListenerWrapper(TTAdNative.FullScreenVideoAdListener listener) {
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
        // Needed because msg is reassigned above and so cannot be captured by the inner Runnable.
        final String errorMessage = msg;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, errorMessage);
            }
        });
    }

    @Override
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
        if (listener == null) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {
        if (listener == null) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoCached();
            }
        });
    }
}
