// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdk, which the first commit does not hold.
package com.applovin.sdk;

public class AppLovinSdk {

    public static final String VERSION = "12.1.0";
}
