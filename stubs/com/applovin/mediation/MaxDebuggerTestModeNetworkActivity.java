// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxDebuggerTestModeNetworkActivity, which the first commit
// does not hold: lists the networks test mode can be turned on for.
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.b.c.b_2;
import com.applovin.impl.sdk.n_2;

import java.util.List;

public class MaxDebuggerTestModeNetworkActivity extends MaxDebuggerListActivity {

    public void initialize(final List<b_2> networks, final n_2 sdk) {
        show(networks, sdk);
    }
}
