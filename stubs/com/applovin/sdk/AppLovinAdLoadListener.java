// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinAdLoadListener, which the first commit does not hold.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
