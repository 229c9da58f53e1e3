// Stand-in for the AppLovin SDK's mediation service (the part of com.applovin.impl.mediation that loads mediated
// networks' adapters), which the first commit does not hold. No network's adapter ships in this build: a signal
// asked of one answers at once as failed.
package com.applovin.impl.mediation;

import android.content.Context;

import com.applovin.impl.mediation.a.g_2;
import com.applovin.impl.mediation.a.h_2;
import com.applovin.mediation.MaxAdFormat;

public class MediationService {

    /** Loads the ad through its network's adapter: no adapter ships, so the load fails at once. */
    public void loadThirdPartyMediatedAd(final String adUnitId, final com.applovin.impl.mediation.nativead.MediatedAd ad,
                                         final android.app.Activity activity, final com.applovin.mediation.MaxAdListener listener) {
        listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(-5001, "No adapter for " + ad.getNetworkName()));
    }

    public void collectSignal(final MaxAdFormat adFormat, final h_2 settings, final Context context, final g_2.a_2 listener) {
        listener.a(g_2.a(settings, "No adapter for " + settings.T()));
    }
}
