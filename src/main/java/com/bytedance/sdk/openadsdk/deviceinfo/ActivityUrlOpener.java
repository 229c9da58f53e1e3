/*
 * Opens a URL from an Activity by wrapping it in an Intent whose action comes from StringDecoder.
 * The launch happens only after canOpenUrl confirms that the Activity is alive and the URL is
 * non-empty.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityLauncher;

import stringtable.StringDecoder;

public class ActivityUrlOpener {

    // 打开
    public static void openUrl(Activity activity, String url) {

        // An invalid Activity or an empty URL returns silently, so the caller gets no signal here;
        // startUrlIntent is the variant that reports success.
        if (!canOpenUrl(activity, url)) return;
        Uri uri = Uri.parse(url);
        ActivityLauncher.startActivity(activity, new Intent(StringDecoder.decode("", ""), uri), null);
    }

    // 启动
    public static boolean startUrlIntent(Activity activity, String url) {
        // Short-circuiting means startIntent runs only after the check passes; false covers both a
        // failed check and a launch that threw.
        return canOpenUrl(activity, url) && startIntent(activity, url);
    }

    // 有效
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 是否可以打开
     */

    public static boolean canOpenUrl(Activity activity, String url) {
        if (!isActivityValid(activity)) return false;
        return !TextUtils.isEmpty(url);
    }

    /**
     * 启动
     */

    private static boolean startIntent(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setData(uri);
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

}
