package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.intent.AdClickAction;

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
        if (!taggedClick && open(context, adModel.getDeepLinkUrl())) {
            return true;
        }
        if (action != null) {
            action.perform();
            return true;
        }
        return open(context, adModel.getTargetUrl());
    }

    private static boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
