// Stand-in for the AppLovin MAX debugger's section header row under the obfuscated name
// com.applovin.impl.mediation.debugger.ui.d.e_2, which the first commit does not hold.
package com.applovin.impl.mediation.debugger.ui.d;

public class e_2 extends c_2 {

    public e_2(final String title) {
        super(b_2.a, title, null, false);
    }
}
