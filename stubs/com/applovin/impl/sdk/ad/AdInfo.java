// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.AdInfo (a served ad), which the first commit does not
// hold. The ad network is absent, so no ad is ever served.
package com.applovin.impl.sdk.ad;

public interface AdInfo {

    String getAdIdentifier();
}
