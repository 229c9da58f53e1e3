/*
 * Forwards native express ad results to a wrapped listener through ThreadHelper.runOnMainThread.
 * Both callbacks are dropped when the wrapped listener is null. onError also replaces a null
 * message using StringResolver, so the listener always gets a non-null string.
 */
package com.bytedance.sdk.openadsdk.core.listeners;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.deviceinfo.ThreadHelper;

import java.util.List;

import strings.StringResolver;

public class NativeExpressAdListenerWrapper implements TTAdNative.NativeExpressAdListener {
    private final TTAdNative.NativeExpressAdListener listener;

    public NativeExpressAdListenerWrapper(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
    }

    /**
     * The error code is forwarded unchanged; only the message may be substituted.
     */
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
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
        if (listener == null) {
            return;
        }
        // The Runnable captures the list reference, so any change made to that list before it runs
        // is what the listener sees.
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

}
