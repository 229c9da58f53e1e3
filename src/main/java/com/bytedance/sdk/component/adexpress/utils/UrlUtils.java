/*
 * Checks whether a URL equals either of two fixed strings, and allows it only while
 * AdExpressSettings reports enabled; TextUtils.equals treats two nulls as equal.
 */
package com.bytedance.sdk.component.adexpress.utils;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdExpressSettings;

public class UrlUtils {
    public static boolean isSpecialUrl(String url) {
        return TextUtils.equals(url, StringTable.StringDecoder.decode("", "")) || TextUtils.equals(url, StringTable.StringDecoder.decode("", ""));
    }

    public static boolean isSpecialUrlAllowed(String url) {
        return AdExpressSettings.isEnabled() && isSpecialUrl(url);
    }
}
