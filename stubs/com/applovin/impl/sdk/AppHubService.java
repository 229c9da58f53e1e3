// Stand-in for the AppLovin SDK's App Hub data collector (the SDK core's ad(), part of com.applovin.impl.sdk), which the
// first commit does not hold. The App Hub service is absent in this build: nothing is collected.
package com.applovin.impl.sdk;

public class AppHubService {

    public void collectAppHubData() {
    }
}
