// Stand-in for the AppLovin MAX debugger's network row under the obfuscated name
// com.applovin.impl.mediation.debugger.ui.b.a.a_2, which the first commit does not hold: a row that names a mediated
// network (f()) and opens its details.
package com.applovin.impl.mediation.debugger.ui.b.a;

import com.applovin.impl.mediation.debugger.ui.d.c_2;

public class a_2 extends c_2 {

    private final com.applovin.impl.mediation.debugger.b.c.b_2 network;

    public a_2(final com.applovin.impl.mediation.debugger.b.c.b_2 network) {
        super(b_2.d, network.m(), statusOf(network), true);
        this.network = network;
    }

    private static String statusOf(final com.applovin.impl.mediation.debugger.b.c.b_2 network) {
        switch (network.a()) {
            case b:
                return "SDK missing";
            case c:
                return "Credentials missing";
            default:
                return "Complete";
        }
    }

    public com.applovin.impl.mediation.debugger.b.c.b_2 f() {
        return network;
    }
}
