// Stand-in for the AppLovin MAX class com.applovin.mediation.MaxDebuggerDetailActivity (a mediated network's details),
// which the first commit does not hold: shows the network's name and how its integration stands.
package com.applovin.mediation;

import com.applovin.impl.mediation.debugger.b.c.b_2;

import java.util.Arrays;

public class MaxDebuggerDetailActivity extends MaxDebuggerListActivity {

    public void initialize(final b_2 network) {
        show(Arrays.<Object>asList(network.m(), "Integration: " + network.a().name()), null);
    }
}
