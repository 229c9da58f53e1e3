package com.bytedance.sdk.openadsdk.core.bidding;

import android.content.Context;

import com.bytedance.sdk.component.utils.Logger2;

import java.util.Map;

import adsession.PartnerInfo;

/**
 * The SDK's Open Measurement switch: on once it is started with the app's context; then sessions are reported for the
 * partner it names. The SDK is never started here, so measurement stays off.
 */
public final class AppConfig {

    private static final String PARTNER_NAME = "Pangle";
    private static final String PARTNER_VERSION = "1";

    private static volatile Context appContext;

    private AppConfig() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static boolean isOmEnabled() {
        return appContext != null;
    }

    public static PartnerInfo getPartner() {
        return isOmEnabled() ? new PartnerInfo(PARTNER_NAME, PARTNER_VERSION) : null;
    }

    public static String getCustomReferenceData() {
        return "";
    }

    /** The error report collector is absent: the error stays in the log. */
    public static void reportError(Map<String, String> params) {
        Logger2.error("AppConfig", String.valueOf(params));
    }
}
