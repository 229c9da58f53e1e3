// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (an ad unit's details),
// which the first commit does not hold: shows the ad unit's name, id and format, and the network it is tested with.
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.mediation.debugger.b.c.b_2;
import com.applovin.impl.sdk.n_2;

import java.util.ArrayList;
import java.util.List;

public class MaxDebuggerAdUnitDetailActivity extends MaxDebuggerListActivity {

    public void initialize(final a_2 adUnit, final b_2 testNetwork, final n_2 sdk) {
        final List<Object> rows = new ArrayList<>();
        rows.add(adUnit.b());
        rows.add(adUnit.a());
        rows.add(adUnit.c());
        if (testNetwork != null) {
            rows.add(testNetwork);
        }
        show(rows, sdk);
    }
}
