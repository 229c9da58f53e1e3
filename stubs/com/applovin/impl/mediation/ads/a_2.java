// Stand-in for the AppLovin SDK's ad object base under the obfuscated name com.applovin.impl.mediation.ads.a_2, which
// the first commit does not hold: MediatedAdBase under its short name, with its load listener a_3.
package com.applovin.impl.mediation.ads;

public abstract class a_2 extends MediatedAdBase {

    /** MediatedAdBase's load listener under its short name. */
    public interface a_3 extends MediatedAdListener {
    }
}
