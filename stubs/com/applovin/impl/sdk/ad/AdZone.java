// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.ad.AdZone (the zone an ad is served for: its id, ad size
// and type, whether it is bid on), which the first commit does not hold. The zones a response lists are kept by id.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AdZone {

    private static final Set<String> knownZoneIds = Collections.synchronizedSet(new HashSet<String>());

    private final String id;
    private final AppLovinAdSize size;
    private final AppLovinAdType type;
    private final boolean bidding;

    public AdZone(final String id) {
        this(id, null, null, false);
    }

    public AdZone(final String id, final AppLovinAdSize size, final AppLovinAdType type, final boolean bidding) {
        this.id = id;
        this.size = size;
        this.type = type;
        this.bidding = bidding;
    }

    /** Keeps the ids of the zones the response lists. */
    public static void updateZones(final JSONObject response) {
        final JSONArray zones = JsonUtils.getJSONArray(response, "zones", null);
        if (zones == null) {
            return;
        }
        for (int i = 0; i < zones.length(); i++) {
            final JSONObject zone = zones.optJSONObject(i);
            if (zone != null && zone.has("id")) {
                knownZoneIds.add(zone.optString("id"));
            }
        }
    }

    public String getId() {
        return id;
    }

    /** The zone's ad size. */
    public AppLovinAdSize getPrimarySource() {
        return size;
    }

    /** The zone's ad type. */
    public AppLovinAdType getSecondarySource() {
        return type;
    }

    public boolean isBidding() {
        return bidding;
    }

    @Override
    public String toString() {
        return "AdZone{id=" + id + "}";
    }
}
