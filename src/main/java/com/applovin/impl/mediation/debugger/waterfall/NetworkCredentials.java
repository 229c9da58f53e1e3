/*
 * Reads a network name and a display name from one JSON object. The name defaults to empty when
 * absent, but the display name defaults to null, so callers of getDisplayName must handle null.
 */
package com.applovin.impl.mediation.debugger.waterfall;

import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Represents credentials for an ad unit for a particular network in the waterfall.
 *
 */
public class NetworkCredentials {
    private final String networkName;
    private final String displayName;

    public NetworkCredentials(JSONObject data, SdkInstance sdk) {
        this.networkName = JsonUtils.getString(data, StringDecoder.decode("", ""), "");
        this.displayName = JsonUtils.getString(data, StringDecoder.decode("", ""), null);
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
