package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

/** The screen's density, from the SDK's context. */
public class ScreenUtils {

    public static class ScreenInfo {
        public float dpi;
        public String label;
    }

    /** The density in dots per inch and its bucket's name; 0 and an empty name before the SDK has a context. */
    public static ScreenInfo getScreenInfo() {
        ScreenInfo info = new ScreenInfo();
        info.label = "";
        Context context = AdSdkManager2.getContext();
        if (context == null) {
            return info;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.dpi = metrics.densityDpi;
        int dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            info.label = "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            info.label = "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            info.label = "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            info.label = "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            info.label = "xxhdpi";
        } else {
            info.label = "xxxhdpi";
        }
        return info;
    }
}
