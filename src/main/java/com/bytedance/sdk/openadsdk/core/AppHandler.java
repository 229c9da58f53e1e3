package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ad SDK's main-thread handler, and whether the SDK has been started (never, here).
 */
public class AppHandler {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return MAIN;
    }
}
