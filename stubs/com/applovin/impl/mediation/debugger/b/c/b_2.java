// Stand-in for the AppLovin MAX debugger's mediated network under the obfuscated name
// com.applovin.impl.mediation.debugger.b.c.b_2, which the first commit does not hold: NetworkDetail under its short
// names (m() its name, a() how its integration stands, e() whether its SDK is missing or too old).
package com.applovin.impl.mediation.debugger.b.c;

import com.applovin.impl.mediation.debugger.model.network.NetworkDetail;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public class b_2 extends NetworkDetail implements Comparable<b_2> {

    /** How a network's integration stands: a complete, b missing its adapter, c missing its credentials (SDK key). */
    public enum a_2 {
        a, b, c
    }

    private final String name;
    private final String sdkVersion;
    private final boolean credentialsPresent;

    public b_2(final JSONObject network, final n_2 sdk) {
        super(network);
        name = JsonUtils.getString(network, "display_name", JsonUtils.getString(network, "name", ""));
        sdkVersion = JsonUtils.getString(network, "sdk_version", null);
        credentialsPresent = JsonUtils.getBoolean(network, "has_credentials", Boolean.TRUE);
    }

    public String m() {
        return name;
    }

    /** Whether the network's SDK is missing (no version is reported for it). */
    public boolean e() {
        return !StringUtils.isValidString(sdkVersion);
    }

    public a_2 a() {
        if (e()) {
            return a_2.b;
        }
        return credentialsPresent ? a_2.a : a_2.c;
    }

    @Override
    public int compareTo(final b_2 other) {
        return name.compareToIgnoreCase(other.name);
    }

    @Override
    public String toString() {
        return name;
    }
}
