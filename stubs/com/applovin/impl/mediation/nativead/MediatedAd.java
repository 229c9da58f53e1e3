// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.nativead.MediatedAd (an ad of a mediation waterfall),
// which the first commit does not hold. The SDK's own mediated ad, mediation.a.a_2, is one; create(...) makes one from
// a waterfall's entry. No network serves one in this build.
package com.applovin.impl.mediation.nativead;

import android.os.Bundle;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

import java.util.Map;

public interface MediatedAd extends JsonAdSettings, MaxAd {

    static MediatedAd create(final int waterfallIndex, final Map<String, Object> customParameters, final JSONObject adObject,
                             final JSONObject response, final SdkInstance sdk) {
        // The only SDK core made is n_2, SdkInstance under its short name
        return com.applovin.impl.mediation.a.a_2.a(waterfallIndex, customParameters, adObject, response, (com.applovin.impl.sdk.n_2) sdk);
    }

    @Override
    String getNetworkName();

    @Override
    String getAdUnitId();

    @Override
    MaxAdFormat getFormat();

    @Override
    String getPlacement();

    /** Whether the network's adapter already holds the ad, ready to show. */
    boolean isReady();

    /** The class name of the network's adapter. */
    String getAdapterKey();

    /** The ad's settings as its adapter is handed them. */
    Bundle getResponseDetails();

    int getWaterfallIndex();

    String getLogLabel();

    void setWaterfallInfo(MaxAdWaterfallInfoImpl waterfallInfo);
}
