// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.nativead.NativeAd (a native ad a mediated network
// served, whose load the SDK reports), which the first commit does not hold. No network serves one in this build.
package com.applovin.impl.mediation.nativead;

import com.applovin.impl.sdk.request.QueryParams;

public interface NativeAd {

    String getAdUnitId();

    String getPlacement();

    String getAdTypeLabel();

    String getCreativeId();

    String getNetworkPlacement();

    QueryParams getPostbackParams();
}
