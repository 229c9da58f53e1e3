/*
 * Starts the shared image loader once, when settings enable it and a context exists. On release it
 * asks the remote config fetcher to refresh for the fixed app id. The static initialized flag
 * links the two: release does nothing until init has succeeded.
 */
package com.bytedance.sdk.openadsdk.core.init;

import android.content.Context;

import com.bytedance.sdk.component.cache4.RemoteConfigFetcher;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.net.AdInfoProvider;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessSwitch;

import stringtable.StringDecoder;

public class SdkInitializer {

    private static int appId = Integer.parseInt(StringDecoder.decode("", ""));
    public static boolean initialized = false;

    public static void init() {
        if (!AdSdkManager2.getSettings().isImageLoaderEnabled()) {
            return;
        }

        if (initialized) return;

        final Context context = AdSdkManager2.getContext();
        if (context == null) return;
        try {
            Logger2.info(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            ImageLoaderManager.getInstance().getImageLoader().initialize(context, true, new AdInfoProvider(context));
            ImageLoaderManager.getInstance().getImageLoader().activate(context, MultiProcessSwitch.isEnabled());
            // Set only after both loader calls succeed, so a failed attempt leaves the flag false
            // and a later init tries again.
            initialized = true;
        } catch (Exception e) {
            // Any exception is logged with its message and not rethrown.
            Logger2.error(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    e.getMessage());
        }
    }

    public static void release() {
        if (!initialized) return;
        if (!AdSdkManager2.getSettings().isImageLoaderEnabled()) {
            return;
        }
        final Context context = AdSdkManager2.getContext();
        if (context == null) return;
        RemoteConfigFetcher.maybeRefresh(context, appId);
    }

}
