package com.bytedance.sdk.openadsdk.core.bidding.url;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.core.tracking.url.TrackingTypes.ActionKind;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** What a companion's static resource may be (image or script types) and the size it shows at on this screen. */
public final class UrlActionConfig {

    /** Creative types of a static resource that is an image. */
    public static final Set<String> primaryUrls = new HashSet<>(Arrays.asList(
            "image/jpeg", "image/jpg", "image/png", "image/bmp", "image/gif"));

    /** Creative types of a static resource that is a script. */
    public static final Set<String> secondaryUrls = new HashSet<>(Arrays.asList(
            "application/x-javascript", "application/javascript", "text/javascript"));

    private UrlActionConfig() {
    }

    /** The companion's width and height in dp, scaled down (keeping its ratio) where the screen is smaller. */
    public static Point computePoint(Context context, int width, int height, ActionKind kind) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = (int) (metrics.widthPixels / metrics.density);
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        float scale = Math.min(1f, Math.min((float) screenWidth / width, (float) screenHeight / height));
        return new Point(Math.round(width * scale), Math.round(height * scale));
    }
}
