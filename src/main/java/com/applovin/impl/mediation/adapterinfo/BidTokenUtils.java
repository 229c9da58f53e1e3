package com.applovin.impl.mediation.adapterinfo;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.config.Defaults;

/**
 * The addresses the mediation debugger and bidding requests go to, as the SDK's settings hold them.
 */
public class BidTokenUtils {

    public static String getAdFallbackEndpoint(final SdkInstance sdk) {
        return sdk.getSetting(Defaults.primaryUrlSetting);
    }

    public static String getBidFallbackEndpoint(final SdkInstance sdk) {
        return sdk.getSetting(Defaults.fallbackUrlSetting);
    }
}
