// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAdLoadListener, which the first commit does not hold.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
