package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.intent.AdClickAction;
import com.com.bytedance.overseas.sdk.intent.LinkLauncher;

/**
 * Carries out an ad click: the ad's deep link, else the click action handed in, else the ad's target url.
 */
public class AdShowHelper {

    private static volatile boolean taggedClick;

    /** Marks the next click as made on the ad's own media view: it goes to the target, skipping the deep link. */
    public static void setTaggedClick(boolean tagged) {
        taggedClick = tagged;
    }

    /** True when the click was carried out (an app or page was opened, or the action ran). */
    public static boolean handleClick(Context context, AdModel adModel, int sourceType, PAGNativeAd nativeAd,
                                      PangleAd pangleAd, String tag, AdClickAction action, boolean vastAd) {
        if (context == null || adModel == null) {
            return false;
        }
        if (!taggedClick && LinkLauncher.tryOpenLinks(context, adModel.getDeepLinkUrl(), null)) {
            return true;
        }
        if (action != null) {
            action.perform();
            return true;
        }
        return LinkLauncher.tryOpenLinks(context, adModel.getTargetUrl(), null);
    }
}
