// Stand-in for the AppLovin SDK's native ad, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl, which the first
// commit does not hold.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

public class AppLovinNativeAdImpl extends AppLovinAdBase {

    public AppLovinNativeAdImpl(final JSONObject adObject, final n_2 sdk) {
        super(adObject, sdk);
    }
}
