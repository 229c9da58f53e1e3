package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.AdSettings;

/**
 * Holds the application context of the ad SDK once it is started; nothing in the app starts it, so it stays null
 * and the callers take the SDK as absent.
 */
public class AdSdkManager2 {

    private static volatile Context context;
    private static final AdSettings settings = new AdSettings();

    public static Context getContext() {
        return context;
    }

    public static AdSettings getSettings() {
        return settings;
    }
}
