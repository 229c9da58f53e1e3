// Stand-in for the AppLovin MAX debugger's ad unit under the obfuscated name
// com.applovin.impl.mediation.debugger.b.a.a_2, which the first commit does not hold: AdUnitGroup under its short names
// (a() its id, b() its name, c() its format).
package com.applovin.impl.mediation.debugger.b.a;

import com.applovin.impl.mediation.debugger.model.network.NetworkDetail;
import com.applovin.impl.mediation.debugger.waterfall.AdUnitGroup;
import com.applovin.impl.sdk.n_2;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class a_2 extends AdUnitGroup {

    public a_2(final JSONObject adUnit, final Map<String, com.applovin.impl.mediation.debugger.b.c.b_2> networks, final n_2 sdk) {
        super(adUnit, new HashMap<String, NetworkDetail>(networks), sdk);
    }

    public String a() {
        return getAdUnitId();
    }

    public String b() {
        return getName();
    }

    public String c() {
        return getFormatLabel();
    }
}
