/*
 * Builds a new JSONObject on each call from the build's brand, model, OS release and API level and
 * the default locale's language. When a Context is given, it adds the screen's pixel width, height
 * and density in dpi.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** The device facts an ad event carries: maker, model, system, language and screen. */
public final class DeviceInfoCollector {

    private DeviceInfoCollector() {
    }

    public static JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("os_api", Build.VERSION.SDK_INT);
            info.put("language", Locale.getDefault().getLanguage());
            // A null context still yields the build and language keys; only the three screen keys
            // are left out.
            if (context != null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                info.put("screen_width", metrics.widthPixels);
                info.put("screen_height", metrics.heightPixels);
                info.put("density_dpi", metrics.densityDpi);
            }
        } catch (JSONException ignored) {
        }
        // A JSONException from any put stops the filling there, so the object returned holds just
        // the keys put before it.
        return info;
    }
}
