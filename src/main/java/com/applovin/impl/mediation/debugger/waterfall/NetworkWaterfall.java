/*
 * Parses one mediated network's entry for an ad unit: its name, a bidding flag, and two lists of
 * AdUnitDetails read from two arrays by the same parseAdUnits helper. Each ad unit object is
 * matched to a NetworkDetail through the adapter map and dropped when there is no match.
 * hasBiddingAdUnit is set as a side effect while both lists are parsed, so it covers both lists
 * only after the constructor returns.
 */
package com.applovin.impl.mediation.debugger.waterfall;

import com.applovin.impl.mediation.debugger.model.network.NetworkDetail;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Represents the network waterfall for a particular mediated network for a given ad unit.
 *
 */
public class NetworkWaterfall {
    private final String name;
    private final boolean bidding;
    private final List<AdUnitDetails> primaryAdUnits;
    private final List<AdUnitDetails> fallbackAdUnits;
    /**
     * Written only inside parseAdUnits during construction, where it is only ever set to true and
     * never reset.
     */
    private boolean hasBiddingAdUnit = false;

    public NetworkWaterfall(JSONObject network, Map<String, NetworkDetail> adapterClassNameToNetworkDetails, MaxAdFormat format, SdkInstance sdk) {
        name = JsonUtils.getString(network, StringDecoder.decode("", ""), "");
        // A missing flag reads as false.
        bidding = JsonUtils.getBoolean(network, StringDecoder.decode("", ""), Boolean.FALSE);

        // The primary list is parsed before the fallback list. Both calls can set
        // hasBiddingAdUnit, so it ends true if any kept unit in either list has bidding enabled.
        primaryAdUnits = parseAdUnits(StringDecoder.decode("", ""), network, adapterClassNameToNetworkDetails, format, sdk);
        fallbackAdUnits = parseAdUnits(StringDecoder.decode("", ""), network, adapterClassNameToNetworkDetails, format, sdk);
    }

    private List<AdUnitDetails> parseAdUnits(String propertyName, JSONObject networkJson, Map<String, NetworkDetail> adapterClassNameToNetworkDetails, MaxAdFormat format, SdkInstance sdk) {
        List<AdUnitDetails> adUnits = new ArrayList<>();
        JSONArray adUnitObjects = JsonUtils.getJSONArray(networkJson, propertyName, new JSONArray());

        for (int i = 0; i < adUnitObjects.length(); i++) {
            JSONObject adUnitObject = JsonUtils.getJSONObject(adUnitObjects, i, null);
            if (adUnitObject != null) {
                // The lookup key is a string field of this object that defaults to empty, so an
                // object without it matches only if the map has an entry for the empty key.
                NetworkDetail networkDetail = adapterClassNameToNetworkDetails.get(JsonUtils.getString(adUnitObject, StringDecoder.decode("", ""), ""));
                // Units whose adapter has no NetworkDetail are left out and do not affect
                // hasBiddingAdUnit; for example, three objects with one unknown adapter give a
                // two-item list.
                if (networkDetail == null) continue;
                if (networkDetail.isBiddingEnabled()) {
                    hasBiddingAdUnit = true;
                }

                // Kept units appear in the same order as in the array.
                adUnits.add(new AdUnitDetails(adUnitObject, format, networkDetail, sdk));
            }
        }

        return adUnits;
    }

    public List<AdUnitDetails> getPrimaryAdUnits() {
        return primaryAdUnits;
    }

    public List<AdUnitDetails> getFallbackAdUnits() {
        return fallbackAdUnits;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean hasBiddingAdUnit() {
        return hasBiddingAdUnit;
    }
}
