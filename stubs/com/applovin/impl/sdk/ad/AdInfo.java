// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.AdInfo (a served ad), which the first commit does not
// hold. The ad network is absent, so no ad is ever served.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.sdk.AppLovinAd;

public interface AdInfo extends AppLovinAd {

    String getAdIdentifier();

    AdZone getAdZone();

    String getClCode();

    QueryParams getPostbackParams();

    boolean isRewardValidationComplete();

    void setRewardValidationResult(QueryParams result);
}
