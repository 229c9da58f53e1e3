/*
 * Wraps a mediated network's name, read once from its adapter's info and never changed afterwards.
 */
package com.applovin.impl.mediation;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxMediatedNetworkInfo;

import org.json.JSONObject;

/**
 * A mediated network as its adapter's info describes it.
 */
public class MaxMediatedNetworkInfoImpl implements MaxMediatedNetworkInfo {

    private final String name;

    public MaxMediatedNetworkInfoImpl(final JSONObject adapterInfo) {
        // Without a "name" key the default "" is kept, so toString then shows "name=" with nothing
        // after it.
        name = JsonUtils.getString(adapterInfo, "name", "");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "MaxMediatedNetworkInfo{name=" + name + "}";
    }
}
