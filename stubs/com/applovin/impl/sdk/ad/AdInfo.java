// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.AdInfo (a served ad), which the first commit does not
// hold. The ad network is absent, so no ad is ever served.
package com.applovin.impl.sdk.ad;

import android.net.Uri;

import com.applovin.impl.sdk.request.QueryParams;
import com.applovin.sdk.AppLovinAd;

import java.util.List;

public interface AdInfo extends AppLovinAd {

    String getAdIdentifier();

    AdZone getAdZone();

    String getClCode();

    QueryParams getPostbackParams();

    boolean isRewardValidationComplete();

    void setRewardValidationResult(QueryParams result);

    String getAdUnitId();

    /** The addresses whose resources in the ad's HTML are cached. */
    List<String> getResourcePrefixes();

    /** The resources without which the ad is not shown. */
    List<String> getRequiredResourceUrls();

    String getCacheFilePrefix();

    boolean shouldUrlEncodeResourcePath();

    boolean shouldCancelHtmlCachingIfShown();

    boolean skipCachingSourceUrl();

    String getSourceUrl();

    boolean hasShown();

    void addCachedResource(Uri uri);

    Uri getPrimaryMediaUri();

    void setPrimaryMediaUri(Uri uri);

    Uri getSecondaryMediaUri();

    void setSecondaryMediaUri(Uri uri);

    boolean shouldListenForMediationFailures();
}
