// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.utils.Utils, which the first commit does not hold.
package com.applovin.impl.sdk.utils;

import android.os.Looper;

import com.applovin.impl.sdk.SdkInstance;

import org.json.JSONObject;

import java.util.List;

public class Utils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // The tail of an SDK key, enough to tell keys apart in preference names
    public static String shortenKey(final String key) {
        if (key == null) {
            return "";
        }
        return key.length() > 8 ? key.substring(key.length() - 8) : key;
    }

    public static int getVideoCompletionPercent(final JSONObject response) {
        return JsonUtils.getInt(response, "video_completion_percent", 95);
    }

    public static boolean isMemberOfPackageNameList(final List<String> packageNames) {
        final android.content.Context context = SdkInstance.getApplicationContext();
        return context != null && packageNames != null && packageNames.contains(context.getPackageName());
    }
}
