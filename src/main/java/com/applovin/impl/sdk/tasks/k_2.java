/*
 * Ad load task that reports to an AppLovinAdLoadListener. A response becomes a p_2 task built from
 * the zone, h() and the listener. An error reaches the listener after the superclass has handled
 * it. b() and c() return URLs built by utils.i_2.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.e.a_2;
import com.applovin.impl.sdk.e.p_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class k_2 extends h_2 {

    private final AppLovinAdLoadListener b;

    public k_2(com.applovin.impl.sdk.ad.d_2 zone, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n_2 sdk) {
        // Delegates to the four-argument constructor with a fixed category string.
        this(zone, listener, StringDecoder.decode("", ""), sdk);
    }

    public k_2(com.applovin.impl.sdk.ad.d_2 zone, AppLovinAdLoadListener listener, String category, com.applovin.impl.sdk.n_2 sdk) {
        super(zone, category, sdk);
        this.b = listener;
    }

    @Override
    public a_2 a(JSONObject adResponse) {
        return new p_2(adResponse, a, h(), b, f);
    }

    @Override
    public void a(int errorCode, String error) {
        // The superclass handler runs first, before the listener is told.
        super.a(errorCode, error);

        // A listener that is also an ad.h_2 gets the code and message wrapped as an AppLovinError;
        // any other listener gets only the code.
        if (b instanceof com.applovin.impl.sdk.ad.h_2) {
            AppLovinError adError = new AppLovinError(errorCode, error);
            ((com.applovin.impl.sdk.ad.h_2) b).failedToReceiveAdV2(adError);
        } else {
            b.failedToReceiveAd(errorCode);
        }
    }

    @Override
    public String b() {
        return com.applovin.impl.sdk.utils.i_2.h(f);
    }

    @Override
    public String c() {
        return com.applovin.impl.sdk.utils.i_2.i(f);
    }
}
