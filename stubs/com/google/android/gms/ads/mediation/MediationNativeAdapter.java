// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdapter (Google Mobile Ads): a third-party
// native-ad adapter the mediation layer drives. No such adapter is bundled, so nothing implements it here.
// The listener and request options are app.core2 types at the one call site.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationNativeAdapter {
    void requestNativeAd(Context context, Object listener, Bundle serverParameters,
            Object request, Bundle networkExtras);
}
