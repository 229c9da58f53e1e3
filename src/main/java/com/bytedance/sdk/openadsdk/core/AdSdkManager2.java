package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/**
 * Holds the application context of the ad SDK once it is started; nothing in the app starts it, so it stays null
 * and the callers take the SDK as absent.
 */
public class AdSdkManager2 {

    private static volatile Context context;

    public static Context getContext() {
        return context;
    }
}
