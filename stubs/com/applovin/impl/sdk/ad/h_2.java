// Stand-in for the AppLovin SDK's ad load listener with errors, under its obfuscated name com.applovin.impl.sdk.ad.h_2,
// which the first commit does not hold: an AppLovinAdLoadListener that is also told why a load failed.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAdLoadListener;

public interface h_2 extends AppLovinAdLoadListener {

    void failedToReceiveAdV2(AppLovinError error);
}
