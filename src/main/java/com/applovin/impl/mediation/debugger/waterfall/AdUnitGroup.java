/*
 * Parses one ad unit from JSON: its id, name and format, plus one NetworkWaterfall per object in a
 * network array, each built with the adapter map, the format and the sdk. While building the list,
 * the constructor records the first bidding waterfall as preferred; getPreferredNetwork falls back
 * to the first waterfall, or to null when there are none. Groups order by name, ignoring case,
 * through compareTo, and describe builds a one-line summary of name, id and format label.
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
 * An ad unit parsed from its JSON details, with its format and its network waterfalls.
 *
 */
public class AdUnitGroup
        implements Comparable {
    private final String adUnitId;
    private final String name;
    private final MaxAdFormat format;
    private final NetworkWaterfall preferredNetwork;
    private final List<NetworkWaterfall> networks;

    public AdUnitGroup(JSONObject details, Map<String, NetworkDetail> adapterClassNameToNetworkDetails, SdkInstance sdk) {
        adUnitId = JsonUtils.getString(details, StringDecoder.decode("", ""), "");
        name = JsonUtils.getString(details, StringDecoder.decode("", ""), "");
        // A missing format string is passed as null to formatFromString; getFormatLabel handles a
        // null format by returning a decoded label.
        format = MaxAdFormat.formatFromString(JsonUtils.getString(details, StringDecoder.decode("", ""), null));

        JSONArray networkDetails = JsonUtils.getJSONArray(details, StringDecoder.decode("", ""), new JSONArray());
        networks = new ArrayList<>(networkDetails.length());

        // For example, with waterfalls [A not bidding, B bidding, C bidding], the check below
        // keeps B, because later bidders are ignored once one is set.
        NetworkWaterfall bidNetwork = null;
        for (int i = 0; i < networkDetails.length(); i++) {
            JSONObject networkDetail = JsonUtils.getJSONObject(networkDetails, i, null);
            if (networkDetail != null) {
                NetworkWaterfall networkWaterfall = new NetworkWaterfall(networkDetail, adapterClassNameToNetworkDetails, format, sdk);
                networks.add(networkWaterfall);

                // Check for preferred bidder
                if (bidNetwork == null && networkWaterfall.isBidding()) {
                    bidNetwork = networkWaterfall;
                }
            }
        }

        preferredNetwork = bidNetwork;
    }

    public int compareByName(AdUnitGroup otherNetworkWaterfall) {
        // The comparison ignores case, so "alpha" and "Alpha" compare as 0 and keep no fixed order
        // relative to each other.
        return name.compareToIgnoreCase(otherNetworkWaterfall.name);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getName() {
        return name;
    }

    public String getFormatLabel() {
        return format != null ? format.getLabel() : StringDecoder.decode("", "");
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public NetworkWaterfall getPreferredNetwork() {
        // With no bidding waterfall and an empty list this returns null, so callers must handle
        // null.
        return (preferredNetwork != null) ? preferredNetwork : firstNetwork();
    }

    private NetworkWaterfall firstNetwork() {
        return !networks.isEmpty() ? networks.get(0) : null;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException when o is not an AdUnitGroup; the raw Comparable type
        // lets any object reach this method.
        return this.compareByName((AdUnitGroup) o);
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();

        // The decoded pieces surround the name and the id, and the format label comes last.
        sb.append(StringDecoder.decode("", ""));
        sb.append(name);
        sb.append(StringDecoder.decode("", ""));
        sb.append(StringDecoder.decode("", ""));
        sb.append(adUnitId);
        sb.append(StringDecoder.decode("", ""));
        sb.append(getFormatLabel());

        return sb.toString();
    }
}
