/*
 * Decides whether a debug option is on and, if so, adds query parameters to a URL; any failure
 * leaves the URL as given.
 */
package com.bytedance.sdk.openadsdk.n;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bytedance.sdk.component.utils.l_2;
import com.bytedance.sdk.openadsdk.core.h_2;

public class x_2 {
    private static String a;

    public static boolean a() {
        // Requires l_2.d() as well as both flags from h_2.
        if (!l_2.d()) {
            return false;
        }
        return h_2.c().r() && h_2.c().s();
    }

    public static boolean c() {
        // Always false.
        return false;
    }

    // Decoded once and cached
    public static String b() {
        if (TextUtils.isEmpty(a)) {
            a = new String(Base64.decode(ic.a_2.a("", ""), 0));
        }
        return a;
    }

    // Appends the value from h_2 as query parameters when a() allows it; otherwise returns the input unchanged
    public static String a(String url) {
        try {
            if (!a()) {
                return url;
            }
            String paramValue = h_2.c().t();
            if (TextUtils.isEmpty(paramValue)) {
                return url;
            }
            Log.d(ic.a_2.a("", ""), ic.a_2.a("", "") + paramValue);
            // Adds two parameters: one named by b() holding the value from h_2, and one fixed
            // name/value pair. A URL that cannot be parsed ends in the catch and is returned as
            // given.
            return Uri.parse(url).buildUpon().appendQueryParameter(b(), paramValue).appendQueryParameter(ic.a_2.a("", ""), ic.a_2.a("", "")).toString();
        } catch (Throwable ignored) {
            return url;
        }
    }
}
