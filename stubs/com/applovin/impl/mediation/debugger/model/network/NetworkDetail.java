// Stand-in for the AppLovin MAX debugger's network description,
// com.applovin.impl.mediation.debugger.model.network.NetworkDetail, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.model.network;

import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class NetworkDetail {

    private final JSONObject network;

    public NetworkDetail(final JSONObject network) {
        this.network = network;
    }

    public boolean isBiddingEnabled() {
        return JsonUtils.getBoolean(network, "bidding_enabled", Boolean.FALSE);
    }
}
