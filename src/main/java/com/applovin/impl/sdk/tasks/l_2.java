/*
 * Ad load task for the request held in an ad.c_2. The zone is fixed rather than taken from the
 * request, and a() sends two values read from it, b.a() and b.c(). h() returns the constant b_2.e.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.Map;

import stringtable.StringDecoder;

public class l_2 extends k_2 {

    private final com.applovin.impl.sdk.ad.c_2 b;

    public l_2(com.applovin.impl.sdk.ad.c_2 requestInfo, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n_2 sdk) {
        super(com.applovin.impl.sdk.ad.d_2.a(StringDecoder.decode("", "")), listener, StringDecoder.decode("", ""), sdk);
        this.b = requestInfo;
    }

    @Override
    public Map<String, String> a() {
        // Sized for the two entries added below.
        Map<String, String> params = CollectionUtils.map(2);
        params.put(StringDecoder.decode("", ""), b.a());
        params.put(StringDecoder.decode("", ""), b.c());

        return params;
    }

    @Override
    public com.applovin.impl.sdk.ad.b_2 h() {
        return com.applovin.impl.sdk.ad.b_2.e;
    }
}
