// Stand-in for the AppLovin SDK's request helper under its obfuscated name com.applovin.impl.sdk.utils.i_2, which the
// first commit does not hold: AdJsonUtils under the short names its callers use.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.config.SettingKey;
import com.applovin.impl.sdk.n_2;

import java.util.Map;

import org.json.JSONObject;

public class i_2 extends AdJsonUtils {

    public static String a(final String endpoint, final n_2 sdk) {
        return buildUrl(endpoint, sdk);
    }

    public static String b(final String endpoint, final n_2 sdk) {
        return buildBackupUrl(endpoint, sdk);
    }

    public static String a(final String host, final String path, final n_2 sdk) {
        return host + path;
    }

    public static Map<String, String> e(final n_2 sdk) {
        return getRequestParameters(sdk);
    }

    public static void a(final int errorCode, final n_2 sdk) {
        handleRequestError(errorCode, sdk);
    }

    /** The address of the SDK's ad endpoint, and its backup. */
    public static String h(final n_2 sdk) {
        return sdk.a(SettingKey.bj);
    }

    public static String i(final n_2 sdk) {
        return sdk.a(SettingKey.bk);
    }

    /** The address of the SDK's variables endpoint, and its backup. */
    public static String l(final n_2 sdk) {
        return sdk.a(SettingKey.bl);
    }

    public static String m(final n_2 sdk) {
        return sdk.a(SettingKey.bm);
    }

    public static void d(final JSONObject response, final n_2 sdk) {
        processSettings(response, sdk);
    }

    public static void c(final JSONObject response, final n_2 sdk) {
        processResponseData(response, sdk);
    }

    public static void e(final JSONObject response, final n_2 sdk) {
        processResponseFlags(response, sdk);
    }

    public static void f(final JSONObject response, final n_2 sdk) {
        processResponseData(response, sdk);
    }
}
