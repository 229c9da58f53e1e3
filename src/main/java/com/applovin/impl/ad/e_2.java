package com.applovin.impl.ad;

import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.AdResponse;

import org.json.JSONObject;

import java.util.List;

/**
 * {@link AdResponseContext} under the short names the VAST steps use: a the documents read so far, a() their count,
 * c() the ad's JSON.
 */
public class e_2 extends AdResponseContext {

    protected final List<AdResponse> a;

    public e_2(final JSONObject response, final JSONObject extras, final com.applovin.impl.sdk.ad.AdSource source, final n_2 sdk) {
        super(response, extras, source, sdk);
        a = nodes;
    }

    public int a() {
        return getNodeCount();
    }

    public JSONObject c() {
        return getResponse();
    }
}
