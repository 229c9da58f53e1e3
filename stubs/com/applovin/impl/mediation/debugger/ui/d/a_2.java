// Stand-in for the AppLovin MAX debugger's row position under the obfuscated name
// com.applovin.impl.mediation.debugger.ui.d.a_2, which the first commit does not hold: a() the row's section, b() its
// place in the section.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {

    private final int section;
    private final int row;

    public a_2(final int section, final int row) {
        this.section = section;
        this.row = row;
    }

    public int a() {
        return section;
    }

    public int b() {
        return row;
    }
}
