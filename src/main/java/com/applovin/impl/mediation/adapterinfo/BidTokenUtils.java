package com.applovin.impl.mediation.adapterinfo;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

/**
 * The mediation endpoints and the bidding state an ad response carries: {@link com.applovin.impl.mediation.d.b_2}
 * under the names the mediation requests use.
 */
public class BidTokenUtils {

    // The only SDK core made is n_2, SdkInstance under its short name
    private static n_2 core(final SdkInstance sdk) {
        return (n_2) sdk;
    }

    public static String getAdEndpoint(final SdkInstance sdk) {
        return com.applovin.impl.mediation.d.b_2.a(core(sdk));
    }

    public static String getBidEndpoint(final SdkInstance sdk) {
        return com.applovin.impl.mediation.d.b_2.b(core(sdk));
    }

    public static String getAdFallbackEndpoint(final SdkInstance sdk) {
        return com.applovin.impl.mediation.d.b_2.c(core(sdk));
    }

    public static String getBidFallbackEndpoint(final SdkInstance sdk) {
        return com.applovin.impl.mediation.d.b_2.d(core(sdk));
    }

    /** Keeps the response's bidding state. */
    public static void storeBidResponse(final JSONObject response, final SdkInstance sdk) {
        com.applovin.impl.mediation.d.b_2.b(response, core(sdk));
    }

    /** Hands the response's signal filters to the signal collection. */
    public static void forwardBidResponse(final JSONObject response) {
        com.applovin.impl.mediation.d.b_2.a(response);
    }

    /** Keeps the response's signal configuration. */
    public static void storeBidSignals(final JSONObject response, final SdkInstance sdk) {
        com.applovin.impl.mediation.d.b_2.a(response, core(sdk));
    }
}
