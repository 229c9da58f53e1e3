// Stand-in for the AppLovin SDK class com.applovin.impl.mediation.ads.MediatedAdBase (the base of MAX's ad objects),
// which the first commit does not hold: only its load listener is named by the code.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdListener;

public abstract class MediatedAdBase {

    /** Told how an ad unit's load went. */
    public interface MediatedAdListener extends MaxAdListener {
    }
}
