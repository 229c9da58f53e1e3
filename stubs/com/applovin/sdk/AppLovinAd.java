// Stand-in for the AppLovin SDK interface com.applovin.sdk.AppLovinAd, which the first commit does not hold.
package com.applovin.sdk;

public interface AppLovinAd {

    long getAdIdNumber();
}
