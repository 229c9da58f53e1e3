// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity, which the first commit
// does not hold: lists the networks that can be tested live and the ad units to test them with (no network serves ads
// in this build, so nothing is loaded).
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.mediation.debugger.b.c.b_2;
import com.applovin.impl.sdk.n_2;

import java.util.ArrayList;
import java.util.List;

public class MaxDebuggerTestLiveNetworkActivity extends MaxDebuggerListActivity {

    public void initialize(final List<b_2> networks, final List<a_2> adUnits, final n_2 sdk) {
        final List<Object> rows = new ArrayList<Object>(networks);
        for (final a_2 adUnit : adUnits) {
            rows.add(adUnit.b() + " (" + adUnit.c() + ")");
        }
        show(rows, sdk);
    }
}
