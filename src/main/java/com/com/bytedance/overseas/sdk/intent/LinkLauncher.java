package com.com.bytedance.overseas.sdk.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an ad's deep link, or the web address the link carries when no app takes the link.
 */
public class LinkLauncher {

    /** True when the deep link or, failing it, the fallback address was opened. */
    public static boolean tryOpenLinks(Context context, String deepLink, String fallbackUrl) {
        return open(context, deepLink) || open(context, fallbackUrl);
    }

    private static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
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
