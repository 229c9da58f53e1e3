// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinAdType, which the first commit does not hold.
package com.applovin.sdk;

public class AppLovinAdType {
}
