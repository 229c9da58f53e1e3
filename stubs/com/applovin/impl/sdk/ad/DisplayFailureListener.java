// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.DisplayFailureListener, which the first commit does not
// hold: a display listener that is also told when an ad fails to show.
package com.applovin.impl.sdk.ad;

import com.applovin.sdk.AppLovinAdDisplayListener;

public interface DisplayFailureListener extends AppLovinAdDisplayListener {

    void onAdDisplayFailed(String error);
}
