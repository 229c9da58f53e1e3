/*
 * Ad load task for a list of ad unit ids. The first id picks the zone passed to k_2, and a() joins
 * the whole list into one query parameter. h() returns the constant b_2.d.
 */
package com.applovin.impl.sdk.tasks;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stringtable.StringDecoder;

public class j_2 extends k_2 {

    private final List<String> b;

    public j_2(List<String> adUnitIds, AppLovinAdLoadListener listener, com.applovin.impl.sdk.n_2 sdk) {
        super(com.applovin.impl.sdk.ad.d_2.a(a(adUnitIds)), listener, StringDecoder.decode("", ""), sdk);
        // This is a read-only view over the caller's list, not a copy, so later changes the caller
        // makes still show in a().
        this.b = Collections.unmodifiableList(adUnitIds);
    }

    /**
     * Rejects a null or empty list with IllegalArgumentException while super() is being called.
     * For the list ["x", "y"], the zone is built from "x".
     */
    private static String a(List<String> adUnitIds) {
        if (adUnitIds == null || adUnitIds.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }

        return adUnitIds.get(0);
    }

    @Override
    public Map<String, String> a() {
        Map<String, String> params = CollectionUtils.map(1);

        String adUnitIdString = CollectionUtils.implode(b, b.size());
        params.put(StringDecoder.decode("", ""), adUnitIdString);

        return params;
    }

    @Override
    public com.applovin.impl.sdk.ad.b_2 h() {
        return com.applovin.impl.sdk.ad.b_2.d;
    }
}
