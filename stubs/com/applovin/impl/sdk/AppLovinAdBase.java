// Stand-in for the AppLovin SDK class com.applovin.impl.sdk.AppLovinAdBase, which the first commit does not hold.
package com.applovin.impl.sdk;

public class AppLovinAdBase {
}
