// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAdapter (Google Mobile Ads): a third-party
// banner adapter the mediation layer drives. No such adapter is bundled, so nothing implements it here. The
// listener, size and request options are app.core2.RemoteCallbackHandler, app.ads2.AdSize and
// app.core2.AdRequestOptions at the one call site.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface MediationBannerAdapter {
    void requestBannerAd(Context context, Object listener, Bundle serverParameters, Object adSize,
            Object request, Bundle networkExtras);

    View getBannerView();
}
