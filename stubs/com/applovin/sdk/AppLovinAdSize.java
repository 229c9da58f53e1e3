// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinAdSize, which the first commit does not hold.
package com.applovin.sdk;

public class AppLovinAdSize {
}
