/*
 * Builds one ad unit entry of a waterfall from its JSON object. An optional nested object becomes
 * the credentials, two string fields plus the network detail become an AdUnitInfo, and an array of
 * objects becomes a list of NetworkCredentials. All parsing happens in the constructor, and the
 * getters return what it built.
 */
package com.applovin.impl.mediation.debugger.waterfall;

import com.applovin.impl.mediation.debugger.model.network.NetworkDetail;
import com.applovin.impl.sdk.SdkInstance;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.MaxAdFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Represents an ad unit that is part of a waterfall.
 *
 */
public class AdUnitDetails {
    private final AdUnitInfo adUnit;
    private final NetworkCredentials credentials;
    private final List<NetworkCredentials> networks;

    public AdUnitDetails(JSONObject adUnitObject, MaxAdFormat format, NetworkDetail networkDetail, SdkInstance sdk) {
        // When this key yields no object, the default null leaves credentials null, and
        // hasCredentials reports false.
        JSONObject networkObject = JsonUtils.getJSONObject(adUnitObject, StringDecoder.decode("", ""), null);
        if (networkObject != null) {
            credentials = new NetworkCredentials(networkObject, sdk);
        } else {
            credentials = null;
        }

        // The third argument tells AdUnitInfo whether the credentials object was present; both
        // string fields default to empty.
        adUnit = new AdUnitInfo(JsonUtils.getString(adUnitObject, StringDecoder.decode("", ""), ""),
                JsonUtils.getString(adUnitObject, StringDecoder.decode("", ""), ""),
                (networkObject != null),
                networkDetail);

        // A missing array defaults to empty, so networks is an empty list rather than null.
        // Entries read back as null are skipped, so the list can be shorter than the array.
        JSONArray networksArray = JsonUtils.getJSONArray(adUnitObject, StringDecoder.decode("", ""), new JSONArray());
        networks = new ArrayList<>(networksArray.length());
        for (int i = 0; i < networksArray.length(); i++) {
            JSONObject object = JsonUtils.getJSONObject(networksArray, i, null);
            if (object != null) {
                networks.add(new NetworkCredentials(object, sdk));
            }
        }
    }

    public AdUnitInfo getAdUnit() {
        return adUnit;
    }

    public NetworkCredentials getCredentials() {
        return credentials;
    }

    public boolean hasCredentials() {
        return credentials != null;
    }

    public List<NetworkCredentials> getNetworks() {
        return networks;
    }
}
